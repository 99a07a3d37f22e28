/*
 * Image picker screen with a four-column image grid and a directory list that slides up over it
 * behind a dimming overlay. bindView binds the layout to this fragment and a PictureViewModel from
 * viewModelOfActivity. initialize sets up both RecyclerViews and registers observers: list changes
 * refresh the adapters, a new directory path closes the list, and entering preview closes it
 * instantly. The showDirectory flag records whether the list is open. showDirectory and
 * hideDirectory check it first, so repeated calls change nothing.
 */
package picture.view

import android.animation.Animator
import android.arch.lifecycle.Observer
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import creation.app.Fragment
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.getDp
import creation.utils.inflate
import creation.utils.update
import obtebex.library.picture.R
import obtebex.library.picture.databinding.PictureFragmentPictureBinding
import kotlinx.android.synthetic.main.picture_fragment_picture.*
import picture.adapter.DirectoryItemAdapter
import picture.adapter.ImageItemAdapter
import picture.model.PictureViewModel

class PictureFragment : Fragment() {

    lateinit var vm: PictureViewModel

    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflate(container!!, R.layout.picture_fragment_picture)

        vm = viewModelOfActivity(PictureViewModel::class.java)

        dataBinding<PictureFragmentPictureBinding>(view)?.let {
            it.fragment = this
            it.vm = vm
            // The lifecycle owner lets LiveData used in layout expressions update the bound views.
            it.lifecycleOwner = this
        }

        return view
    }

    override fun initialize() {
        initImage()
        initDirectory()

        vm.imageInfoShowList.observe(this, Observer {
            rv_image.adapter?.notifyDataSetChanged()
        })
        vm.directoryInfoList.observe(this, Observer {
            rv_directory.adapter?.notifyDataSetChanged()
        })
        vm.directoryPath.observe(this, Observer {
            hideDirectory(true)
        })
        vm.preview.observe(this, Observer {
            it?.let {
                // When preview turns false, imageInfoShowList is updated rather than the list
                // being closed.
                if (it) hideDirectory(false) else vm.imageInfoShowList.update()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Images are loaded on each start unless the screen is in preview.
        if (!vm.preview.data()) vm.loadImage()
    }

    override fun onPause() {
        super.onPause()
        // Closes the list without animation whenever the fragment pauses.
        hideDirectory(false)
    }

    private fun initImage() {
        rv_image.apply {
            layoutManager = GridLayoutManager((activity as Context), 4)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // The column is i % 4. Column 0 gets left 0 and right 2dp, columns 1 and 2 get
                    // 1dp on each side, and column 3 gets left 2dp and right 0. Each cell
                    // therefore loses 2dp in total, and all four columns stay the same width.
                    val i = parent.getChildAdapterPosition(view)

                    outRect.top = getDp(4)
                    outRect.bottom = 0

                    outRect.left = when (i % 4) {
                        0 -> 0
                        1 -> getDp(1)
                        2 -> getDp(1)
                        3 -> getDp(2)
                        else -> 0
                    }
                    outRect.right = when (i % 4) {
                        0 -> getDp(2)
                        1 -> getDp(1)
                        2 -> getDp(1)
                        3 -> 0
                        else -> 0
                    }
                    // The first row, positions 0 to 3, has no top gap. Later rows get 4dp on top,
                    // and the bottom is always 0.
                    if (i < 4) outRect.top = 0
                }
            })
            adapter = ImageItemAdapter(activity as Context, vm.imageInfoShowList)
        }
    }

    private fun initDirectory() {
        rv_directory.apply {
            layoutManager = LinearLayoutManager(activity as Context)
            adapter = DirectoryItemAdapter(activity as Context, vm.directoryInfoList)
        }
    }

    fun onBackPressed() = activity.onBackPressed()

    /**
     * True from the start of showDirectory until hideDirectory is called.
     */
    private var showDirectory = false

    fun directoryClick() {
        if (showDirectory) {
            hideDirectory(true)
        } else {
            showDirectory()
        }
    }

    private fun showDirectory() {
        if (showDirectory) return

        val directoryAdapter = rv_directory.innerAdapter as DirectoryItemAdapter
        // at most five rows of 80dp each
        var directoryListHeight = directoryAdapter.infoList.data().size * getDp(80)
        if (directoryListHeight > getDp(80) * 5) {
            directoryListHeight = getDp(80) * 5
        }
        rv_directory.layoutParams.height = directoryListHeight
        rv_directory.requestLayout()

        // On first show the list is placed at its parent's bottom edge, so it slides up from
        // below.
        if (rv_directory.visibility == View.GONE) {
            rv_directory.apply {
                y = (parent as ViewGroup).height.toFloat()
                visibility = View.VISIBLE
            }
        }

        if (v_directory_hide.visibility == View.GONE) {
            v_directory_hide.apply {
                // The overlay consumes touches only while its alpha is nonzero. While it is fully
                // transparent, touches pass through to the views beneath.
                setOnTouchListener { _, _ ->
                    if (alpha != 0f) {
                        hideDirectory(true)
                        return@setOnTouchListener true
                    } else return@setOnTouchListener false
                }
                alpha = 0f
                visibility = View.VISIBLE
            }
        }

        showDirectory = true

        // Any running animation is cancelled first, so a show right after a hide does not compete
        // with it.
        v_directory_hide.animate().cancel()
        v_directory_hide.animate().alpha(.75f).setDuration(300).start()

        rv_directory.animate().cancel()
        // The target is grid height minus list height plus top bar height. For example, 600 − 240
        // + 56 = 416.
        rv_directory.animate().translationY((rv_image.height.toFloat() - directoryListHeight) + cl_top.height).setDuration(300).start()
    }

    fun hideDirectory(animate: Boolean) {
        if (!showDirectory) return

        showDirectory = false

        v_directory_hide.animate().cancel()
        // The overlay fades to alpha 0, after which its touch listener lets touches through. A
        // duration of 0 applies when animate is false.
        v_directory_hide.animate().setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    this@PictureFragment.v_directory_hide.visibility = View.VISIBLE
                }
            }).alpha(0f).setDuration(if (animate) 300 else 0).start()

        rv_directory.animate().cancel()
        // Moving the list down by its parent's height pushes it below the visible area.
        rv_directory.animate()
            .translationY((rv_directory.parent as ViewGroup).height.toFloat()).setDuration(if (animate) 300 else 0).start()
    }
}
