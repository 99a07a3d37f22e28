package creation.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch drawn as a rounded track with a round white thumb. It does not react to touches
 * itself: the screen flips it with enabled(!switchEnabled, true).
 */
class SwitchView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // The state shown
    var switchEnabled = false
        private set

    private var switchColor = 0xFF4CD964.toInt()
    private val offColor = 0xFFE5E5E5.toInt()
    // Height in px set by init; 0 follows the layout
    private var size = 0
    // 0 = off, 1 = on; animated between the two
    private var position = 0f
    private var animator: ValueAnimator? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * The track colour when on.
     */
    fun setSwitchColor(color: Int) {
        switchColor = color
        invalidate()
    }

    /**
     * Sets the switch height in px; the width is 1.75 times that.
     */
    fun init(size: Int) {
        this.size = size
        requestLayout()
        invalidate()
    }

    /**
     * Turns the switch on or off, sliding the thumb when animate is true.
     */
    fun enabled(enabled: Boolean, animate: Boolean) {
        switchEnabled = enabled
        animator?.cancel()
        val target = if (enabled) 1f else 0f
        if (animate && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(position, target).apply {
                duration = 200
                addUpdateListener {
                    position = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            position = target
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (size > 0) {
            setMeasuredDimension(
                    resolveSize((size * 1.75f).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
                    resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val h = if (size > 0) Math.min(size.toFloat(), contentHeight) else contentHeight
        val w = Math.min(h * 1.75f, contentWidth)
        if (w <= 0 || h <= 0) return
        val left = paddingLeft + (contentWidth - w) / 2
        val top = paddingTop + (contentHeight - h) / 2
        val radius = h / 2

        // Track: the off colour blends into the switch colour as the thumb moves over.
        rect.set(left, top, left + w, top + h)
        paint.style = Paint.Style.FILL
        paint.color = blend(offColor, switchColor, position)
        canvas.drawRoundRect(rect, radius, radius, paint)

        // Thumb, with a 2px gap to the track's edge.
        val gap = Math.max(2f, h / 16)
        val thumbRadius = radius - gap
        val cx = left + radius + (w - h) * position
        val cy = top + radius
        paint.color = 0x22000000
        canvas.drawCircle(cx, cy + gap / 2, thumbRadius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, thumbRadius, paint)
    }

    private fun blend(from: Int, to: Int, f: Float): Int {
        fun channel(shift: Int) = ((from shr shift and 0xFF) + ((to shr shift and 0xFF) - (from shr shift and 0xFF)) * f).toInt() shl shift
        return channel(24) or channel(16) or channel(8) or channel(0)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        position = if (switchEnabled) 1f else 0f
        super.onDetachedFromWindow()
    }
}
