/*
 * Draws a column of 27 keys and maps the finger's y position to one of them. onMeasure asks for
 * 1.4 font spacings per key, but onDraw and onTouchEvent both divide the height the view actually
 * gets evenly through itemHeight(), so drawing and hit-testing agree. touchIndex is the shared
 * state: touch events set it, onDraw highlights that key and tints the background, and UP or
 * CANCEL resets it to -1.
 */
package creation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * The A-Z side bar of an address book: the letters A to Z and "#" in a column. Touching or sliding
 * over it reports the key under the finger each time that key changes.
 */
class IndexView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The keys are A to Z, then "#"; touchIndex is a position in this list.
     */
    private val keys = ('A'..'Z').map { it.toString() } + "#"

    private var indexChangedListener: ((String) -> Unit)? = null
    // The key under the finger, -1 when not touched
    private var touchIndex = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val textColor = 0xFF666666.toInt()
    private val touchTextColor = 0xFF333333.toInt()
    private val touchBackground = 0x22000000

    fun setIndexChangedListener(listener: (String) -> Unit) {
        indexChangedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wraps to one letter width plus padding, and as many lines as there are keys.
        val itemHeight = paint.fontSpacing * 1.4f
        // Twice the width of "W" leaves room around the widest letter.
        val desiredWidth = (paint.measureText("W") * 2).toInt() + paddingLeft + paddingRight
        val desiredHeight = (itemHeight * keys.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (touchIndex >= 0) {
            canvas.drawColor(touchBackground)
        }
        val itemHeight = itemHeight()
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val fm = paint.fontMetrics
        keys.forEachIndexed { index, key ->
            val centerY = paddingTop + itemHeight * index + itemHeight / 2
            paint.color = if (index == touchIndex) touchTextColor else textColor
            paint.isFakeBoldText = index == touchIndex
            // Subtracting the middle of ascent and descent centres the glyph on centerY; with
            // ascent -30 and descent 8, the baseline sits 11 px below centerY.
            canvas.drawText(key, x, centerY - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    private fun itemHeight(): Float = (height - paddingTop - paddingBottom) / keys.size.toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // This keeps a scrolling parent from taking over the slide.
                parent?.requestDisallowInterceptTouchEvent(true)
                val itemHeight = itemHeight()
                // Before layout, or when padding takes all the height, this is 0 or less and
                // nothing is reported.
                if (itemHeight > 0) {
                    // With a height of 540 and no padding, each key gets 20 px, so y = 105 gives 5
                    // ("F"). A finger dragged below the bar gives y = 600, which is clamped to 26
                    // ("#").
                    val index = Math.max(0, Math.min(keys.size - 1, ((event.y - paddingTop) / itemHeight).toInt()))
                    // Further MOVE events over the same key do not call the listener again.
                    if (index != touchIndex) {
                        touchIndex = index
                        invalidate()
                        indexChangedListener?.invoke(keys[index])
                    }
                }
            }
            // Releasing clears the highlight but does not notify the listener.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchIndex = -1
                invalidate()
            }
        }
        // Every event is consumed, so MOVE and UP keep arriving here.
        return true
    }
}
