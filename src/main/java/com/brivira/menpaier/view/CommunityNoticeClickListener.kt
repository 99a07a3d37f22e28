/*
 * On click, stores the opposite of the communityNotice value captured at construction and then
 * removes the dialog view. Repeated clicks write the same value.
 */
package com.brivira.menpaier.view

import android.view.View
import com.brivira.menpaier.data.AppInfo

class CommunityNoticeClickListener(
    private val communityNotice: Boolean,
    private val homeActivity: HomeActivity,
    private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        AppInfo.updateCommunityNotice(!communityNotice)
        homeActivity.removeDialogView()
    }
}
