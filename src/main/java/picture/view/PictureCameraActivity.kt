/*
 * Runs a full-screen camera screen that reports presses of its main button to
 * PictureCameraViewModel, records a video while the button is held, plays recorded clips back and
 * returns the chosen file's path to the caller. Settings come from the launching intent into the
 * view model, whose LiveData fields drive the UI through the observers registered in initialize. A
 * press calls vm.mainDown and arms a 250 ms timer. If the timer fires, startRecorder enlarges the
 * button, sweeps a red progress ring and starts the CameraView recorder. Releasing the button, or
 * the ring reaching its end, calls stopRecorder and vm.mainUp, and playback runs in a looping
 * MediaPlayer on a SurfaceView inside rl_video.
 */
package picture.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import creation.app.Activity
import creation.utils.data
import creation.utils.update
import creation.utils.getPicturesDirectory
import creation.utils.getExternalAppCacheDirectory
import creation.utils.getAppWidth
import creation.utils.getAppHeight
import creation.utils.getDp
import creation.utils.setArcDrawable
import creation.utils.Timer
import creation.widget.CameraView

import obtebex.library.picture.R
import obtebex.library.picture.databinding.PictureActivityPictureCameraBinding

import java.io.File

import picture.model.PictureCameraViewModel

class PictureCameraActivity : Activity() {

    /**
     * Assigned in bindView; initialize, the observers and the touch handlers all read it, so
     * bindView must run before them or access throws UninitializedPropertyAccessException.
     */
    lateinit var vm: PictureCameraViewModel

