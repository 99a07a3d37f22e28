/*
 * Starts an audio action from the chat screen: it first calls hideMore(true), then branches on the
 * view model's source string.
 */
package com.brivira.menpaier.view

import android.content.Intent

class ChatAudioStart(val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideMore(true)
        // For source "3", the account ids for toMemberId are fetched and the call continues in
        // ChatAudioStartCallback. For "1" or "2", a team selection screen opens with isAudio set
        // to true. Any other source does nothing after hideMore.
        if (fragment.vm.source == "3") {
            fragment.vm.getAccId(arrayListOf(fragment.vm.toMemberId), ChatAudioStartCallback(this))
        } else if (fragment.vm.source == "1" || fragment.vm.source == "2") {
            val intent = Intent(fragment.activityContext, AVTeamSelectActivity::class.java)
            intent.putExtra("houseId", fragment.vm.toHouseId)
            intent.putExtra("title", fragment.title)
            intent.putExtra("isAudio", true)
            fragment.startActivity(intent)
        }
    }
}
