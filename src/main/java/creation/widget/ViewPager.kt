package creation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * ViewPager that survives the "pointerIndex out of range" IllegalArgumentException that the
 * support ViewPager throws when its pages handle multi-touch zooming themselves.
 */
class ViewPager : android.support.v4.view.ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
