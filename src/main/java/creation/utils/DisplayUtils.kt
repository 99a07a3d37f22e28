package creation.utils

import android.content.Context
import android.util.TypedValue
import creation.app.App

private val density: Float get() = App.Context.resources.displayMetrics.density

/**
 * dp to px, rounded; a size above 0 gives at least 1 px.
 */
fun getDp(dp: Int): Int = getDp(dp.toFloat())

fun getDp(dp: Float): Int {
    val px = dp * density
    if (px == 0f) return 0
    val rounded = (px + if (px > 0) 0.5f else -0.5f).toInt()
    return if (rounded == 0) (if (px > 0) 1 else -1) else rounded
}

@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)

@JvmName("floatGetDp")
fun Float.getDp(): Float = this * density

val Float.dp: Float
    @JvmName("floatDp") get() = this * density

/**
 * sp to px, rounded.
 */
fun getSp(sp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), App.Context.resources.displayMetrics) + 0.5f).toInt()

/**
 * Width of the screen in px.
 */
fun getAppWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("contextGetAppWidth")
fun Context.getAppWidth(): Int = getAppWidth(this)

val Context.appWidth: Int
    @JvmName("contextAppWidth") get() = getAppWidth(this)

/**
 * Height of the screen in px.
 */
fun getAppHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

@JvmName("contextGetAppHeight")
fun Context.getAppHeight(): Int = getAppHeight(this)

/**
 * Height of the system status bar in px, 0 when the system has none.
 */
fun statusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

@JvmName("contextStatusBarHeight")
fun Context.statusBarHeight(): Int = statusBarHeight(this)
