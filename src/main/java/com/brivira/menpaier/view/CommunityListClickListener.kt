/*
 * On click, opens CommunityListActivity using the fragment's context and then calls
 * removeDialogView on the home activity.
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.view.View

class CommunityListClickListener(private val homeActivity: HomeActivity, private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.requireContext(), CommunityListActivity::class.java)
        fragment.startActivity(intent)
        homeActivity.removeDialogView()
    }
}
