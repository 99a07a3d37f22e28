/*
 * Hosts picture picking and previewing. initialize copies the launching intent's options into a
 * PictureViewModel, then observes its lock, preview and submit state to show loading, swap the
 * preview fragment and return results. initMode places the first fragment: PreviewFragment in
 * preview mode, otherwise PictureFragment. Back closes an open preview first; in preview mode it
 * then returns the preview info as the result.
 */
package picture.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.widget.FrameLayout
import creation.app.Activity
import creation.utils.data
import obtebex.library.picture.R
import picture.model.PictureViewModel

class PictureActivity : Activity() {
    override fun bindView() = bindView(R.layout.picture_activity_picture)

    /**
     * Shared with fragments; ImageFragment reads previewMode from it to decide whether saving is
     * allowed. It is assigned in initialize and must not be read before that.
     */
    lateinit var vm: PictureViewModel
    override fun initialize() {
        setStatusBarColor(0xff303030.toInt())
        vm = viewModel(PictureViewModel::class.java)
        val intent = getIntent()
        // Missing extras fall back to defaults: no preview mode, up to 9 items, and 1000*60*4 =
        // 240000 ms, four minutes, of video.
        vm.previewMode.value = intent.getBooleanExtra("previewMode", false)
        if (intent.hasExtra("data")) {
            vm.data.value = intent.getParcelableArrayListExtra("data")
        }
        vm.previewEdit = intent.getBooleanExtra("previewEdit", false)
        vm.maxSize.value = intent.getIntExtra("maxSize", 9)
        vm.maxVideoTime.value = intent.getLongExtra("maxVideoTime", (1000 * 60 * 4).toLong())
        if (intent.hasExtra("maxVideoTimeHint")) {
            vm.maxVideoTimeHint = intent.getStringExtra("maxVideoTimeHint")
        }
        vm.videoMode.value = intent.getBooleanExtra("videoMode", false)
        vm.singleVideoMode.value = intent.getBooleanExtra("singleVideoMode", false)
        if (intent.hasExtra("previewPath")) {
            vm.previewPath = intent.getStringExtra("previewPath")
        }
        vm.lock.observe(this, Observer {
            // The lock value is asserted non-null; true shows the loading indicator and false
            // hides it.
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        vm.preview.observe(this, Observer {
            if (it != null) {
                // True places a new PreviewFragment in the preview frame and commits at once;
                // false removes the last one this observer created; null is ignored.
                if (it) {
                    previewFragment = PreviewFragment()
                    supportFragmentManager.beginTransaction().replace(findViewById<FrameLayout>(R.id.fl_preview).id,
                            previewFragment!!).commitNowAllowingStateLoss()
                } else {
                    if (previewFragment != null) {
                        supportFragmentManager.beginTransaction().remove(previewFragment!!).commitNowAllowingStateLoss()
                    }
                }
            }
        })
        vm.submit.observe(this, Observer {
            if (it != null) {
                // Only true finishes the activity with the current data as its result.
                if (it) {
                    result(Intent().also {
                        it.putParcelableArrayListExtra("data", vm.data.data)
                    })
                }
            }
        })

        // The status is updated after every option is loaded and before the first fragment is
        // placed.
        vm.updateStatus()
        initMode()
    }

    /**
     * Holds the latest PreviewFragment created by the preview observer; the one added in initMode
     * is not stored here.
     */
    private var previewFragment: PreviewFragment? = null

    override fun onBackPressed() {
        // Back first closes an open preview, and the preview observer then removes the fragment.
        if (vm.preview.data) {
            vm.preview.value = false
        } else if (vm.previewMode.data) {
            result(Intent().also {
                it.putParcelableArrayListExtra("data", vm.getPreviewInfo())
            })
        } else {
            super.onBackPressed()
        }
    }

    private fun initMode() {
        // In preview mode the view model is prepared before PreviewFragment is placed.
        if (vm.previewMode.data) {
            vm.previewMode()
            supportFragmentManager.beginTransaction().replace(findViewById<FrameLayout>(R.id.fl_preview).id,
                    PreviewFragment()).commitNowAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().replace(findViewById<FrameLayout>(R.id.fl_picture).id,
                    PictureFragment()).commitNowAllowingStateLoss()
        }
    }

}
