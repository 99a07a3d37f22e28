/*
 * Drives a paged search screen that lists either houses or communities, chosen by type. search
 * requests one page for the current key, clears the list when starting from page one, adds later
 * pages to it, and reports through the loadMoreComplete callback whether the call succeeded and
 * whether more pages remain. loadType tells the screen to show content, loading, empty or error,
 * and lock is held while the agree request is pending. updateFriends and updateFriendsRemark edit
 * house entries in place and return whether anything matched, leaving the refresh to the caller.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.BuildConfig
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.Community
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.SearchHouse
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.add
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class SearchViewModel : ViewModel() {

    companion object {
        const val Type_House = 0
        const val Type_Community = 1
    }


    /**
     * 0 表示是搜索门牌记录，1 表示搜索小区记录
     */
    var type = Type_House

    var other = false


    val lock = liveData(false)
    val loadType = liveData(0) //0 内容展示，1 loading，3 empty，4 error

    val searchEnabled = liveData(false)

    val houseSearchList = liveData(arrayListOf<SearchHouse>())
    val communitySearchList = liveData(arrayListOf<Community>())

    /**
     * Sent only with house searches; community searches do not pass it.
     */
    var communityCode = ""
    /**
     * Last page number returned by the server; inside search the parameter of the same name
     * shadows it.
     */
    var pageNumber = 1L
    var key = ""


    fun setInfo(key: String) {
        this.key = key
        update(searchEnabled, key.isNotEmpty())
    }

    fun init() {
        cancelAll()
        if (type == Type_House) {
            data(houseSearchList).clear()
            update(houseSearchList)
        }
        update(loadType, 0)
    }

    fun search(pageNumber: Long, loadMoreComplete: (reset: Boolean, success: Boolean, hasNext: Boolean) -> Unit) {
        cancelAll()

        // Any requested page of 1 or lower starts over: 0 or 1 clears the list and shows loading,
        // while 2 keeps the current rows.
        val reset = pageNumber <= 1
        when (type) {
            Type_House -> {
                if (reset) {
                    data(houseSearchList).clear()
                    update(houseSearchList)
                    update(loadType, 1)
                }
                APIService.create().searchForHouse(key, pageNumber, BuildConfig.Config_PageSize, communityCode).enqueue(this, object : APICallback<BaseListData<SearchHouse>>(){
                    override fun onSuccess(code: String, result: BaseListData<SearchHouse>, msg: String) {
                        update(loadType, 0)

                        // The clear follows the page number the server returns, not the requested
                        // one, so a page-1 reply always replaces the rows.
                        if (result.pageNumber == 1L) {
                            data(houseSearchList).clear()
                        }

                        this@SearchViewModel.pageNumber = result.pageNumber
                        // Adds this page's rows to the list, passing houseId as the key to add.
                        data(houseSearchList).add(result.list) { it.house.houseId }

                        // Overrides the content state set above when the list is still empty after
                        // the merge, so the empty view shows.
                        if (data(houseSearchList).isEmpty()) {
                            update(loadType, 3)
                        }

                        // Only a reset republishes the LiveData; later pages change the list in
                        // place, and the caller learns of them through loadMoreComplete.
                        if (reset) {
                            update(houseSearchList)
                        }

                        // hasNext compares page numbers: page 2 of totalPage 3 gives true, page 3
                        // of 3 gives false.
                        loadMoreComplete(reset, true, result.pageNumber < result.totalPage)
                    }

                    override fun onError(code: String, msg: String) {
                        // Here pageNumber is the requested page, not the property; only a failed
                        // first page shows the error view, while a failed later page keeps the
                        // rows already shown.
                        if (pageNumber == 1L) {
                            update(loadType, 4)
                        }
                        toast(msg)
                        // hasNext is passed as true on failure, so loading more can be tried
                        // again.
                        loadMoreComplete(reset, false, true)
                    }
                })
            }
            Type_Community -> {
                if (reset) {
                    data(communitySearchList).clear()
                    update(communitySearchList)
                    update(loadType, 1)
                }

                APIService.create().searchForCommunity(key, pageNumber, BuildConfig.Config_PageSize).enqueue(this, object: APICallback<BaseListData<Community>>() {
                    override fun onSuccess(code: String, result: BaseListData<Community>, msg: String) {
                        update(loadType, 0)

                        if (result.pageNumber == 1L) {
                            data(communitySearchList).clear()
                        }

                        this@SearchViewModel.pageNumber = result.pageNumber
                        // Community rows are added with communityCode as their key.
                        data(communitySearchList).add(result.list) { it.communityCode }

                        if (data(communitySearchList).isEmpty()) {
                            update(loadType, 3)
                        }

                        if (reset) {
                            update(communitySearchList)
                        }

                        loadMoreComplete(reset, true, result.pageNumber < result.totalPage)
                    }

                    override fun onError(code: String, msg: String) {
                        if (pageNumber == 1L) {
                            update(loadType, 4)
                        }
                        toast(msg)
                        loadMoreComplete(reset, false, true)
                    }
                })
            }
        }
    }

    fun agree(houseId: Long) {
        update(lock, true)
        APIService.create().friendsAgreeFriendsRequest(houseId, 1).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                // Success broadcasts the houseId on the "Process_Friends_Request" event and shows
                // the server's message.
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

    /**
     * Changes only the first house with this id and does not republish houseSearchList; the caller
     * uses the returned flag to decide whether to refresh.
     */
    fun updateFriends(houseId: Long, friends: Boolean): Boolean {
        var hasUpdate = false
        data(houseSearchList).forEach {
            if (!hasUpdate && it.house.houseId == houseId) {
                it.isFriends = friends
                it.hasFriendsRequest = false
                // Accepting a friendship also sets isChain, while removing it leaves isChain
                // unchanged.
                if (friends) {
                    it.isChain = true
                }
                hasUpdate = true
            }
        }
        return hasUpdate
    }

    fun updateFriendsRemark(houseId: Long, remark: String):Boolean{
        var hasUpdate = false
        // Unlike updateFriends, every entry with this id receives the remark, and the flag is true
        // if at least one matched.
        data(houseSearchList).forEach {
            if (it.house.houseId == houseId){
                it.house.remark = remark
                hasUpdate = true
            }
        }
        return hasUpdate
    }
}
