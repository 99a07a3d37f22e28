package creation.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An ImageSpan whose image sits centred on the text line rather than on the baseline.
 */
class CenterAlignImageSpan : ImageSpan {

    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)

    constructor(drawable: Drawable) : super(drawable)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            // The line grows to hold the image when the image is taller than the text, spreading
            // the extra height evenly above and below.
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val imageHeight = rect.bottom - rect.top
            if (imageHeight > fontHeight) {
                val centerY = pfm.ascent + fontHeight / 2
                fm.ascent = centerY - imageHeight / 2
                fm.top = fm.ascent
                fm.descent = centerY + imageHeight / 2
                fm.bottom = fm.descent
            } else {
                fm.ascent = pfm.ascent
                fm.top = pfm.top
                fm.descent = pfm.descent
                fm.bottom = pfm.bottom
            }
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = drawable
        val fm = paint.fontMetricsInt
        // The middle of the text is halfway between ascent and descent around the baseline y.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - b.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
