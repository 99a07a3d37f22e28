/*
 * Shows one image, which may be an animated GIF, in a zoomable view that fills its page. A long
 * press lets the user save the image to the pictures folder, but only when the hosting
 * PictureActivity is in preview mode. bindView builds the view, and initialize commits the display
 * request and installs the touch and long-press listeners. The lifecycle callbacks and the page
 * visibility hint all test the same condition, resumed and visible to the user: it pauses the
 * zoomer's block displayer when false and drives GIF playback through followPageVisible. Saving
 * runs on a Task thread and the outcome is reported in onMain.
 */
package picture.view

import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import creation.app.App
import creation.app.Fragment
import creation.utils.Task
import creation.utils.Utils
import creation.utils.data
import creation.utils.showAndCancelTouchEvent
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.getPicturesDirectory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView
import me.panpf.sketch.decode.ImageAttrs
import me.panpf.sketch.drawable.SketchGifDrawable
import me.panpf.sketch.request.CancelCause
import me.panpf.sketch.request.DisplayListener
import me.panpf.sketch.request.ErrorCause
import me.panpf.sketch.request.ImageFrom
import me.panpf.sketch.util.SketchUtils

class ImageFragment : Fragment() {
    /**
     * Created in bindView; every later use goes through safe calls, so code that runs while it is
     * null does nothing.
     */
    var imgv: SketchImageView? = null
    /**
     * Set by the caller before initialize. It may be an android asset url, a local file path or a
     * network url; when null, nothing is displayed and no listeners are installed.
     */
    var url: String? = null
    /**
     * Sees every touch on the image but cannot consume it, because the touch listener always
     * returns false.
     */
    var onTouchEvent: ((MotionEvent) -> Unit)? = null

    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        imgv = SketchImageView(activity)
        imgv?.layoutParams?.run {
            // -1 is MATCH_PARENT, so the view fills its container, provided the view already has
            // layout params.
            width = -1
            height = -1
        }
        imgv?.requestLayout()
        return imgv
    }

    override fun initialize() {
        val sketch = Sketch.with(App.Context)
        val configuration = sketch.configuration
        // Turns Sketch's disk cache back on if it was disabled.
        configuration.diskCache.run {
            if (isDisabled) {
                isDisabled = false
            }
        }
        imgv?.run {
            isZoomEnabled = true
            options.setDecodeGifImage(true)
            zoomer?.run {
                isReadMode = false
                // The block displayer starts paused unless the fragment is already resumed and
                // visible; onUserVisibleChanged toggles it afterwards.
                blockDisplayer.setPause(!isVisibleToUser())
            }
            displayListener = object : DisplayListener {
                override fun onStarted() {

                }

                override fun onCompleted(drawable: Drawable, imageFrom: ImageFrom, imageAttrs: ImageAttrs) {
                    // Once the drawable is ready, a GIF plays or holds according to page
                    // visibility; true marks the call as coming from display completion.
                    followPageVisible(true)
                }

                override fun onCanceled(cause: CancelCause) {

                }

                override fun onError(cause: ErrorCause) {

                }
            }
            // Sketch reads bundled assets through its own asset:// scheme
            val transUri: (String) -> String = {
                var uri = it
                val index = uri.indexOf("file:///android_asset/")
                if (index == 0) {
                    uri = "asset://" + uri.substring(22, uri.length)
                }
                uri
            }
            url?.also { url ->
                Sketch.with(App.Context).display(transUri(url), imgv!!).decodeGifImage().commit()
                // Returning false passes the touch on to the view's own zoom and long-click
                // handling after onTouchEvent has seen it.
                setOnTouchListener { _, motionEvent ->
                    onTouchEvent?.invoke(motionEvent)
                    return@setOnTouchListener false
                }
                setOnLongClickListener {
                    // do/while(false) is a block that break can leave early. Outside a
                    // PictureActivity, or when preview mode is off, the long press is not consumed
                    // and false is returned.
                    do {
                        val activity = activity as? PictureActivity ?: break
                        val vm = activity.vm
                        if (!vm.previewMode.data) break
                        AlertDialog.Builder(activity).run {
                            setMessage("图片保存至手机?")
                            setPositiveButton("保存") { _, _ ->
                                val dir = getPicturesDirectory(activity)
                                // The name comes from the url's MD5, so the same url always maps
                                // to the same file.
                                val file = File(dir, "IMG_${url.toMD5()}.jpg")
                                Task<Boolean>().start(object : Task.OnListener<Boolean> {
                                    override fun onMain(result: Boolean?) {
                                        // On success the saved file is passed to the media scanner
                                        // so that it shows up in media queries.
                                        toast(if (result!!) "图片已保至 $dir 文件夹".also {
                                            MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null) { _, _ -> }
                                        } else "图片保存失败")
                                    }

                                    override fun onThread(): Boolean {
                                        Utils.mkdir(dir!!)
                                        // An existing file counts as already saved and is not
                                        // written again.
                                        if (file.exists()) {
                                            return true
                                        }
                                        try {
                                            val stream = FileOutputStream(file)
                                            stream.use {
                                                // A bundled asset url is read from the app's assets.
                                                // A url that exists as a local path is read from disk.
                                                // Anything else is opened as a network URL.
                                                val ims: InputStream = if (url.startsWith("file:///android_asset/")) {
                                                    activity.assets.open(url.substring(22))
                                                } else if (Utils.isExist(url)) {
                                                    FileInputStream(url)
                                                } else {
                                                    URL(url).openStream()
                                                }
                                                // The whole source is read into memory before it is
                                                // written out.
                                                ims.use { stream.write(it.readBytes()) }
                                                stream.flush()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // Any failure while opening, reading or writing
                                            // deletes the partial file, so the existence check
                                            // above will not later treat it as saved.
                                            file.delete()
                                            return false
                                        }
                                        return true
                                    }
                                })
                            }
                            setNegativeButton("取消", null)
                            showAndCancelTouchEvent()
                        }
                        // The long press is consumed once the dialog is shown.
                        return@setOnLongClickListener true
                    } while (false)
                    return@setOnLongClickListener false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Only a page marked visible changes state here: block display pauses, and a GIF follows
        // the current visibility.
        if (userVisibleHint) {
            onUserVisibleChanged(false)
            followPageVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            // Resuming a visible page restarts block display and lets a GIF follow the current
            // visibility again.
            onUserVisibleChanged(true)
            followPageVisible(false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        imgv?.run {
            // Hint changes that arrive before the fragment is resumed are skipped here; onResume
            // applies the hint later.
            if (isResumed) {
                onUserVisibleChanged(isVisibleToUser)
                if (!isVisibleToUser) {
                    zoomer?.run {
                        // A page that has become hidden is reset to its base zoom scale.
                        zoom(zoomer!!.baseZoomScale)
                    }
                }
                followPageVisible(false)
            }
        }
    }

    /**
     * The visibility condition used throughout the fragment: resumed and marked visible to the
     * user.
     */
    private fun isVisibleToUser() = isResumed && userVisibleHint

    private fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        imgv?.run {
            // The block displayer is paused or resumed only when zoom is enabled.
            if (isZoomEnabled) {
                zoomer?.blockDisplayer?.run {
                    setPause(!isVisibleToUser)
                }
            }
        }
    }

    private fun followPageVisible(fromDisplayCompleted: Boolean) {
        imgv?.run {
            val lastDrawable = SketchUtils.getLastDrawable(drawable)
            if (lastDrawable is SketchGifDrawable) {
                // Drawables that are not GIFs are left alone; a GIF's playback follows whether the
                // page is resumed and visible.
                lastDrawable.followPageVisible(isResumed && userVisibleHint, fromDisplayCompleted)
            }
        }
    }

}
