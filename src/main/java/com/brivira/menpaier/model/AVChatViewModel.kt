/*
 * Holds state for a one-to-one call that uses the NetEase AVChat SDK, plus LiveData for the call
 * flag and the start-time text. loadAccId uses houseId and account to look up one AccId and posts
 * it to accId.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.brivira.menpaier.data.AccId
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toJson
import creation.utils.toast
import creation.utils.update

class AVChatViewModel : ViewModel() {
    var houseId = 0L
    lateinit var account: String
    var startCallTime = 0L
    lateinit var type: String
    val call = liveData(initialValue = false)
    var startCallTimeStr = liveData(initialValue = "")
    lateinit var chatData: AVChatData

    val accId = MutableLiveData<AccId>()

    /**
     * account must be set before this call, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    fun loadAccId() {
        // The request is a one-element JSON array, for example houseId 12 and account "a1" give
        // [{"houseId":12,"accId":"a1"}].
        val json = ArrayList<HashMap<String, Any>>().also { json ->
            HashMap<String, Any>().also { item ->
                item["houseId"] = houseId
                item["accId"] = account
            }.let(json::add)
        }

        APIService.create().houseAccIdListToAvatarAndNicknameList(json.toJson())
            .enqueue(this, object : APICallback<List<AccId>>() {
                override fun onSuccess(code: String, result: List<AccId>, msg: String) {
                    // Only the first entry is used; an empty list is reported as an error.
                    result.firstOrNull()?.let { accId.update(it) } ?: onError(code, msg)
                }

                // Errors only show a toast, and accId keeps its last value.
                override fun onError(code: String, msg: String) {
                    msg.toast()
                }
            })
    }
}
