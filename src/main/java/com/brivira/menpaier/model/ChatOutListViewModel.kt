/*
 * Sends two server requests for a chat-out list: deleting the chat item tied to a post, and
 * agreeing to a friend request. Both go through enqueue bound to this view model, and any error
 * shows the server message as a toast. Only a successful delete changes local state, by removing
 * the entry in ChatOutData.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.ChatOutData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.toast

class ChatOutListViewModel : ViewModel() {
    
    fun deleteData(toHouseId: Long, info: Posts) {
        // Only the post id comes from info; the second and third arguments are fixed at 0 and an
        // empty string.
        enqueue(APIService.create().postsDeleteChatItem(toHouseId, 0, "", info.postsId), life = this,
                cb = object :
                        APICallback<Null>() {
                    override fun onSuccess(code: String, result: Null, msg: String) {
                        // The local entry is removed only after the server confirms, so a failed
                        // request leaves the list unchanged.
                        ChatOutData.deleteData(toHouseId, "0")
                    }

                    override fun onError(code: String, msg: String) {
                        msg.toast()
                    }
                })
    }
    
    fun agree(toHouseId: Long) {
        // The second argument is always 1.
        enqueue(APIService.create().friendsAgreeFriendsRequest(toHouseId, 1), life = this, cb = object :
                APICallback<Null>() {
            override fun onError(code: String, msg: String) {
                msg.toast()
            }
            
            override fun onSuccess(code: String, result: Null, msg: String) {
            }
        })
    }
}
