/*
 * Drives a camera screen that takes a photo from a preview frame or keeps a recorded video.
 * mainDown arms a one-shot grab, so previewCallback converts only the next frame into a rotated
 * bitmap on a worker thread. mainUp then shows the video, the converted image, or marks that it is
 * still waiting for that image. The private flags link these three calls, so a capture must run
 * mainDown, then previewCallback and mainUp in either order. yes saves the shown image or moves
 * the video into picturesDirectory and publishes the path, while no resets the screen to the live
 * camera view.
 */
package picture.model

import android.arch.lifecycle.MutableLiveData
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera

import creation.app.ViewModel
import creation.utils.Task
import creation.utils.Utils
import creation.utils.data
import creation.utils.liveData
import creation.utils.update
import creation.utils.writeFile
import creation.utils.yuvToBitmap

import java.io.File
import java.util.Random

/**
 * 拍照的ViewModel
 */
class PictureCameraViewModel : ViewModel() {

    private var startRecorderTime: Long = 0 //按下录制的时间

    private var takePicture: Boolean = false //是否按下拍照
    private var previewBitmap: Bitmap? = null //onPreviewFrame的图片
    private var isRecorder: Boolean = false //是否开始了录制
    private var showImageStart: Boolean = false //是否已经开始显示图片了
    private var previewFailed: Boolean = false //onPreviewFrame的图片是否转换失败

    val lock = liveData(false) //是否锁了按钮
    val recorder = liveData(true) //是否支持录制视频
    val maxRecorderTime = liveData(15000L) //录制的最长时间,单位毫秒
    val picturesDirectory = liveData("") //路径

    val videoPath = liveData("") //视频路径
    val resultPath = liveData("") //返回给用户的路径
    val orientation = liveData(0) //旋转的方向
    val recorderOrientation = liveData(0) //开始录制时的方向
    val bitmap = MutableLiveData<Bitmap>() //确认的图片
    val showYesOrNo = liveData(false) //是否显示拍照后的 取消与确认
    val showSwitchCamera = liveData(true) //是否显示切换摄像头功能

    val showCameraView = liveData(true) //是否显示拍摄界面
    val showImage = liveData(false) //是否显示拍摄的图片
    val showVideo = liveData(false) //是否显示播放的视频

    /**
     * 拍照回调
     */
    fun previewCallback(byteArray: ByteArray, camera: Camera) {
        // Clearing the flag at once means later frames start no further conversions until the next
        // mainDown.
        if (!takePicture) return
        takePicture = false

        Task<Bitmap>().start(object : Task.OnListener<Bitmap> {
            override fun onThread(): Bitmap? {
                try {
                    val yuvToBitmap = yuvToBitmap(byteArray, camera)
                    if (yuvToBitmap != null) {
                        val matrix = Matrix()
                        // The frame is rotated by the current orientation, so with 90 a 640x480
                        // frame becomes a 480x640 bitmap.
                        matrix.postRotate(data(orientation).toFloat())
                        return Bitmap.createBitmap(
                            yuvToBitmap,
                            0,
                            0,
                            yuvToBitmap.width,
                            yuvToBitmap.height,
                            matrix,
                            true
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }

            override fun onMain(result: Bitmap?) {
                // The result is kept for mainUp. If mainUp already ran and set showImageStart, the
                // image is shown here, or on failure the screen resets through no.
                if (result != null) previewBitmap = result else previewFailed = true

                if (showImageStart) if (result == null) {
                    no()
                } else {
                    bitmap.update(previewBitmap)
                    showImage.value = true
                    showCameraView.value = false
                }
            }
        })
    }

    /**
     * 拍照或者录制视频
     */
    fun mainDown() {
        takePicture = true
        showImageStart = false
        previewFailed = false
        isRecorder = false
        showSwitchCamera.value = false
        // The previous frame is recycled before the reference is dropped, and the shown bitmap is
        // cleared with it.
        previewBitmap?.recycle()
        previewBitmap = null
        bitmap.update(null)
    }

    /**
     * 如果录制时间非常短，或者图片没初始化好，就记录下
     */
    fun mainUp() {
        // The release takes one of four paths: a long enough video, a ready image, a failed
        // conversion that resets the screen, or waiting for previewCallback to show the image
        // later.
        showYesOrNo.value = true
        // A recording counts only if at least 1200 ms passed since startRecorder and the video
        // file exists. A release after 800 ms falls through to the image branches.
        if (isRecorder && System.currentTimeMillis() - startRecorderTime >= 1200 && Utils.isExist(
                data(
                    videoPath
                )
            )
        ) {
            showVideo.value = true
        } else if (previewBitmap != null) {
            bitmap.update(previewBitmap)
            showImage.value = true
            showCameraView.value = false
        } else if (previewFailed) no() else showImageStart = true
    }

    /**
     * 开始录制
     */
    fun startRecorder() {
        isRecorder = true

        // The orientation is recorded when recording starts, so later rotation does not change
        // what is stored for the video.
        recorderOrientation.value = data(orientation)

        startRecorderTime = System.currentTimeMillis()
    }

    /**
     * 用户确认，保存图片或视频
     */
    fun yes() {
        // The lock stays on until onMain publishes the saved path.
        lock.update(true)

        Task<String>().start(object : Task.OnListener<String> {
            override fun onThread(): String? {
                val mkdir = data(picturesDirectory)
                Utils.mkdir(mkdir)
                // showImage being true means a photo is confirmed. Otherwise the recorded video is
                // saved.
                if (data(showImage)) {
                    var path =
                        "$mkdir${File.separator}PictureCamera${System.currentTimeMillis()}${Random().nextInt(
                            1000
                        )}.jpg"
                    // Names are made from the current milliseconds plus a random 0–999 and are
                    // remade until no file with that name exists.
                    while (Utils.isExist(path))
                        path =
                            "$mkdir${File.separator}PictureCamera${System.currentTimeMillis()}${Random().nextInt(
                                1000
                            )}.jpg"
                    writeFile(data(bitmap), path)
                    return path
                } else {
                    var path =
                        "$mkdir${File.separator}PictureCamera${System.currentTimeMillis()}${Random().nextInt(
                            1000
                        )}.mp4"
                    while (Utils.isExist(path))
                        path =
                            "$mkdir${File.separator}PictureCamera${System.currentTimeMillis()}${Random().nextInt(
                                1000
                            )}.mp4"
                    // The temporary video at videoPath is moved rather than copied to the new
                    // name.
                    Utils.renameFiles(data(videoPath), path)
                    return path
                }
            }

            override fun onMain(result: String?) {
                // A null path from the worker throws here, so resultPath is never set to null.
                resultPath.update(result ?: throw NullPointerException())
                lock.update(false)
            }
        })
    }

    /**
     * 重新拍摄
     */
    fun no() {
        showCameraView.value = true
        showYesOrNo.value = false
        showSwitchCamera.value = true
        showImage.value = false
        showVideo.value = false
        // Clearing isRecorder means a later mainUp without startRecorder falls to the image
        // branches.
        isRecorder = false
        bitmap.update(null)
        previewBitmap?.recycle()
        previewBitmap = null
    }

    /**
     * 删除临时文件
     */
    fun deleteTemp() {
        Utils.deleteFiles(data(videoPath))
    }
}