    override fun bindView() {
        window.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Lets content draw behind the status and navigation bars; on API 21 and later the
            // bars are also made transparent, so the camera preview shows through them.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
        }
        vm = viewModel(PictureCameraViewModel::class.java)
        bindView<PictureActivityPictureCameraBinding>(R.layout.picture_activity_picture_camera).run {
            setActivity(this@PictureCameraActivity)
            setVm(this@PictureCameraActivity.vm)
        }
    }

    /**
     * Both animators are reused across recordings and are cancelled before each reconfiguration,
     * so a new press never runs alongside an old animation.
     */
    private val startRecorderAnimator = ValueAnimator()
    private val progressAnimator = ValueAnimator()
    override fun initialize() {
        getIntent().run {
            vm.recorder.value = getBooleanExtra("recorder", true)
            // The extra is padded by 250 ms; the default 20000 becomes 20250.
            vm.maxRecorderTime.value = getLongExtra("maxRecorderTime", 20000) + 250
        }
        vm.picturesDirectory.value = getPicturesDirectory(this)
        vm.videoPath.value =getExternalAppCacheDirectory(this)+File.separator+"PictureCamera.mp4"
        // A non-empty result path is first handed to the media scanner, whose completion callback
        // is ignored, and then returned with flags telling whether an image or a video was
        // showing.
        vm.resultPath.observe(this,object: Observer<String?>{
            override fun onChanged(string: String?) {
                if (string==null || string.isEmpty()){return}
                MediaScannerConnection.scanFile(this@PictureCameraActivity, arrayOf(string),
                        null) { _, _ -> }
                result(Intent().apply {
                    putExtra("isJpg",vm.showImage.data())
                    putExtra("isVideo",vm.showVideo.data())
                    putExtra("path", string)
                })
            }
        })
        vm.lock.observe(this,object: Observer<Boolean?>{
            override fun onChanged(boolean: Boolean?) {
                if (boolean==null){return}
                if (boolean) {showLoading()} else {hideLoading()}
            }
        })
        vm.bitmap.observe(this,object: Observer<Bitmap?>{
            override fun onChanged(bitmap: Bitmap?) {
                findViewById<ImageView>(R.id.imgv).setImageBitmap(bitmap)
            }
        })
        vm.showYesOrNo.observe(this,object: Observer<Boolean?>{
            override fun onChanged(boolean: Boolean?) {
                if (boolean==null){return}
                // When the confirmation step closes, the button sizes that startRecorder enlarged
                // are put back to their resting sizes.
                if (!boolean) {init_main()}
            }
        })
        vm.showVideo.observe(this,object: Observer<Boolean?>{
            override fun onChanged(boolean: Boolean?) {
                if (boolean==null){return}
                // Any running playback is torn down first, so false only clears rl_video and true
                // always starts a fresh player.
                stopVideo()
                if (boolean) {playVideo()} else {stopVideo()}
            }
        })
        vm.orientation.observe(this,object: Observer<Int?>{
            override fun onChanged(integer: Int?) {
                if (integer==null){return}
                // The orientation listener only produces 0 or 90, so the switch-camera button is
                // turned to match the device being held sideways or upright.
                if (integer==0) {findViewById<View>(R.id.v_switch_camera).rotation = 90f} else if (integer==90) {findViewById<View>(R.id.v_switch_camera).rotation = 0f}
            }
        })
        vm.showCameraView.observe(this,object: Observer<Boolean?>{
            override fun onChanged(boolean: Boolean?) {
                // Shifting the preview by the full app width moves it off screen to the right
                // while it stays laid out.
                if (boolean!!) {findViewById<CameraView>(R.id.cv).translationX = 0f} else {
                    findViewById<CameraView>(R.id.cv).translationX = getAppWidth(this@PictureCameraActivity).toFloat()
                }
            }
        })
        init_cv()
        init_main()
        bindOrientationEventListener()
        findViewById<ConstraintLayout>(R.id.cl_root).apply {
            layoutParams.width = getAppWidth(this@PictureCameraActivity)
            // 1.77 is about 16:9; a 1080 px wide app gets a root 1911 px tall.
            layoutParams.height = (getAppWidth(this@PictureCameraActivity) * 1.77f).toInt()
            requestLayout()
        }
        findViewById<ConstraintLayout>(R.id.cl_main).apply {
            // Tall screens get a shorter control bar: 1080x2340 gives a ratio of 2.17, which is
            // above 1.8, so 170 dp; 1080x1920 gives 1.78, so 210 dp.
            layoutParams.height =
                getDp(if (getAppHeight(this@PictureCameraActivity).toFloat() / getAppWidth(this@PictureCameraActivity).toFloat() > 1.8f) 170 else 210)
            requestLayout()
        }
        findViewById<ImageView>(R.id.imgv_no).setArcDrawable(
            270, 360, 0xCCE0E0E0.toInt()
        )
        findViewById<ImageView>(R.id.imgv_yes).setArcDrawable(
            270, 360, 0xFFFFFFFF.toInt()
        )
    }

    private var orientationEventListener:OrientationEventListener?=null
    private fun bindOrientationEventListener(){
        orientationEventListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // Readings within 10 degrees of 270 map to 0. Every other reading, including
                // ORIENTATION_UNKNOWN (-1) when the device lies flat, maps to 90. The value is
                // written only when it changes, so observers do not rerun for every sensor event.
                if (orientation in 260..280) {
                    if (vm.orientation.data()!=0) {
                        vm.orientation.value = 0
                    }
                } else {
                    if (vm.orientation.data()!=90) { vm.orientation.value = 90 }
                }
            }
        }
        orientationEventListener?.apply {
            // Without an orientation sensor the listener stays disabled and vm.orientation keeps
            // whatever value it already had.
            if (canDetectOrientation()) {
                enable()
            }
        }
    }

    /**
     * Each preview frame is forwarded together with the CameraView's current camera, which must be
     * non-null while frames arrive.
     */
    private fun init_cv() {
        findViewById<CameraView>(R.id.cv).setPreviewCallback { byteArray ->
            vm.previewCallback(byteArray, findViewById<CameraView>(R.id.cv).camera!!)
        }
    }


    /**
     * Set when the progress ring ran to its end and already stopped the recording itself; the
     * following UP or CANCEL then skips a second stopRecorder and mainUp. It is reset on each DOWN
     * that arms the timer.
     */
    private var progressAnimatorEnd = false
    private val startRecorderTimer = Timer { startRecorder() }
    private fun init_main() {
        findViewById<View>(R.id.v_main_0).apply {
            layoutParams.width = getDp(70)
            layoutParams.height = getDp(70)
            requestLayout()
        }
        findViewById<View>(R.id.v_main_1).apply {
            layoutParams.width = getDp(70)
            layoutParams.height = getDp(70)
            requestLayout()
        }
        findViewById<View>(R.id.v_main_2).apply {
            layoutParams.width = getDp(60)
            layoutParams.height = getDp(60)
            requestLayout()
        }
        findViewById<View>(R.id.v_main_0).setArcDrawable(270, 360, 0xCCE0E0E0.toInt())
        // The listener returns true so the view keeps receiving the UP or CANCEL for the same
        // gesture.
        findViewById<View>(R.id.v_main_0).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                vm.mainDown()
                // Cancelling before restarting ensures only one countdown is pending per press.
                startRecorderTimer.cancel()
                // While the confirmation step is shown, a press still reaches vm.mainDown but no
                // recording is armed.
                if (!vm.showYesOrNo.data()) {
                    progressAnimatorEnd = false
                    startRecorderTimer.start(250)
                }
            }
            // A release before 250 ms cancels the timer before startRecorder runs, so stopRecorder
            // only tidies views and the press reaches the view model as a plain mainDown and
            // mainUp.
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && !progressAnimatorEnd) {
                startRecorderTimer.cancel()
                stopRecorder()
                vm.mainUp()
            }
            true
        }
        findViewById<View>(R.id.v_main_2).setArcDrawable(270, 360, 0xFFFFFFFF.toInt())
    }

    fun startRecorder():Boolean{
        // When recording is disabled, the timer still fires but nothing starts, so a long press
        // ends like a short one.
        if (!vm.recorder.data()){return false}
        vm.startRecorder()
        startRecorderAnimator.cancel()
        startRecorderAnimator.apply {
            setDuration(250)
            // The button grows by 35 % over 250 ms: the 70 dp views reach 94.5 dp and the 60 dp
            // view reaches 81 dp.
            setFloatValues(1.0f, 1.35f)
            addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    animator.animatedValue.let {
                        findViewById<View>(R.id.v_main_0).apply {
                            layoutParams.width = (getDp(70) * it as Float).toInt()
                            layoutParams.height = (getDp(70) * it).toInt()
                            requestLayout()
                        }
                        findViewById<View>(R.id.v_main_1).apply {
                            layoutParams.width = (getDp(70) * it as Float).toInt()
                            layoutParams.height = (getDp(70) * it).toInt()
                            requestLayout()
                        }
                        findViewById<View>(R.id.v_main_2).apply {
                            layoutParams.width = (getDp(60) * it as Float).toInt()
                            layoutParams.height = (getDp(60) * it).toInt()
                            requestLayout()
                        }
                    }
                }
            })
            start()
        }
        findViewById<View>(R.id.v_main_1).visibility = View.VISIBLE
        progressAnimator.cancel()
        progressAnimator.apply {
            // With the default limit the ring lasts 20250 + 500 = 20750 ms, while the recorder is
            // given 20250 + 950 = 21200 ms. The ring therefore ends first, and its end listener
            // stops the recording.
            setDuration(vm.maxRecorderTime.data() + 500)
            setFloatValues(0.0f, 1.0f)
            addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    animator.animatedValue.let {
                        // The sweep is 360 × (value + 0.01), truncated: 3 at the start, 183 at the
                        // midpoint and 363 at the end.
                        findViewById<View>(R.id.v_main_1).setArcDrawable(
                            270,
                            (360 * (it as Float + .01f)).toInt(),
                            0xFFC93027.toInt()
                        )
                    }
                }
            })
            // One end listener at a time; a cancel (the finger let go) also ends the animator, and
            // the release has already stopped the recorder then.
            removeAllListeners()
            addListener(object:Animator.AnimatorListener{
                private var canceled = false
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    if (canceled) return
                    progressAnimatorEnd = true
                    stopRecorder()
                    vm.mainUp()
                }
                override fun onAnimationCancel(animation: Animator?) { canceled = true }
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            start()
        }
        // vm.deleteTemp runs right before recording to vm.videoPath. If the camera or its
        // parameters are null, the animations still run but no recording starts.
        findViewById<CameraView>(R.id.cv).camera?.parameters?.let {
            vm.deleteTemp()
            findViewById<CameraView>(R.id.cv).startRecorder(vm.videoPath.data(),
                    it.previewSize.width,
                    it.previewSize.height,
                    vm.maxRecorderTime.data()+950,
                    vm.orientation.data())
        }
        return true
    }

    /**
     * Cancelling the progress animator sets its listener's canceled flag, so onAnimationEnd does
     * not call stopRecorder again. The button stays enlarged until init_main runs.
     */
    fun stopRecorder(){
        startRecorderAnimator.cancel()
        progressAnimator.cancel()
        findViewById<View>(R.id.v_main_1).visibility = View.GONE
        findViewById<CameraView>(R.id.cv).stopRecorder()
    }

    override fun onResume() {
        super.onResume()
        // onPause released the player, so a video that is still meant to be shown restarts here.
        if (vm.showVideo.data()){playVideo()}
    }

    override fun onPause() {
        super.onPause()
        stopVideo()
    }

    private var mediaPlayer: MediaPlayer? = null
    fun playVideo() {
        // Clears any earlier player and surface, so rl_video holds at most one SurfaceView.
        stopVideo()
        val surfaceView = SurfaceView(this).apply {
            // Places the video surface above the camera preview's surface within the window.
            setZOrderMediaOverlay(true)
        }
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            // The player is built only once the surface exists, because setDisplay needs a valid
            // holder.
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.apply {
                        isLooping = true
                        setDataSource(vm.videoPath.data())
                        setDisplay(holder)
                        // prepareAsync keeps preparation off the UI thread, and playback begins
                        // only when the prepared callback fires.
                        setOnPreparedListener { start() }
                        prepareAsync()
                    }
                    vm.showCameraView.apply { update(true) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure while setting up the player is printed and reported to the view
                    // model through vm.no.
                    vm.no()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {}
            // Releases the player whenever the surface goes away, whether it was removed or the
            // window was hidden.
            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                stopVideo()
            }
        })
        findViewById<RelativeLayout>(R.id.rl_video).addView(surfaceView)
        surfaceView.layoutParams.run {
            // For recorder orientations 270 and 0 the surface gets a landscape-shaped box: 1080 px
            // wide gives 610 px tall. Other orientations keep the parameters that addView
            // assigned.
            if (vm.recorderOrientation.data() == 270 || vm.recorderOrientation.data() == 0) {
                width = getAppWidth(this@PictureCameraActivity)
                height = (getAppWidth(this@PictureCameraActivity) / 1.77f).toInt()
                surfaceView.requestLayout()
            }
        }
    }

    fun stopVideo() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
        // Removing the SurfaceView destroys its surface, which calls stopVideo again through
        // surfaceDestroyed; mediaPlayer is already null by then, so that second pass only clears
        // an empty layout.
        findViewById<RelativeLayout>(R.id.rl_video).removeAllViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's temporary file and stops orientation sensor updates when the
        // screen goes away.
        vm.deleteTemp()
        orientationEventListener?.apply { disable() }
    }

    /**
     * Delegates to the CameraView, which owns the open camera and the choice between front and
     * back lenses.
     */
    fun switchCamera(){
        findViewById<CameraView>(R.id.cv).switchCamera()
    }
}
