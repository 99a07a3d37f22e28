/*
 * Loads a drawable by resource id, passing a null theme to the two-argument overload from Lollipop
 * on.
 */
package creation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

fun Context.drawable(id : Int) : Drawable{
	return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		getResources().getDrawable(id)
	else
		getResources().getDrawable(id, null)
}
