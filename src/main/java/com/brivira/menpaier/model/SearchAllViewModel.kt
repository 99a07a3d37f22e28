/*
 * Holds the state of a combined search screen. setInfo stores the query and toggles searchEnabled,
 * and searchAll fetches house and community results in one request, then publishes them together
 * with their row counts while loadType selects the view shown. lock is raised while a friend
 * request call is pending and lowered on either outcome. updateFriends and updateFriendsRemark
 * patch one house entry in the already loaded result, so changes made elsewhere appear without a
 * new search.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.SearchListData
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class SearchAllViewModel : ViewModel() {

    /**
     * Query sent by searchAll as it stands, so setInfo must run before a search for the new text
     * to be used.
     */
    var key = ""


    /**
     * True while agree or addFriends waits for a reply; both callbacks of each call set it back to
     * false.
     */
    val lock = liveData(false)
    val loadType = liveData(0) //0 内容展示，1 loading，3 empty，4 error

    val searchEnabled = liveData(false)

    val searchListData = MutableLiveData<SearchListData>()

    val houseCount = liveData(0L)
    val communityCount = liveData(0L)


    fun setInfo(key: String) {
        this.key = key
        update(searchEnabled, key.isNotEmpty())
    }

    fun init() {
        cancelAll()
        update(searchListData, null)
        update(loadType, 0)
    }

    fun searchAll() {
        // Pending calls are cancelled and the old result dropped before loading starts, so the
        // screen shows the loading state with no stale rows.
        cancelAll()
        update(searchListData, null)
        update(loadType, 1)

        APIService.create().searchAll(key).enqueue(this, object: APICallback<SearchListData>(){
            override fun onSuccess(code: String, result: SearchListData, msg: String) {
                update(loadType, 0)

                // Counts come from each page's totalRows, the server's total, not from the size of
                // the returned lists.
                update(houseCount, result.housePage.totalRows)
                update(communityCount, result.communityPage.totalRows)
                update(searchListData, result)
            }

            override fun onError(code: String, msg: String) {
                toast(msg)
                update(loadType, 4)
            }
        })
    }

    fun agree(houseId: Long) {
        update(lock, true)
        APIService.create().friendsAgreeFriendsRequest(houseId, 1).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                // Success broadcasts the houseId on the "Process_Friends_Request" event; the
                // loaded list itself is not changed here.
                EventBus.send("Process_Friends_Request", houseId)
                update(lock, false)
                toast(msg)
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
            }
        })
    }

    fun addFriends(houseId: Long){
        update(lock, true)
        APIService.create().friendsAddFriendsRequest(houseId).enqueue(object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                update(lock, false)
                toast("请求发送成功")
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
            }
        })
    }

    fun updateFriends(houseId: Long, friends: Boolean){
        // Returns without effect when no result has been loaded yet.
        val items = searchListData.value?.housePage?.list ?: return

        items.forEach {
            // Only the first house with this id is changed and the result republished; with no
            // match nothing is republished.
            if (it.house.houseId == houseId){
                it.isFriends = friends
                it.hasFriendsRequest = false
                // Accepting a friendship also sets isChain, while removing it leaves isChain as it
                // was.
                if (friends) {
                    it.isChain = true
                }
                update(searchListData)
                return
            }
        }
    }

    fun updateFriendsRemark(houseId: Long, remark: String){
        val items = searchListData.value?.housePage?.list ?: return

        items.forEach {
            if (it.house.houseId == houseId){
                it.house.remark = remark
                update(searchListData)
                return
            }
        }
    }
}
