/*
 * Draws a centered-text button whose background is a rounded state-list drawable built from three
 * ARGB colors, one each for the enabled, pressed and disabled states, plus a corner radius. The
 * color presets all go through setColors, which stores the colors and rebuilds the drawable;
 * setRadiu stores a requested radius. The radius actually used is computed only in onMeasure, and
 * every rebuild calls requestLayout, so a change takes its final shape after the next measure
 * pass.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import creation.utils.getDrawable
import creation.utils.setStateListDrawable

class SubmitButton constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    /**
     * ARGB color ints for the three states; they stay 0 only until init runs colorDfault.
     */
    private var pressed: Int = 0
    private var disabled: Int = 0
    private var enabled: Int = 0
    private var radius: Float = 0f
    /**
     * Zero or negative means the radius is derived from the measured height.
     */
    private var requestedRadius: Float = 0f

    init {
        gravity = Gravity.CENTER
        colorDfault()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a measured height of 96 px gives a radius of 48, so the ends are half-circles;
        // a requestedRadius of 10 gives 10 whatever the height.
        radius = if (requestedRadius > 0) requestedRadius else (measuredHeight / 2).toFloat()
        setStateListDrawable()
    }

    private fun setStateListDrawable() {
        val enableDrawable = getDrawable(radius, enabled)
        val pressedDrawable = getDrawable(radius, pressed)
        val disabledDrawable = getDrawable(radius, disabled)
        setStateListDrawable(enableDrawable, pressedDrawable, disabledDrawable)
        // The layout request makes onMeasure run again and recompute radius, which is how a new
        // requestedRadius reaches the drawable.
        requestLayout()
    }

    private fun setColors(@ColorInt enabled: Int, @ColorInt pressed: Int, @ColorInt disabled: Int) {
        this.enabled = enabled
        this.pressed = pressed
        this.disabled = disabled
        setStateListDrawable()
    }

    fun setRadiu(radiu: Float) {
        this.requestedRadius = radiu
        setStateListDrawable()
    }

    /**
     * The pressed and disabled colors keep the RGB and lower the alpha to 0xC0 (about 75%) and
     * 0x80 (about 50%).
     */
    fun colorDfault() = setColors(0xff67DE93.toInt(), 0xC067DE93.toInt(), 0x8067DE93.toInt())

    /**
     * All three states share one color, so pressing or disabling leaves the background unchanged.
     */
    fun colorSend() = setColors(0xff67DE93.toInt(), 0xff67DE93.toInt(), 0xff67DE93.toInt())

    fun color999999() = setColors(0xff999999.toInt(), 0x80999999.toInt(), 0xffCCCCCC.toInt())

    fun colorFriends() = setColors(0xffFFCC60.toInt(), 0xC0FFCC60.toInt(), 0xffE0E0E0.toInt())

    fun colorF7B348() = setColors(0xffF7B348.toInt(), 0xC0F7B348.toInt(), 0xffCCCCCC.toInt())

    fun color523E34() = setColors(0xff523E34.toInt(), 0xC0523E34.toInt(), 0xffCCCCCC.toInt())

    fun colorFFCC60() = setColors(0xffFFCC60.toInt(), 0xC0FFCC60.toInt(), 0xffCCCCCC.toInt())

    fun colorFFFFFF() = setColors(0xFFFFFFFF.toInt(), 0x80FFFFFF.toInt(), 0xffCCCCCC.toInt())
}
