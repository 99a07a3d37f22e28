/*
 * Top-level Kotlin helpers for views. Factory functions build rounded, stroked or arc drawables,
 * and the View.setDrawable overloads assign the result as the background. Other helpers cancel an
 * in-progress gesture, hand out generated view ids from one shared atomic counter, collect leaf
 * views, find the nearest data binding, throttle clicks, toggle visibility, and size a text view
 * as a rounded count badge.
 */
package creation.utils

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.ArcShape
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import creation.app.Activity
import creation.app.App
import creation.widget.RedView
import java.util.concurrent.atomic.AtomicInteger

/**
 * Takes one radius per corner, in top-left, top-right, bottom-right, bottom-left order, and
 * duplicates each for x and y. The array needs at least four entries. For example, [8, 8, 0, 0]
 * rounds only the top corners.
 */
fun getDrawable(radius: FloatArray, color: Int): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.setStroke(0, 0)
    drawable.setColor(color)
    drawable.cornerRadii = floatArrayOf(
            radius[0], radius[0], radius[1], radius[1],
            radius[2], radius[2], radius[3], radius[3])
    drawable.mutate()
    return drawable
}

fun getDrawable(radius: Float, color: Int): GradientDrawable = getDrawable(floatArrayOf(radius, radius, radius, radius), color)

fun getDrawable(width: Int, radius: Float, backgroundColor: Int, strokeColor: Int): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.setStroke(width, strokeColor)
    drawable.setColor(backgroundColor)
    drawable.cornerRadius = radius
    return drawable


}

fun getStrokeDrawable(width: Int, radius: Float, color: Int): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.setStroke(width, color)
    drawable.setColor(Color.TRANSPARENT)
    drawable.cornerRadius = radius
    return drawable
}

/**
 * ArcShape treats its second argument as a sweep, so end is measured from start. For example,
 * start = -90 and end = 90 fills the quarter wedge from twelve o'clock to three o'clock.
 */
fun getArcDrawable(start: Int, end: Int, color: Int): ShapeDrawable {
    val drawable = ShapeDrawable(ArcShape(start.toFloat(), end.toFloat()))
    drawable.paint.color = color
    drawable.paint.style = Paint.Style.FILL
    return drawable
}

fun Context.color(id: Int) = ContextCompat.getColor(this, id)

/**
 * getDimensionPixelOffset truncates the dimension to whole pixels.
 */
fun Context.dimension(id: Int) = resources.getDimensionPixelOffset(id)

/**
 * Sends ACTION_CANCEL to the most recent activity's content view, so a gesture still in progress
 * is dropped before the dialog appears. With no activity, the dialog is simply shown.
 */
fun AlertDialog.Builder.showAndCancelTouchEvent() {
    App.lastActivity()?.let {
        val decorView = it.window.decorView
        val content = decorView.findViewById<FrameLayout>(android.R.id.content)
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0))
    }
    show()
}

fun Context.cancelTouchEvent() {
    App.lastActivity()?.let {
        val decorView = it.window.decorView
        val content = decorView.findViewById<FrameLayout>(android.R.id.content)
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0))
    }
}

fun View.cancelTouchEvent() {
    this.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0))
}

// Shared counter so that every call hands out a new id in 1..0xFFFFFF
private val nextGeneratedId = AtomicInteger(1)

/**
 * A compare-and-set loop retries when another thread advances the counter first. The view gets the
 * value that was read, and the counter wraps after 0xFFFFFF back to 1. For example, a read of
 * 0xFFFFFF assigns that id and resets the counter to 1.
 */
fun View.makeId() {
    val integer = nextGeneratedId
    while (true) {
        val id = integer.get()
        var newId = id + 1
        if (newId > 0xFFFFFF) newId = 1
        if (integer.compareAndSet(id, newId)) {
            this.id = id
            return
        }
    }
}

fun View.setDrawable(drawable: Drawable) {
    this.background = drawable
}

fun View.setDrawable(radius: FloatArray, color: Int) = setDrawable(getDrawable(radius, color))

fun View.setDrawable(radius: Float, color: Int) = setDrawable(getDrawable(radius, color))

fun View.setDrawable(width: Int, radius: Float, backgroundColor: Int, strokeColor: Int) = setDrawable(getDrawable(width, radius, backgroundColor, strokeColor))

fun View.setStrokeDrawable(width: Int, radius: Float, color: Int) = setDrawable(getStrokeDrawable(width, radius, color))

fun View.setArcDrawable(start: Int, end: Int, color: Int) = setDrawable(getArcDrawable(start, end, color))


