package creation.widget

import android.content.Context
import android.hardware.Camera
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager

import java.io.File

/**
 * Camera preview with video recording, on the platform Camera and MediaRecorder.
 *
 * The camera is opened when the view is attached, released when its window goes to the background
 * and taken again when it comes back; the preview is shown once the surface exists. Every preview frame (NV21, at the preview size) goes
 * to the preview callback, which is how photos are taken. The back camera is used first.
 */
@Suppress("DEPRECATION")
class CameraView : SurfaceView, SurfaceHolder.Callback {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        holder.addCallback(this)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    // The open camera, null while closed
    var camera: Camera? = null
        private set

    private var cameraId = -1
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    private var surfaceReady = false
    // Whether the window was last reported shown
    private var windowShown = true
    private var previewing = false
    private var previewCallback: ((ByteArray) -> Unit)? = null

    private var mediaRecorder: MediaRecorder? = null
    private var recorderPath: String? = null

    /**
     * Receives every preview frame.
     */
    fun setPreviewCallback(callback: (ByteArray) -> Unit) {
        previewCallback = callback
        camera?.let { bindPreviewCallback(it) }
    }

    private fun bindPreviewCallback(camera: Camera) {
        camera.setPreviewCallback { data, _ ->
            if (data != null) previewCallback?.invoke(data)
        }
    }

    /**
     * Switches between the back and the front camera, if the device has both.
     */
    fun switchCamera() {
        if (Camera.getNumberOfCameras() < 2) return
        val next = if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        if (findCamera(next) < 0) return
        releaseCamera()
        facing = next
        openCamera()
    }

    /**
     * Records video and sound from the open camera into path, at width x height (a supported
     * preview size), for at most maxDuration ms. orientation is how the device is held: 90 upright,
     * 0 turned on its side.
     */
    fun startRecorder(path: String, width: Int, height: Int, maxDuration: Long, orientation: Int) {
        val camera = camera ?: return
        stopRecorder()
        val recorder = MediaRecorder()
        try {
            camera.unlock()
            recorder.setCamera(camera)
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setVideoSize(width, height)
            recorder.setVideoEncodingBitRate(Math.max(width * height * 3, 1000000))
            recorder.setOrientationHint(orientationHint(orientation))
            recorder.setMaxDuration(Math.min(maxDuration, Int.MAX_VALUE.toLong()).toInt())
            File(path).parentFile?.mkdirs()
            recorder.setOutputFile(path)
            recorder.setPreviewDisplay(holder.surface)
            recorder.prepare()
            recorder.start()
            mediaRecorder = recorder
            recorderPath = path
        } catch (e: Exception) {
            e.printStackTrace()
            recorder.reset()
            recorder.release()
            relockCamera()
        }
    }

    /**
     * Stops a running recording; a recording too short to be stopped cleanly leaves no file.
     */
    fun stopRecorder() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        try {
            recorder.setOnErrorListener(null)
            recorder.setOnInfoListener(null)
            recorder.stop()
        } catch (e: RuntimeException) {
            // MediaRecorder.stop throws when no data was recorded, and the file is unusable.
            e.printStackTrace()
            recorderPath?.let { File(it).delete() }
        }
        recorder.reset()
        recorder.release()
        recorderPath = null
        relockCamera()
    }

    private fun relockCamera() {
        val camera = camera ?: return
        try {
            camera.reconnect()
        } catch (e: Exception) {
            try {
                camera.lock()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The recorder may have taken the preview callback away.
        bindPreviewCallback(camera)
        startPreview()
    }

    // Angle to rotate the recorded frames by so the video plays upright.
    private fun orientationHint(orientation: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        // How far the device is turned from upright, clockwise: 0 upright, 270 on its left side.
        val deviceRotation = (orientation - 90 + 360) % 360
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation - deviceRotation + 360) % 360
        } else {
            (info.orientation + deviceRotation) % 360
        }
    }

    private fun findCamera(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        return -1
    }

    private fun openCamera() {
        if (camera != null) return
        try {
            var id = findCamera(facing)
            if (id < 0) {
                if (Camera.getNumberOfCameras() == 0) return
                id = 0
            }
            val camera = Camera.open(id) ?: return
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(id, info)
            facing = info.facing
            cameraId = id
            this.camera = camera
            configure(camera, info)
            bindPreviewCallback(camera)
            startPreview()
        } catch (e: Exception) {
            // No camera, or no permission to use it.
            e.printStackTrace()
            releaseCamera()
        }
    }

    private fun configure(camera: Camera, info: Camera.CameraInfo) {
        camera.setDisplayOrientation(displayOrientation(info))
        try {
            val parameters = camera.parameters
            choosePreviewSize(parameters)?.let { parameters.setPreviewSize(it.width, it.height) }
            val focusModes = parameters.supportedFocusModes
            if (focusModes != null) {
                when {
                    focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) ->
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                    focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) ->
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            }
            camera.parameters = parameters
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The camera's angle for an upright preview on the current display rotation.
    private fun displayOrientation(info: Camera.CameraInfo): Int {
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        val degrees = when (rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    // The largest preview size, up to 1920 px wide, whose shape is closest to the view's (the
    // sensor is landscape, so the view's height is compared with the size's width).
    private fun choosePreviewSize(parameters: Camera.Parameters): Camera.Size? {
        val sizes = parameters.supportedPreviewSizes ?: return null
        val viewWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        val viewHeight = if (height > 0) height else (viewWidth * 1.77f).toInt()
        val ratio = Math.max(viewWidth, viewHeight).toFloat() / Math.min(viewWidth, viewHeight)
        return sizes.filter { it.width <= 1920 && it.height <= 1920 }
                .sortedWith(compareBy<Camera.Size> {
                    Math.round(Math.abs(Math.max(it.width, it.height).toFloat() / Math.min(it.width, it.height) - ratio) * 100)
                }.thenByDescending { it.width * it.height })
                .firstOrNull() ?: sizes.firstOrNull()
    }

    private fun startPreview() {
        val camera = camera ?: return
        if (!surfaceReady && holder.surface?.isValid != true) return
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
            previewing = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun releaseCamera() {
        stopRecorder()
        camera?.let {
            try {
                it.setPreviewCallback(null)
                if (previewing) it.stopPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.release()
        }
        previewing = false
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        if (camera == null) {
            if (windowShown) openCamera()
        } else {
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val camera = camera ?: return
        if (mediaRecorder != null) return
        // The preview restarts on the changed surface.
        try {
            if (previewing) camera.stopPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        previewing = false
        startPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        releaseCamera()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        openCamera()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The camera is given up while the screen is in the background, and taken again when it
        // comes back.
        val shown = visibility == VISIBLE
        if (shown == windowShown) return
        windowShown = shown
        if (shown) {
            if (isAttachedToWindow) openCamera()
        } else {
            releaseCamera()
        }
    }

    override fun onDetachedFromWindow() {
        releaseCamera()
        super.onDetachedFromWindow()
    }
}
