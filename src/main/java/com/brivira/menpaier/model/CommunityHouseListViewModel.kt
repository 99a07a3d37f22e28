/*
 * Keeps a paged list of houses for one community code and shows a locally cached copy before
 * refreshing it from the server. For page one, loadData reads the cached rows on a background
 * task, restores them into houseSearchList, and only then sends the search request. Later pages go
 * straight to the request. Each successful page, friend change or remark change writes the whole
 * list back through cacheData. isLoadData allows only one load at a time, and communityCode must
 * be set first because it keys both the query and the cache.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.BuildConfig
import com.brivira.menpaier.app.App
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.SearchHouse
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.Task
import creation.utils.add
import creation.utils.data
import creation.utils.gson
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class CommunityHouseListViewModel : ViewModel() {

    var houseId: Long = 0

    var isLoadData = false

    val loadType = liveData(0)

    val houseSearchList = liveData(ArrayList<SearchHouse>())

    val listCount = liveData("邻居列表 (0)")

    var pageNumber: Long = 1
    val lock = liveData(false)
    var community = ""
    var communityCode = ""

    /**
     * loadMoreComplete receives three flags: whether this was a first-page load, whether the
     * request succeeded, and whether more pages may follow.
     */
    fun loadData(pageNumber: Long, loadMoreComplete: (Boolean, Boolean, Boolean) -> Unit) {
        val firstPage = pageNumber <= 1
        // A call made while another load is running returns at once, and only a first-page call is
        // answered, with (false, true, false).
        if (isLoadData) {
            if (firstPage) {
                loadMoreComplete(false, true, false)
            }
            return
        }
        isLoadData = true
        val function = {
            if (houseSearchList.data.isEmpty()) {
                loadType.update(1)
            }
            APIService.create().searchForHouse(pageNumber, BuildConfig.Config_PageSize, communityCode).enqueue(this, object : APICallback<BaseListData<SearchHouse>>() {

                override fun onSuccess(code: String, result: BaseListData<SearchHouse>, msg: String) {
                    isLoadData = false
                    loadType.update(0)
                    // When the server answers page 1, the rows restored from the cache are
                    // dropped, so they are replaced rather than duplicated.
                    if (result.pageNumber == 1L) {
                        houseSearchList.data.clear()
                    }
                    this@CommunityHouseListViewModel.pageNumber = result.pageNumber
                    val list = houseSearchList.data
                    list.add(result.list) { it.house.houseId }
                    if (list.isEmpty()) {
                        loadType.update(3)
                    }
                    // Only first-page loads push a LiveData update here, while later pages change
                    // the same list in place.
                    if (firstPage) {
                        houseSearchList.update()
                    }
                    listCount.update("邻居列表 (${result.totalRows})")
                    cacheData()
                    // With totalPage 3, page 2 reports more pages (2 < 3) and page 3 reports none.
                    loadMoreComplete(firstPage, true, result.pageNumber < result.totalPage)
                }

                override fun onError(code: String, msg: String) {
                    isLoadData = false
                    if (houseSearchList.data.isEmpty()) {
                        loadType.update(4)
                    }
                    msg.toast()
                    loadMoreComplete(firstPage, false, true)
                }
            })
        }
        // A pageNumber of 0 counts as a first page above but skips the cache read here.
        if (pageNumber == 1L) {
            // Load the cached list from the local database before requesting the first page
            Task<List<SearchHouse>>().start(object : Task.OnListener<List<SearchHouse>> {

                override fun onThread(): List<SearchHouse>? {
                    val cursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(AppInfo.userId.toString(), communityCode, "Type_CommunityHouse", "20190522")
                    )
                    var json = ""
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            json = cursor.getString(cursor.getColumnIndex("data"))
                        }
                        cursor.close()
                    }
                    // Any parse failure yields an empty list, so the server request still runs
                    // afterwards.
                    return try {
                        val result: Array<SearchHouse> = gson.fromJson(json, Array<SearchHouse>::class.java)
                        result.toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList()
                    }
                }

                override fun onMain(result: List<SearchHouse>?) {
                    if (result == null) throw NullPointerException()
                    val list = houseSearchList.data
                    list.clear()
                    list.addAll(result)
                    houseSearchList.update()
                    function()
                }
            })
        } else {
            function()
        }
    }

    fun agree(houseId: Long) {
        // lock stays true for the whole request and is cleared on both success and error.
        lock.update(true)
        APIService.create().friendsAgreeFriendsRequest(houseId, 1).enqueue(this, object : APICallback<Null>() {

            override fun onSuccess(code: String, result: Null, msg: String) {
                // Success is broadcast with the houseId for any other listeners.
                EventBus.send("Process_Friends_Request", houseId)
                lock.update(false)
                msg.toast()
            }

            override fun onError(code: String, msg: String) {
                lock.update(false)
                msg.toast()
            }
        })
    }

    fun updateFriends(houseId: Long, friends: Boolean): Boolean {
        var isUpdate = false
        houseSearchList.data.forEach {
            // Only the first house with a matching id is changed and cached, and the return value
            // tells whether any match was found.
            if (!isUpdate && it.house.houseId == houseId) {
                it.isFriends = friends
                it.hasFriendsRequest = false
                // Becoming friends also sets isChain, while removing friends leaves it as it was.
                if (friends) it.isChain = true
                houseSearchList.update()
                cacheData()
                isUpdate = true
            }
        }
        return isUpdate
    }

    fun updateFriendsRemark(houseId: Long, remark: String): Boolean {
        var isUpdate = false
        houseSearchList.data.forEach {
            if (!isUpdate && it.house.houseId == houseId) {
                it.house.remark = remark
                houseSearchList.update()
                cacheData()
                isUpdate = true
            }
        }
        return isUpdate
    }

    private fun cacheData() {
        // The whole current list is stored with the same type string and communityCode that
        // loadData queries for page one.
        ListCacheData.addData("Type_CommunityHouse", houseSearchList.data, communityCode)
    }

}