/**
 * StateListDrawable picks the first matching entry. Disabled is checked first, and pressed must
 * come before plain enabled, otherwise the pressed drawable would never match.
 */
fun View.setStateListDrawable(enabled: Drawable, pressed: Drawable, disabled: Drawable) {
    val drawable = StateListDrawable()
    drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabled)
    drawable.addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), pressed)
    drawable.addState(intArrayOf(android.R.attr.state_enabled), enabled)
    setDrawable(drawable)
}

fun View.getChildList(): List<View> = getChildList(false)

/**
 * Returns only non-ViewGroup descendants in depth-first order, because the recursion passes false.
 * Nested groups themselves are never listed. A leaf view with addRoot false yields an empty list.
 */
fun View.getChildList(addRoot: Boolean): List<View> {
    val list = mutableListOf<View>()
    if (addRoot) {
        list.add(this)
    }

    if (this is ViewGroup) {
        for (index in 0 until this.childCount) {
            val child = this.getChildAt(index)
            if (child is ViewGroup) {
                list.addAll(child.getChildList(false))
            } else {
                list.add(child)
            }
        }
    }
    return list
}


/**
 * Climbs the parent chain to the first view with a binding. The cast is unchecked, so asking for
 * the wrong T fails where the result is used. Returns null when no ancestor has a binding.
 */
fun <T : ViewDataBinding> View.dataBinding(): T? {
    val binding = DataBindingUtil.getBinding<ViewDataBinding>(this)
    if (binding != null) {
        return binding as T
    }
    val parent = this.parent
    if (parent != null && parent is View) {
        return parent.dataBinding()
    }
    return null
}

fun View.touchHideKeyBoard() {
    // Yields null, and so does nothing on touch, when the context is not a creation.app.Activity.
    val activity: Activity? = this.context as? Activity
    this.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                activity?.hideKeyBoard()
            }
            // Returning false leaves the touch to the view's normal handling.
            return false
        }

    })
}

/**
 * previousTime belongs to this listener only and starts at 0, so the first click always fires.
 * With a 500 ms interval, clicks at 0 and 600 fire but one at 300 is dropped. Dropped clicks do
 * not restart the window.
 */
fun View.setOnClickListener(timeInterval: Int, onClickListener: (View) -> Unit) {
    var previousTime = 0L
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - previousTime >= timeInterval) {
                previousTime = now
                onClickListener(v)
            }
        }

    })
}

fun View.setSelectableItemBackground() {
    val typedArray = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
    background = typedArray.getDrawable(0)
    // The typed array must be recycled after the drawable is read.
    typedArray.recycle()
}


fun View.show(show: Boolean) {
    if (show) {
        this.show()
    } else {
        this.hide()
    }
}

fun View.show() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * GONE also removes the view's space from layout.
 */
fun View.hide() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}



fun EditText.setMaxLengthFilter(maxLength: Int, hint: () -> Unit) {
    this.filters = arrayOf(MaxLengthFilter(maxLength, hint))
}

/**
 * The text size equals radius, and the height is two radii. Beyond three characters, each extra
 * character adds 0.4 × radius to the half-width. With radius 20, "12345" gives (20 + 2 × 8) × 2 =
 * 72 px wide and 40 px high, while "12" gives a 40 × 40 circle. The view must already have
 * layoutParams.
 */
fun TextView.setRed(text: String, textColor: Int, redColor: Int, radius: Float) {
    this.text = text
    setTextColor(textColor)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, radius)
    gravity = Gravity.CENTER
    this.setDrawable(radius, redColor)
    val layoutParams = this.layoutParams
    if (text.length > 3) {
        layoutParams.width = (radius + (text.length - 3) * (radius * 0.4f)).toInt() * 2
    } else {
        layoutParams.width = (radius.toInt()) * 2
    }
    layoutParams.height = (radius * 2).toInt()
    this.requestLayout()
}

fun TextView.setRed(text: String, textColor: Int, redColor: Int, radius: Float, disappear: () -> Unit) {
    this.setRed(text, textColor, redColor, radius)
    // The drag listener re-shows the badge when it snaps back, and calls disappear after the
    // superclass handles a dismissal.
    this.setOnTouchListener(object : RedView.RedViewListener(context, this, text, textColor, redColor, radius) {

        override fun onReset() {
            super.onReset()
            this@setRed.show()
        }

        override fun onDisappear(dragCenter: PointF) {
            super.onDisappear(dragCenter)
            disappear()
        }
    })
}

/**
 * attachToParent is false, so the group's layout params are applied but the caller must add the
 * root view itself.
 */
infix fun ViewGroup.inflate(layoutId: Int): View = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, this, false).root
