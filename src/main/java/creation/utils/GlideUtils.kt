/*
 * Starts a Glide load into an ImageView only while the view's Activity is not destroyed.
 */
package creation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import creation.app.Activity
import creation.app.GlideRequest

fun GlideRequest<Drawable>.intoView(view: ImageView) {
    val context: Context? = view.context
    if (context != null) {
        try {
            // If the view's context does not lead to a creation.app.Activity, this throws; the
            // error is printed and no load starts.
            val activity: Activity = context.toActivity()
            if (!activity.isDestroyed) {
                into(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
