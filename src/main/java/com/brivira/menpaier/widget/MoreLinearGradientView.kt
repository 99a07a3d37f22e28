/*
 * Paints a vertical gradient over the whole view after its normal drawing. The colour runs from
 * the first colorArray entry at the top to white at mid-height, and CLAMP keeps the lower half
 * plain white.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class MoreLinearGradientView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : View(context, attributeSet) {
    private val paint = Paint()
    private val colorArray = intArrayOf(0x32FFFFFF, Color.WHITE)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The shader is rebuilt on every draw, so it always matches the current width and height.
        paint.shader = LinearGradient(
            width / 2f, 0f, width / 2f, height / 2f,
            colorArray, null, Shader.TileMode.CLAMP
        )

        canvas.drawRect(
            0f, 0f,
            width.toFloat(), height.toFloat(), paint
        )
    }
}
