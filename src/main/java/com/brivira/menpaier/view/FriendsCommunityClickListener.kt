/*
 * On click, launches FriendsCommunityActivity from the fragment's context. It passes the
 * radio_community view id as an int extra under the key "check".
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.view.View
import com.brivira.menpaier.R

class FriendsCommunityClickListener(private val homeActivity: HomeActivity, private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireContext throws if the fragment is not attached when the click arrives.
        val intent = Intent(fragment.requireContext(), FriendsCommunityActivity::class.java)
        // Opens on the community tab, then closes the dialog view.
        intent.putExtra("check", R.id.radio_community)
        fragment.startActivity(intent)
        homeActivity.removeDialogView()
    }
}
