/*
 * Shows the pull-to-refresh header that RefreshLayout drives through the RefreshLayoutHeader
 * callbacks: a 50dp row with an icon and a status text. onPrepare and onReset show a downward
 * arrow, onScroll flips it up and back as the pull crosses the refresh height, onRefresh swaps in
 * a spinning loading icon, and onComplete hides the icon and shows the result text. The field
 * isReset is cleared by onRefresh and set again only by onReset, so onScroll changes nothing from
 * the start of a refresh until the header is reset.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivira.menpaier.R
import creation.utils.color
import creation.utils.getDp
import creation.widget.RefreshLayout

class RefreshHeaderView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet), RefreshLayout.RefreshLayoutHeader {

    private val ll: LinearLayout = LinearLayout(context)
    private val imgv: ImageView
    private val textv: TextView
    private val rotateAnimation: RotateAnimation
    /**
     * True while the pull is at or past the refresh height; the arrow is only animated when this
     * flag changes, so each crossing rotates it once.
     */
    private var attain = false
    private var isReset = true

    init {
        ll.orientation = LinearLayout.HORIZONTAL
        ll.gravity = Gravity.CENTER
        addView(ll, LayoutParams.MATCH_PARENT, getDp(50))
        imgv = ImageView(context)
        imgv.visibility = View.GONE
        ll.addView(imgv, getDp(32), getDp(32))
        textv = TextView(context)
        textv.setTextColor(context.color(R.color.text6))
        ll.addView(textv)
        // The pivot at (16dp, 16dp) is the center of the 32dp icon, so it spins in place, one turn
        // every 1200 ms, repeating until clearAnimation is called in onReset or onComplete.
        rotateAnimation = RotateAnimation(0f, 360f, getDp(16).toFloat(), getDp(16).toFloat())
        rotateAnimation.duration = 1200
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
    }

    override fun refreshHeight() = height

    /**
     * The pull may stretch to four times the header's own height.
     */
    override fun maxSwipeHeight() = height * 4

    override fun onPrepare() {
        imgv.visibility = View.VISIBLE
        imgv.setPadding(0, 0, 0, 0)
        imgv.setImageResource(R.drawable.ic_arrow_up)
        // Rotating the up arrow by -180 degrees makes it point down; onScroll animates it back to
        // 0 once the threshold is passed.
        imgv.rotation = -180f
        textv.text = "下拉可以刷新"
    }

    override fun onRefresh() {
        imgv.visibility = View.VISIBLE
        // The 4dp padding shrinks the loading icon inside the same 32dp box the arrow uses.
        imgv.setPadding(getDp(4), getDp(4), getDp(4), getDp(4))
        imgv.setImageResource(R.drawable.ic_loading)
        imgv.startAnimation(rotateAnimation)
        textv.text = "正在刷新数据中..."
        isReset = false
    }

    override fun onReset() {
        imgv.clearAnimation()
        imgv.visibility = View.VISIBLE
        imgv.setPadding(0, 0, 0, 0)
        imgv.setImageResource(R.drawable.ic_arrow_up)
        imgv.rotation = -180f
        textv.text = "下拉可以刷新"
        isReset = true
    }

    override fun onComplete(success: Boolean) {
        imgv.clearAnimation()
        // isReset stays false here, so the success or failure text is not overwritten by scrolling
        // until onReset runs.
        imgv.visibility = View.GONE
        if (success)
            textv.text = "刷新完成"
        else
            textv.text = "刷新失败"
    }

    /**
     * Example: percent 0.9 then 1.05 sets attain, shows the release text and rotates the arrow to
     * 0; a later 1.3 does nothing; dropping to 0.7 clears attain and turns the arrow back to -180.
     */
    override fun onScroll(distance: Int, percent: Float, refreshing: Boolean) {
        if (!refreshing && isReset) {
            if (percent >= 1 && !attain) {
                attain = true
                textv.text = "松开立即刷新"
                imgv.animate().rotation(0f).start()
            } else if (percent < 1 && attain) {
                attain = false
                textv.text = "下拉可以刷新"
                imgv.animate().rotation(-180f).start()
            }
        }
    }

    /**
     * The failure value is twice the success value, so a failed result is held on screen longer
     * before the header retracts.
     */
    override fun failingRetention() = 400L

    override fun succeedRetention() = 200L
}
