/*
 * Plays a video from the "url" intent extra and, when the "save" extra is true, lets a long press
 * copy it into the pictures directory. When Utils.isExist(url) is false and App.mobileNetworkHint
 * is set, initialize asks in a dialog before playing. The positive button clears the hint for
 * later videos, and the negative button finishes the activity. Saving copies the file in
 * Task.onThread, reports the result in onMain, and onDestroy releases the player.
 */
package picture.view

import android.media.MediaScannerConnection
import android.support.v7.app.AlertDialog
import creation.app.Activity
import creation.app.App
import creation.utils.Task
import creation.utils.Utils
import creation.utils.getPicturesDirectory
import creation.utils.toMD5
import creation.utils.toast
import obtebex.library.picture.R
import kotlinx.android.synthetic.main.picture_activity_picture_video.*
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL

class PictureVideoActivity : Activity() {
    lateinit var url: String
    override fun bindView() = bindView(R.layout.picture_activity_picture_video)

    override fun initialize() {
        // url is lateinit and is set here before play or the save handler can read it.
        url = intent.getStringExtra("url")

        // When Utils.isExist(url) holds, the url is treated as a local path, so no network prompt
        // is shown.
        if (Utils.isExist(url)) {
            play()
        } else {
            if (App.mobileNetworkHint) {
                AlertDialog.Builder(this).apply {
                    setMessage("使用移动网络播放?")
                    setPositiveButton("播放") { _, _ ->
                        App.mobileNetworkHint = false
                        play()
                    }
                    setNegativeButton("取消") { _, _ -> finish() }
                    // Not cancelable, so the dialog closes only through a button: play or finish.
                    setCancelable(false)
                    show()
                }
            } else {
                play()
            }
        }

        if (intent.getBooleanExtra("save", false)) {
            playerv.setLongClickListener {
                AlertDialog.Builder(this).apply {
                    setMessage("视频保存至手机?")
                    setPositiveButton("保存") { _, _ ->
                        val dir = getPicturesDirectory()
                        // The name comes from the MD5 of the url, so saving the same url again
                        // targets the same file.
                        val file = File(dir, "VIDEO_${url.toMD5()}.mp4")
                        Task<Boolean>().start(object : Task.OnListener<Boolean> {
                            override fun onThread(): Boolean? {
                                Utils.mkdir(dir!!)
                                // An existing file counts as already saved and is not copied
                                // again.
                                if (file.exists()) return true
                                return try {
                                    val output =
                                        FileOutputStream(
                                            file
                                        )
                                    output.use {
                                        // A local path opens as a file stream, and anything else
                                        // is read through URL.openStream; readBytes loads the
                                        // whole video before the single write.
                                        val input = if (Utils.isExist(url)) FileInputStream(url) else URL(
                                            url
                                        ).openStream()
                                        input.use {
                                            output.write(input.readBytes())
                                            output.flush()
                                        }
                                    }
                                    true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Deleting the partial file stops a later save from taking the
                                    // early-return path and reporting success for a broken copy.
                                    file.delete()
                                    false
                                }
                            }

                            override fun onMain(result: Boolean?) {
                                if (result!!) {
                                    // The scan registers the new file with the media store so
                                    // gallery apps can list it; its callback does nothing.
                                    MediaScannerConnection.scanFile(this@PictureVideoActivity, arrayOf(file.absolutePath), null) { _, _ -> }
                                    toast("视频已保至 $dir 文件夹")
                                } else {
                                    toast("视频保存失败")
                                }
                            }
                        })
                    }
                    setNegativeButton("取消", null)
                    show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        playerv.release()
    }

    /**
     * load must come before play on playerv.
     */
    private fun play() {
        playerv.load(url)
        playerv.play()
    }
}
