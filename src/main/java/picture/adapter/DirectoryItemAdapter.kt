/*
 * Shows one row per directory in a RecyclerView. Each row is bound through data binding to a
 * DirectoryInfo and shows a Glide thumbnail of the first entry in that directory's image list. The
 * adapter puts itself on the binding so the layout can call updateDirectoryPath. That call pushes
 * the chosen path into the PictureViewModel it shares with PictureActivity. The context must be a
 * PictureActivity that is also a creation.app.Activity, or the casts at construction throw.
 */
package picture.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.media.MediaMetadataRetriever
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import creation.app.Activity
import creation.utils.dataBinding
import creation.utils.data
import creation.utils.getDp
import creation.utils.inflate
import creation.utils.update
import obtebex.library.picture.R
import obtebex.library.picture.databinding.PictureItemDirectoryBinding
import picture.data.DirectoryInfo
import picture.model.PictureViewModel
import picture.view.PictureActivity

class DirectoryItemAdapter(val content: Context,
                           val infoList: MutableLiveData<ArrayList<DirectoryInfo>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val vm = (content as PictureActivity).viewModel(PictureViewModel::class.java)
    val activity = content as Activity

    init {
        // Stable ids let RecyclerView keep each row tied to its item when the list changes,
        // instead of tying it to the row's position.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the DirectoryInfo's hashCode widened to Long, so it follows the item and not
        // its index.
        return infoList.data()[position].hashCode().toLong()
    }

    override fun getItemCount(): Int = infoList.data().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindData(holder.itemView, infoList.data()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.picture_item_directory))
    }

    private fun bindData(view: View, info: DirectoryInfo) {
        val binding = view.dataBinding<PictureItemDirectoryBinding>()
        if (null != binding) {
            binding.adapter = this
            binding.info = info
            val root = binding.root
            // The directory's first entry supplies the thumbnail, so a directory with an empty
            // imageInfoList throws IndexOutOfBoundsException here.
            val imageInfo = info.imageInfoList[0]
            // The request size is capped at 128 px. If getDp(60) returns 180, the size becomes
            // 128; if it returns 90, it stays 90.
            val size = getDp(60).let { if (it > 128) 128 else it }
            // Videos decode a still frame: frameOf(0) asks for time zero, OPTION_CLOSEST takes the
            // nearest frame rather than the nearest sync frame, and RESOURCE caches the resized
            // result rather than the video.
            if (imageInfo.isVideo) activity.glide
                    .load(imageInfo.path)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions
                            .frameOf(0)
                            .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST))
                    .override(size)
                    .centerCrop()
                    .into(root.findViewById<ImageView>(R.id.imgv)) else activity.glide
                    .load(imageInfo.path)
                    .thumbnail(0.1f)
                    .override(size)
                    .centerCrop()
                    .into(root.findViewById<ImageView>(R.id.imgv))
            // Applies the new info at once, so a recycled row does not show the previous
            // directory's values for a frame.
            binding.executePendingBindings()
        }
    }

    fun updateDirectoryPath(info: DirectoryInfo) {
        // Reached from the row layout through binding.adapter.
        vm.directoryPath.update(info.directoryPath)
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)

}
