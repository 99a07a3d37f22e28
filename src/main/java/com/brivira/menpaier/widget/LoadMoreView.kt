/*
 * A footer view for a load-more list. onLoad shows a spinning icon while more items are fetched.
 * onComplete stops the spin and, on failure, shows a retry text that can be tapped. The load flag
 * records that a load is in progress, so onAttachedToWindow can restart the spin when the view is
 * attached again.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivira.menpaier.R
import creation.utils.dp
import creation.widget.RecyclerView

class LoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), RecyclerView.RecyclerViewLoadMore {

    private var rotateAnimation: RotateAnimation

    private val imgv_load: ImageView
    private val textv_error: TextView

    private var load = false

    init {
        // 12dp is half of the 24dp icon, so the icon rotates about its own centre.
        val pivot = 12.dp.toFloat()
        rotateAnimation = RotateAnimation(0f, 360f, pivot, pivot).apply {
            duration = 1200
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

        imgv_load = ImageView(context).apply {
            // The view must be added before the cast below, because only then are its layoutParams
            // RelativeLayout.LayoutParams.
            this@LoadMoreView.addView(this, 24.dp, 24.dp)
            setImageResource(R.drawable.ic_loading)
            visibility = View.INVISIBLE
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        }

        textv_error = TextView(context).apply {
            // -1 is MATCH_PARENT, so the error text spans the footer width at a fixed 60dp height.
            this@LoadMoreView.addView(this, -1, 60.dp)
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(0xFF555555.toInt())
            text = "加载失败，点我重试"
            visibility = View.INVISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (load)
            imgv_load.startAnimation(rotateAnimation)
    }

    override fun onLoad(recyclerView: RecyclerView) {
        // The spinner appears only when the list already has items, so a load on an empty list
        // shows nothing here.
        if (recyclerView.innerAdapter!!.itemCount > 0) {
            load = true
            imgv_load.visibility = View.VISIBLE
            imgv_load.startAnimation(rotateAnimation)
            textv_error.visibility = View.INVISIBLE
        }
    }

    override fun onComplete(recyclerView: RecyclerView, success: Boolean) {
        load = false
        imgv_load.visibility = View.INVISIBLE
        imgv_load.clearAnimation()

        if (success)
            textv_error.visibility = View.INVISIBLE
        else {
            textv_error.visibility = View.VISIBLE
            // Each failure sets a new listener. A tap shows the spinner again before it asks the
            // list's loadMoreListener, if set, to retry.
            textv_error.setOnClickListener {
                onLoad(recyclerView)
                recyclerView.loadMoreListener?.invoke(recyclerView)
            }
        }
    }
}
