/*
 * A status view that shows one state at a time: a spinning loading icon, a retry prompt that can
 * be tapped, or an empty-data picture with messages. Each state method first calls hide, which
 * stops child animations, removes every child and sets GONE. It then makes the view visible and
 * builds fresh children, so earlier states never pile up.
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
import android.widget.LinearLayout
import android.widget.TextView
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import creation.utils.childList
import creation.utils.dp
import creation.utils.intoView
import creation.utils.toActivity

class LoadingView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    companion object {
        const val Type_Hide = 0
        const val Type_Load = 1
        const val Type_Error = 4
        const val Type_Null = 3
    }

    private val rotateAnimation: RotateAnimation

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // 16dp is half of the 32dp loading icon, so the icon spins about its centre.
        val pivot = 16.dp.toFloat()
        rotateAnimation = RotateAnimation(0f, 360f, pivot, pivot).apply {
            duration = 1200
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    fun hide() {
        visibility = View.GONE
        // With no children there is nothing to stop or remove, so only the visibility changes.
        if (childCount > 0) {
            // Animations are cleared before removal so a removed icon does not keep its running
            // rotation.
            childList.forEach { it.clearAnimation() }
            removeAllViews()
        }
    }

    fun load() {
        hide()
        visibility = View.VISIBLE
        ImageView(context).apply {
            this@LoadingView.addView(this, 32.dp, 32.dp)
            setImageResource(R.drawable.ic_loading)
            startAnimation(rotateAnimation)
        }
    }

    fun error(click: () -> Unit) {
        hide()
        visibility = View.VISIBLE
        TextView(context).apply {
            // -2 is WRAP_CONTENT, so the prompt is only as large as its text and only that area
            // takes the tap.
            this@LoadingView.addView(this, -2, -2)
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 16.5f
            setTextColor(0xFF555555.toInt())
            text = "加载失败，点我重试"
            setOnClickListener { click() }
        }
    }

    fun dataNull(resourceId: Int, msg: String = "暂无信息", click: (() -> Unit)?) {
        // A single message is wrapped into a one-element array, so both overloads share one layout
        // path.
        dataNull(resourceId, Array(1, { msg }), click)
    }

    fun dataNull(resourceId: Int, msg: Array<String>, click: (() -> Unit)?) {
        hide()
        visibility = View.VISIBLE

        // 有图片资源时显示图片
        if (resourceId > 0) {
            ImageView(context).apply {
                this@LoadingView.addView(this, 110.dp, 110.dp)

                // The image comes through the Glide instance of the host activity, so the context
                // must resolve to a BaseActivity. override(110.dp) decodes the image at its
                // displayed size.
                context.toActivity<BaseActivity>().glide
                        .load(resourceId).override(110.dp)
                        .intoView(this)
            }
        }

        // 逐条显示非空白文字
        msg.forEach { message ->
            if (message.isNotBlank()) {
                TextView(context).apply {
                    this@LoadingView.addView(this, -2, -2)
                    gravity = Gravity.CENTER_HORIZONTAL
                    // The 10dp top gap is used only when an image is above. For example, messages
                    // ["a", " ", "b"] give two TextViews, each padded 10dp when resourceId > 0.
                    setPadding(0, if (resourceId > 0) 10.dp else 0, 0, 0)
                    textSize = 15f
                    setTextColor(0xFF999999.toInt())
                    text = message

                    // 仅在提供了点击回调时可点击
                    if (click != null)
                        setOnClickListener { click() }
                }
            }
        }
    }
}
