/*
 * Deletes a chat item on the server, then removes the local chat data for the other party. The
 * other party is the post's target house and member, or the sender's when the target member is the
 * current user. Local data is deleted only after the server succeeds; on error the message is
 * toasted.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.ChatData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.toast

class ChatListViewModel : ViewModel() {
    fun deleteData(info: Posts) {
        val userId = AppInfo.userId
        var toHouseId = info.toHouseId
        var toUserId = info.toMemberId

        // Example: for a post from member A to the current user, toMemberId equals userId, so A's
        // houseId and memberId are used.
        if (toUserId == userId) {
            toHouseId = info.houseId
            toUserId = info.memberId
        }

        APIService.create().postsDeleteChatItem(toHouseId, toUserId, "", info.postsId).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                ChatData.deleteData(toHouseId, toUserId)
            }

            override fun onError(code: String, msg: String) {
                toast(msg)
            }

        })
    }
}
