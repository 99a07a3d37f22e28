/*
 * Shows the image whose path comes in the intent under a crop overlay and passes the cropped
 * result to PictureCropViewModel. bindView must run before initialize, because it creates vm and
 * binds the layout to this activity and vm. It also observes lock, which toggles the loading
 * indicator, and saveFileSuccess, which ends the screen with result(null). initialize reads the
 * title, path and aspect extras, loads the picture with Glide and attaches cropv to imgv. reset
 * and crop act on imgv.
 */
package picture.view

import android.arch.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import creation.app.Activity
import creation.utils.getAppHeight
import obtebex.library.picture.R
import obtebex.library.picture.databinding.PictureActivityPictureCropBinding
import kotlinx.android.synthetic.main.picture_activity_picture_crop.*
import picture.model.PictureCropViewModel

class PictureCropActivity : Activity() {

    lateinit var vm: PictureCropViewModel

    override fun bindView() {
        vm = viewModel(PictureCropViewModel::class.java)

        // The layout gets this activity and vm, so its expressions can reach reset, crop and the
        // view model's state.
        val binding = (bindView(R.layout.picture_activity_picture_crop) as PictureActivityPictureCropBinding)
        binding.activity = this
        binding.vm = vm

        vm.outPath.value = intent.getStringExtra("outPath")

        vm.lock.observe(this, Observer {
            it?.let {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })
        vm.saveFileSuccess.observe(this, Observer {
            // Only a true value finishes the screen. False or null leave it open.
            it?.let {
                if (it) result(null)
            }
        })
    }

    override fun initialize() {
        intent?.let {
            vm.outPath.value = it.getStringExtra("outPath")
            if (it.hasExtra("title")) textv_title.text = it.getStringExtra("title")

            // Disk caching is off, so the file at path is read fresh each time. The single-value
            // override caps the decoded width and height at the app height.
            glide.load(it.getStringExtra("path")).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter()
                .override(getAppHeight(this)).into(imgv)

            cropv.apply {
                setImageView(imgv)
                setRulesCount(2, 2)
                // The overlay has a 2x2 grid of rule lines. The aspect defaults to 1f (square)
                // when the extra is missing.
                setAspect(it.getFloatExtra("aspect", 1f))
                setRounded(false)
                update(true)
            }
        }
    }

    fun reset() {
        imgv.apply {
            controller.resetState()
            controller.resetState()
        }
    }

    fun crop() {
        // When crop returns null, nothing is submitted.
        imgv.crop()?.let { vm.submit(it) }
    }
}
