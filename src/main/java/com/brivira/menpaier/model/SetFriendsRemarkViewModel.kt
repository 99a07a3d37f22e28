/*
 * Sends a remark for a friend's house to the server. setInfo stores the remark, and setRemark
 * locks, calls friendsSetRemark, then on success broadcasts "Set_Friend_Remark" and sets
 * setRemarkSuccess before unlocking.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class SetFriendsRemarkViewModel : ViewModel() {

    val lock: MutableLiveData<Boolean> = liveData(false)
    val setRemarkSuccess: MutableLiveData<Boolean> = liveData(false)

    var houseId: Long = 0
    var remark: String = ""

    fun setInfo(remark: String) {
        // Trimming happens here, so " abc " is sent as "abc"; an empty remark is not rejected.
        this.remark = remark.trim()
    }

    fun setRemark() {
        update(lock, true)
        val call = APIService.create().friendsSetRemark(houseId, remark)
        call.enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                toast(msg)
                // The payload holds houseId then remark, read when the response arrives.
                EventBus.send("Set_Friend_Remark", arrayOf(houseId, remark))

                update(setRemarkSuccess, true)
                update(lock, false)
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
            }
        })
    }

}
