/*
 * The Boolean value itself is ignored: every change asks MessageData again for the type_Out count
 * of the current house. The badge is updated in that callback only while the fragment still has
 * its view.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.widget.TextView
import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.MessageData
import creation.utils.getDp
import creation.utils.hide
import creation.utils.setDrawable
import creation.utils.show

/**
 * Shows the current house's unread count of posts from friend houses on the title bar's letter
 * badge, 99 at most.
 */
internal class RedObserver(private val fragment: ChatFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        MessageData.getMessageCount(AppInfo.userHouseId, MessageData.type_Out) { _, count ->
            val textvRedOut = fragment.view?.findViewById<TextView>(R.id.textv_red_out) ?: return@getMessageCount
            // A count of zero hides the badge.
            if (count > 0L) {
                textvRedOut.setDrawable(getDp(10).toFloat(), 0xFFF38484.toInt())
                // Example: a count of 98 reads "98", while 99 or more reads "99".
                textvRedOut.text = if (count < 99) "$count" else "99"
                textvRedOut.show()
            } else {
                textvRedOut.hide()
            }
        }
    }
}
