/*
 * Same flow as the audio start, but for video: it calls hideMore(true) first. Source "3" fetches
 * account ids and continues in ChatVideoStartCallback. Sources "1" and "2" open team selection
 * without the isAudio extra.
 */
package com.brivira.menpaier.view

import android.content.Intent

class ChatVideoStart(val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideMore(true)
        if (fragment.vm.source == "3") {
            fragment.vm.getAccId(arrayListOf(fragment.vm.toMemberId), ChatVideoStartCallback(this))
        } else if (fragment.vm.source == "1" || fragment.vm.source == "2") {
            val intent = Intent(fragment.activityContext, AVTeamSelectActivity::class.java)
            intent.putExtra("houseId", fragment.vm.toHouseId)
            intent.putExtra("title", fragment.title)
            fragment.startActivity(intent)
        }
    }
}
