/*
 * Starts an internal audio call to the first fetched account; first() throws on an empty list.
 */
package com.brivira.menpaier.view

import com.brivira.menpaier.data.AccId

class ChatAudioStartCallback(private val outer: ChatAudioStart) : (List<AccId>) -> Unit {
    override fun invoke(it: List<AccId>) {
        AVChatActivity.start(outer.fragment.toHouseId, it.first().accId, "Type_Internal_Audio", null)
    }
}
