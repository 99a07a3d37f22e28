/*
 * Shows a square grid of image and video cells, each bound through data binding to an ImageInfo.
 * Tapping a thumbnail finds that item's index in infoList and passes it to the view model's
 * preview. A checkbox change reaches checked, which hands the new state to the view model and
 * rebinds. Videos get a first-frame thumbnail and a duration label. The context must be a
 * PictureActivity that is also a creation.app.Activity.
 */
package picture.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.media.MediaMetadataRetriever
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import creation.app.Activity
import creation.utils.dataBinding
import creation.utils.data
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.inflate
import creation.utils.toTime
import obtebex.library.picture.R
import obtebex.library.picture.databinding.PictureItemImageBinding
import picture.data.ImageInfo
import picture.model.PictureViewModel
import picture.view.PictureActivity

class ImageItemAdapter(val context: Context,
                       val infoList: MutableLiveData<ArrayList<ImageInfo>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val vm = (context as PictureActivity).viewModel(PictureViewModel::class.java)
    val activity = context as Activity
    // four columns across the app width, minus the margins
    val size = (context.getAppWidth() - getDp(8)) / 4

    init {
        // Stable ids keep cells matched to items across list changes; each id comes from the
        // item's hashCode.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return infoList.data()[position].hashCode().toLong()
    }

    override fun getItemCount(): Int = infoList.data().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindData(holder.itemView, infoList.data()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.picture_item_image))
    }

    private fun bindData(view: View, imageInfo: ImageInfo) {
        val binding = view.dataBinding<PictureItemImageBinding>()
        if (null != binding) {
            binding.adapter = this
            binding.info = imageInfo
            // Images get an empty string, so a recycled cell never keeps a previous video's
            // duration.
            binding.duration = if (imageInfo.isVideo) toTime(imageInfo.duration) else ""
            val root = binding.root
            // Resets the thumbnail padding to zero on every bind.
            root.findViewById<ImageView>(R.id.imgv).setPadding(0, 0, 0, 0)
            // The listener is set again on each bind, so a recycled cell previews its current
            // item, not the one it showed before.
            val img = root.findViewById<ImageView>(R.id.imgv).apply { setOnClickListener { preview(imageInfo) } }
            // The Glide request is capped at 192 px while the cell keeps the full size. For
            // example, with an app width of 1080 and getDp(8) returning 24, the cell is (1080 −
            // 24) / 4 = 264 and the request is 192.
            val size = size.let { if (it > 192) 192 else it }
            if (imageInfo.isVideo) activity.glide
                    .load(imageInfo.path)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions
                            .frameOf(0)
                            .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST))
                    .override(size)
                    .centerCrop()
                    .into(img) else activity.glide
                    .load(imageInfo.path)
                    .thumbnail(0.1f)
                    .override(size)
                    .centerCrop()
                    .into(img)
            binding.executePendingBindings()
        }
    }

    fun preview(info: ImageInfo) {
        // Matches by equality, and every equal entry triggers vm.preview with its index. If
        // nothing matches, nothing is previewed.
        infoList.data().forEachIndexed { i, imageInfo ->
            if (info == imageInfo) vm.preview(i)
        }
    }

    fun checked(v: View, imageInfo: ImageInfo) {
        // Throws ClassCastException if the view passed in is not a CheckBox.
        val box = v as CheckBox
        vm.checked(imageInfo, box.isChecked)
        // Rebinds using the checkbox view; if no binding is found for that view, bindData does
        // nothing.
        bindData(box, imageInfo)
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Forces each new cell to a size × size square before its first layout.
            itemView.layoutParams.apply {
                width = size
                height = size
                itemView.requestLayout()
            }
        }
    }

}
