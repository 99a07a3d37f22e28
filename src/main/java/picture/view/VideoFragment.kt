/*
 * Shows a video as a still image with a centred play button, and opens PictureVideoActivity when
 * the button is clicked. bindView builds the view tree in code and stores the image and button
 * views. initialize then loads the image and sets the listeners, so bindView must run first. The
 * caller must set url and videoPreviewPath before initialize, since both are read there. Touches
 * on the image are passed out through the optional onTouchEvent callback.
 */
package picture.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions

import creation.app.Fragment
import creation.utils.dp
import creation.utils.getAppHeight

import obtebex.library.picture.R

class VideoFragment: Fragment() {

    lateinit var url: String
    lateinit var videoPreviewPath: String

    lateinit var imgv: ImageView
    lateinit var v_play: View

    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ll_root = RelativeLayout(this.activity)
        imgv = ImageView(this.activity)
        v_play = View(this.activity)
        v_play.setBackgroundResource(R.drawable.picture_ic_play)
        ll_root.addView(imgv)
        ll_root.addView(v_play)

        // addView has already given each child layout params generated by RelativeLayout, so these
        // blocks edit them in place: the image fills the root and the 70dp button is centred over
        // it.
        imgv.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        imgv.requestLayout()

        (v_play.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            width = 70.dp
            height = 70.dp
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        v_play.requestLayout()

        return ll_root
    }

    var onTouchEvent: ((MotionEvent) -> Unit)? = null

    override fun initialize() {
        if (videoPreviewPath.isNotBlank()) {
            // A non-blank preview path is loaded as a plain image, and a blank one falls through
            // to decoding a frame from the video url. Both requests are fitted centred and sized
            // to the app height.
            glide.load(videoPreviewPath).fitCenter().override(activity.getAppHeight()).into(imgv)
        } else {
            // no preview image: use the first video frame as thumbnail
            glide.load(url).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.frameOf(0).set(VideoDecoder.FRAME_OPTION, 3))
                .fitCenter().override(activity.getAppHeight()).into(imgv)
        }

        imgv.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                onTouchEvent?.invoke(event)
                // Returning true consumes every event, so the view keeps receiving the whole
                // gesture even when onTouchEvent is null.
                return true
            }
        })

        v_play.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                val context = activity
                val intent = Intent(context, PictureVideoActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        })

    }

}
