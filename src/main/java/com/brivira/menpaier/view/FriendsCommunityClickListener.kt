package com.brivira.menpaier.view

import android.content.Intent
import android.view.View

class FriendsCommunityClickListener(private val homeActivity: HomeActivity, private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.requireContext(), FriendsCommunityActivity::class.java)
        // Passes a fixed int under "check", then closes the dialog view.
        intent.putExtra("check", 2131231041)
        fragment.startActivity(intent)
        homeActivity.removeDialogView()
    }
}
