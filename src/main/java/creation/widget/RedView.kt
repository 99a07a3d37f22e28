package creation.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView

/**
 * The unread badge while it is being dragged: drawn over the whole window, a copy of the badge
 * follows the finger, tied to a shrinking dot at the badge's place by a stretching neck. Dragged
 * further than the break distance the neck snaps; let go there, the badge disappears.
 */
@SuppressLint("ViewConstructor")
class RedView(context: Context,
              private val text: String,
              private val textColor: Int,
              private val redColor: Int,
              private val radius: Float,
              private val badgeWidth: Float,
              private val badgeHeight: Float) : View(context) {

    // Centre of the badge's own place and of the dragged copy, in this view's coordinates
    val origin = PointF()
    val drag = PointF()
    // Once the neck has snapped it stays snapped until the badge is let go
    var broken = false
        private set

    // The neck snaps past this distance
    val breakDistance = radius * 8

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()

    fun distance(): Float = Math.hypot((drag.x - origin.x).toDouble(), (drag.y - origin.y).toDouble()).toFloat()

    fun moveTo(x: Float, y: Float) {
        drag.set(x, y)
        if (distance() > breakDistance) {
            broken = true
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = redColor
        paint.style = Paint.Style.FILL
        val distance = distance()
        if (!broken && distance > 0) {
            // The dot left behind shrinks from the badge's radius to a third of it at the break.
            val dotRadius = radius * (1 - 2f / 3 * Math.min(1f, distance / breakDistance))
            canvas.drawCircle(origin.x, origin.y, dotRadius, paint)
            drawNeck(canvas, dotRadius, distance)
        }
        // The dragged copy of the badge
        rect.set(drag.x - badgeWidth / 2, drag.y - badgeHeight / 2, drag.x + badgeWidth / 2, drag.y + badgeHeight / 2)
        canvas.drawRoundRect(rect, badgeHeight / 2, badgeHeight / 2, paint)
        paint.color = textColor
        paint.textSize = radius
        paint.textAlign = Paint.Align.CENTER
        val fm = paint.fontMetrics
        canvas.drawText(text, drag.x, drag.y - (fm.ascent + fm.descent) / 2, paint)
    }

    // Two quadratic curves bent towards the midpoint join the tangent points of both circles.
    private fun drawNeck(canvas: Canvas, dotRadius: Float, distance: Float) {
        val dragRadius = Math.min(badgeHeight / 2, radius)
        val sin = (drag.y - origin.y) / distance
        val cos = (drag.x - origin.x) / distance
        val midX = (origin.x + drag.x) / 2
        val midY = (origin.y + drag.y) / 2
        path.reset()
        path.moveTo(origin.x - dotRadius * sin, origin.y + dotRadius * cos)
        path.quadTo(midX, midY, drag.x - dragRadius * sin, drag.y + dragRadius * cos)
        path.lineTo(drag.x + dragRadius * sin, drag.y - dragRadius * cos)
        path.quadTo(midX, midY, origin.x + dotRadius * sin, origin.y - dotRadius * cos)
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Touch listener for a badge TextView: a drag lifts the badge into a RedView over the window.
     * onReset is called when it is let go near its place (after it sprang back) and onDisappear
     * when it is let go past the break distance, with the centre it was dropped at.
     */
    open class RedViewListener(private val context: Context,
                               private val view: TextView,
                               private val text: String,
                               private val textColor: Int,
                               private val redColor: Int,
                               private val radius: Float) : View.OnTouchListener {

        private var redView: RedView? = null
        private var container: ViewGroup? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val root = view.rootView as? ViewGroup ?: return false
                    // The list or pager under the badge must not take the gesture over.
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    val redView = RedView(context, text, textColor, redColor, radius, view.width.toFloat(), view.height.toFloat())
                    val rootLocation = IntArray(2)
                    root.getLocationOnScreen(rootLocation)
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    redView.origin.set(location[0] - rootLocation[0] + view.width / 2f, location[1] - rootLocation[1] + view.height / 2f)
                    redView.drag.set(redView.origin)
                    root.addView(redView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    this.redView = redView
                    this.container = root
                    view.visibility = View.INVISIBLE
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val redView = redView ?: return false
                    val rootLocation = IntArray(2)
                    container?.getLocationOnScreen(rootLocation)
                    redView.moveTo(event.rawX - rootLocation[0], event.rawY - rootLocation[1])
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val redView = redView ?: return false
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                    if (event.actionMasked == MotionEvent.ACTION_UP && redView.broken && redView.distance() > redView.breakDistance) {
                        onDisappear(PointF(redView.drag.x, redView.drag.y))
                    } else {
                        // Springs back to its place first.
                        val from = PointF(redView.drag.x, redView.drag.y)
                        val animator = ValueAnimator.ofFloat(0f, 1f)
                        animator.duration = 200
                        animator.interpolator = OvershootInterpolator(3f)
                        animator.addUpdateListener {
                            val f = it.animatedValue as Float
                            redView.drag.set(from.x + (redView.origin.x - from.x) * f, from.y + (redView.origin.y - from.y) * f)
                            redView.invalidate()
                        }
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                onReset()
                            }
                        })
                        animator.start()
                    }
                    return true
                }
            }
            return false
        }

        private fun removeRedView() {
            redView?.let { container?.removeView(it) }
            redView = null
            container = null
        }

        /**
         * The badge is back at its place and shown again.
         */
        open fun onReset() {
            removeRedView()
            view.visibility = View.VISIBLE
        }

        /**
         * The badge was dropped away from its place and stays hidden.
         */
        open fun onDisappear(dragCenter: PointF) {
            removeRedView()
            view.visibility = View.GONE
        }
    }
}
