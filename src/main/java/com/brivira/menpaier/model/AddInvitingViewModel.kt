/*
 * Sends either a friend request or a phone-number invitation, chosen by type, and reports the
 * outcome through lock, addSuccess and toasts. Before calling add, the caller sets type and the
 * fields it uses: houseId and source for a friend request, phone for an invitation, plus the note
 * via setInfo. A successful invitation also broadcasts the invited phone number on the event bus.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService

import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class AddInvitingViewModel : ViewModel() {

    /**
     * Values for type. The three invitation kinds pass 1, 2 and 3 to preAdd, the same numbers as
     * their constants.
     */
    companion object {
        const val Type_AddFriends = 0
        const val Type_HouseInviting = 1
        const val Type_FriendsInviting = 2
        const val Type_CommunityInviting = 3
    }

    var houseId = 0L
    var source = 0L
    var type = 0

    /**
     * True from the start of add until either callback runs, so the view can block repeated
     * submits.
     */
    val lock = liveData(false)
    val addSuccess = liveData(false)
    /**
     * Suggested note, built once when the model is created, from the room of the current house.
     */
    val hint = "我是${AppInfo.currentHouse.data().house.room}"
    var phone = ""
    var text = ""
    fun setInfo(text: String) {
        this.text = text
    }

    fun add() {
        // A note made only of whitespace is sent as an empty string; any other text is sent
        // unchanged.
        var note = if (text.isBlank()) "" else text
        lock.update(true)
        when (type) {
            // A friend request goes to friendsAddFriends with houseId and source, and unlike the
            // invitation branches it publishes no event.
            Type_AddFriends -> APIService.create().friendsAddFriends(houseId, source, note, "").enqueue(this, object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    addSuccess.update(true)
                    lock.update(false)
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    lock.update(false)
                    toast(msg)
                }
            })
            Type_HouseInviting -> APIService.create().preAdd(phone, 1, note).enqueue(this, object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    // Subscribers to Inviting_Phone receive the invited number only after the
                    // server has accepted the invitation.
                    EventBus.send("Inviting_Phone", this@AddInvitingViewModel.phone)

                    addSuccess.update(true)
                    lock.update(false)
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    lock.update(false)
                    toast(msg)
                }
            })
            Type_FriendsInviting -> APIService.create().preAdd(phone, 2, note).enqueue(this, object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    EventBus.send("Inviting_Phone", this@AddInvitingViewModel.phone)

                    addSuccess.update(true)
                    lock.update(false)
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    lock.update(false)
                    toast(msg)
                }
            })
            Type_CommunityInviting -> APIService.create().preAdd(phone, 3, note).enqueue(this, object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    EventBus.send("Inviting_Phone", this@AddInvitingViewModel.phone)

                    addSuccess.update(true)
                    lock.update(false)
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    lock.update(false)
                    toast(msg)
                }
            })
        }
    }
}
