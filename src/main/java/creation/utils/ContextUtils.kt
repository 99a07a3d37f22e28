/*
 * Extension functions find the Activity behind a Context and open a web address from it.
 */
package creation.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

fun <T> Context.toActivity(): T {
    var context = this
    // Unwraps ContextWrapper layers through baseContext until an Activity appears. A Context with
    // no Activity beneath ends in IllegalStateException. The cast to T is unchecked, so a wrong T
    // fails where the caller uses the result.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context as T
        }
        context = context.baseContext
    }
    throw IllegalStateException("The MediaRouteButton's Context is not an Activity.")
}

/**
 * 打开网页
 */
fun Context.openUrl(url: String) {
    // This call sits outside the try, so a Context with no Activity throws here, while failures to
    // start the Activity below are only printed.
    val activity: Activity = this.toActivity()
    try {
        var address = if (url.indexOf("http://", ignoreCase = false) == 0
                || url.indexOf("https://", ignoreCase = false) == 0) {
            url
        } else {
            "http://" + url
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
