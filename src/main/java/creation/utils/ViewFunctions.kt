package creation.utils

import android.content.Context
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import creation.app.GlideRequest

/**
 * Plain-call forms of the extensions in ViewUtils.kt, Resources.kt and GlideUtils.kt, and the
 * view members those files lack.
 */

fun inflate(parent: ViewGroup, layoutId: Int): View = parent.inflate(layoutId)

fun <T : ViewDataBinding> dataBinding(view: View): T? = view.dataBinding()

fun color(context: Context, id: Int): Int = context.color(id)

fun dimension(context: Context, id: Int): Int = context.dimension(id)

fun drawable(context: Context, id: Int): Drawable = context.drawable(id)

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun cancelTouchEvent(view: View) = view.cancelTouchEvent()

fun touchHideKeyBoard(view: View) = view.touchHideKeyBoard()

fun View.setDrawable(radius: Int, color: Int) = setDrawable(radius.toFloat(), color)

/**
 * The leaf views under this view, as getChildList() gives them.
 */
val View.childList: List<View>
    get() = getChildList()

fun intoView(request: GlideRequest<Drawable>, view: ImageView) = request.intoView(view)
