/*
 * Keeps a paged community search result in observable state, together with load-status and busy
 * flags, and stores the user's own list in a local cache. loadData skips repeat requests for the
 * same trimmed key and page, and lets only one request run at a time through isLoadData. For an
 * unfiltered first page with an empty list, it first fills the list from SQLite on a background
 * Task and then requests the page. top pins or unpins a community on the server, reorders the
 * in-memory list to match and re-caches it. Caching is bypassed whenever other is true.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData

import com.brivira.menpaier.app.App
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.Community
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService

import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.Task
import creation.utils.add
import creation.utils.data
import creation.utils.gson
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class CommunityListViewModel : ViewModel() {

    /**
     * True while a pin or unpin request is in flight, so the UI can block input.
     */
    val lock: MutableLiveData<Boolean> = liveData(false)
    /**
     * Values set here: 0 after success, 1 while loading into an empty list, 3 when the loaded list
     * is empty, 4 on error with an empty list.
     */
    val loadType: MutableLiveData<Int> = liveData(0)
    val communityList: MutableLiveData<ArrayList<Community>> = liveData(arrayListOf())

    var isLoadData: Boolean = false
    /**
     * When true, the cache is neither read nor written.
     */
    var other: Boolean = false
    var communityCode: String = ""
    var key: String = ""
    /**
     * Last page number the server returned; -1 until the first success.
     */
    var pageNumber: Long = -1
    fun loadData(refresh: Boolean, showLoad: Boolean, key: String, pageNumber: Long, loadMoreComplete: (firstPage: Boolean, loadState: Boolean, hasNextPage: Boolean) -> Unit) {
        // A non-refresh call with the same trimmed key and last loaded page returns with no
        // callback, e.g. key " a" page 2 after page 2 of "a" loaded.
        if (!refresh && this.key == key.trim() && pageNumber == this.pageNumber) {
            return
        }
        val firstPage = pageNumber <= 1
        // While a load runs, only first-page callers get a completion callback, so their refresh
        // indicator stops. Later-page calls return silently. Their key is not kept, as no request ran.
        if (isLoadData) {
            if (firstPage) loadMoreComplete(false, true, false)
            return
        }
        this.key = key.trim()
        isLoadData = true
        val loadData: () -> Unit = {
            if (showLoad && communityList.data.isEmpty()) {
                loadType.update(1)
            }
            APIService.create().searchForSameGroup(key, pageNumber, 100).enqueue(this, object : APICallback<BaseListData<Community>>() {
                override fun onSuccess(code: String, result: BaseListData<Community>, msg: String) {
                    isLoadData = false
                    loadType.update(0)
                    // A page-1 result replaces the list, so a refresh drops stale entries.
                    if (result.pageNumber == 1L) {
                        communityList.data.clear()
                    }
                    this@CommunityListViewModel.pageNumber = result.pageNumber
                    val list = communityList.data
                    // Appends the page through the add extension, with communityCode as its
                    // selector.
                    list.add(result.list) { it.communityCode }
                    if (list.isEmpty()) {
                        loadType.update(3)
                    }
                    // Later pages change the list in place without notifying observers; only
                    // first-page loads push an update.
                    if (firstPage) {
                        communityList.update()
                    }
                    cacheData()
                    // hasNextPage is true when the returned page is below totalPage, e.g. page 2
                    // of 3.
                    loadMoreComplete(firstPage, true, result.pageNumber < result.totalPage)
                }

                override fun onError(code: String, msg: String) {
                    isLoadData = false
                    if (communityList.data.isEmpty()) {
                        loadType.update(4)
                    }
                    msg.toast()
                    // hasNextPage is reported true after a failure.
                    loadMoreComplete(firstPage, false, true)
                }
            })
        }
        // The cache is only read for the user's own list: blank key, page 1 and nothing loaded
        // yet.
        if (!other && key.isBlank() && pageNumber == 1L && communityList.data.isEmpty()) {
            // Show the cached list first, then request the first page
            val id = AppInfo.userHouseId.toString()
            Task<List<Community>>().start(object : Task.OnListener<List<Community>> {
                override fun onThread(): List<Community>? {
                    val cursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(AppInfo.userId.toString(), id, "Type_Community", "20190522"))
                    var json = ""
                    cursor?.run {
                        if (moveToNext()) {
                            json = getString(getColumnIndex("data"))
                        }
                        close()
                    }
                    // A parse failure yields an empty list, so onMain still receives a non-null
                    // result for its !! call.
                    return try {
                        gson.fromJson(json, Array<Community>::class.java).toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList()
                    }
                }

                override fun onMain(result: List<Community>?) {
                    communityList.data.clear()
                    communityList.data.addAll(result!!)
                    communityList.update()
                    // The network request starts only after the cached list has been shown.
                    loadData()
                }
            })
        } else {
            loadData()
        }
    }

    fun top(communityCode: String, top: Boolean) {
        lock.update(true)

        APIService.create().communityTop(communityCode, top).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                lock.update(false)

                val list = communityList.data
                var index = -1
                if (top) {
                    list.findLast { it.communityCode == communityCode }?.let {
                        it.isTop = true
                        list.run {
                            remove(it)
                            // A newly pinned item goes to the front, or to index 1 when the first
                            // item is the user's home community.
                            add(if (isNotEmpty() && this[0].communityCode == AppInfo.userHouseCommunityCode) 1 else 0, it)
                        }
                    }
                } else {
                    val community = list.findLast { it.communityCode == communityCode }
                    community?.let {
                        it.isTop = false
                        list.remove(it)
                    }
                    // index ends one past the last pinned item, e.g. pinned items at 0 and 1 give
                    // index 2.
                    list.indices.forEach {
                        if (list[it].isTop) {
                            index = it + 1
                        }
                    }
                    community?.let {
                        // An unpinned item goes right after the last pinned one; with none pinned,
                        // after a leading home community, otherwise to the front.
                        list.add(if (index == -1 && list.isNotEmpty() && list[0].communityCode == AppInfo.userHouseCommunityCode) 1 else if (index >= 0) index else 0, it)
                    }
                }
                cacheData()
                communityList.update()
            }

            override fun onError(code: String, msg: String) {
                lock.update(false)
                msg.toast()
            }

        })
    }

    private fun cacheData() {
        if (other) return
        // The list is cached under the user's home id, the same id loadData reads with.
        ListCacheData.addData("Type_Community", communityList.data, AppInfo.userHouseId.toString())
    }

}
