/*
 * Shows a pager of preview images from the activity-scoped PictureViewModel and toggles
 * full-screen chrome on a tap. bindView inflates the layout, fetches the shared view model and
 * hands it and the fragment to data binding. initialize then builds the adapter from
 * vm.imageInfoPreviewList, keeps vm.previewIndex in step with the selected page and routes both
 * check controls to vm.checked. A qualifying tap calls fullTimer.start(80), and the next press
 * cancels it.
 */
package picture.view

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import creation.app.Fragment
import creation.utils.Timer
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.dp
import creation.utils.inflate
import obtebex.library.picture.R
import obtebex.library.picture.databinding.PictureFragmentPreviewBinding
import kotlinx.android.synthetic.main.picture_fragment_preview.*
import picture.adapter.ImagePagerAdapter
import picture.model.PictureViewModel

class PreviewFragment : Fragment() {
    /**
     * Tracks whether cl_top and cl_bottom are slid off screen; each fullTimer run flips it.
     */
    private var isFull = false
    lateinit var vm: PictureViewModel
    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = container!!.inflate(R.layout.picture_fragment_preview)
        // Scoped to the activity, so the index and checked state are shared with it rather than
        // owned by this fragment.
        vm = Fragment@ this.viewModelOfActivity(PictureViewModel::class.java)
        view.dataBinding<PictureFragmentPreviewBinding>()?.apply {
            fragment = this@PreviewFragment
            this.vm = this@PreviewFragment.vm
            lifecycleOwner = Fragment@ this@PreviewFragment
        }
        return view
    }

    override fun initialize() {
        vp_image.adapter = ImagePagerAdapter(activity.supportFragmentManager, vm.imageInfoPreviewList.data)
        var cancelCilck = false
        var downTime = 0L
        var downX = 0f
        var downY = 0f
        // Allowed finger drift on each axis; if 25.dp is 50 px, a release 40 px from the press
        // still counts as a tap.
        val clickRange = -25.dp.toFloat()..25.dp.toFloat()
        // A short tap that barely moves and doesn't follow a quick previous tap toggles full screen
        (vp_image.adapter as ImagePagerAdapter).onTouchEvent = { event ->
            val time = System.currentTimeMillis()
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    fullTimer.cancel()
                    // A press under 250 ms after the previous one marks a double tap, so its
                    // release will not toggle; presses at 1000 and 1200 ms give 200 < 250.
                    cancelCilck = if (time - downTime < 250) true else false
                    downTime = time
                    downX = event.x
                    downY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    // Toggles only if both axes stayed in clickRange, the press was not a quick
                    // follow-up, and it lasted under 300 ms.
                    if (clickRange.contains(event.x - downX) && clickRange.contains(event.y - downY) && !cancelCilck && time - downTime < 300) {
                        fullTimer.start(80)
                    }
                }
            }
        }
        vp_image.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                vm.previewIndex(position)
            }
        })
        vp_image.pageMargin = 10.dp
        // Passing false jumps to the stored index without a scroll animation.
        vp_image.setCurrentItem(vm.previewIndex.data, false)
        checkv.setOnClickListener { vm.checked(checkv.isChecked) }
        // Clicking the label does not change the box, so it passes the negated state; clicking the
        // box passes the state it has already toggled to.
        textv_check.setOnClickListener { vm.checked(!checkv.isChecked) }
        vm.updateStatus()
    }

    fun onBackPressed() {
        activity.onBackPressed()
    }

    /**
     * The timer body touches views, so it must run only after the layout exists.
     */
    private val fullTimer = Timer {
        isFull = !isFull
        if (isFull) {
            // The top bar moves up and the bottom bar moves down by their own heights over 200 ms;
            // translationY 0 brings both back.
            cl_top.animate().translationY(-cl_top.height.toFloat()).setDuration(200).start()
            cl_bottom.animate().translationY(cl_bottom.height.toFloat()).setDuration(200).start()
        } else {
            cl_top.animate().translationY(0f).setDuration(200).start()
            cl_bottom.animate().translationY(0f).setDuration(200).start()
        }
    }
}
