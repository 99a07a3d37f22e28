/*
 * Pages the black list from the server into blackList and mirrors it to a cache keyed by the
 * user's house id. For page 1, loadData first shows cached entries and then requests; other pages
 * are requested directly. isLoadData stops overlapping requests, and loadMoreComplete reports the
 * first-page flag, success and whether more pages remain. remove deletes one entry on the server,
 * then locally, and rewrites the cache.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.BuildConfig
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.Black
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.add
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class BlackListViewModel : ViewModel() {
    /**
     * True while a page request is in flight; both callbacks clear it.
     */
    var isLoadData = false

    val lock = liveData(false)

    val loadType = liveData(0)

    val blackList = liveData(ArrayList<Black>())

    /**
     * Page number last returned by the server.
     */
    var pageNumber = 1L

    /**
     * firstPage is true for any pageNumber of 1 or less, though the cache path below runs only for
     * exactly 1.
     */
    fun loadData(pageNumber: Long, loadMoreComplete: (firstPage: Boolean, success: Boolean, canLoadMore: Boolean) -> Unit) {
        val firstPage = pageNumber <= 1
        // A call made while a request runs is dropped; a first-page call still gets a callback
        // with success true and canLoadMore false.
        if (isLoadData) {
            if (firstPage) {
                loadMoreComplete(false, true, false)
            }
            return
        }

        isLoadData = true

        // Deferred so that the page-1 path can run it after the cached rows are in place.
        val function = {
            if (blackList.data.isEmpty()) {
                // Shown only when nothing is listed, so cached rows stay visible during a refresh.
                loadType.update(1)
            }
            APIService.create().blackGetBlackPage(pageNumber, BuildConfig.Config_PageSize).enqueue(this,
                    object : APICallback<BaseListData<Black>>() {
                        override fun onSuccess(code: String, result: BaseListData<Black>, msg: String) {
                            isLoadData = false
                            loadType.update(0)

                            // Clearing follows the page number the server returns, not the one
                            // requested.
                            if (result.pageNumber == 1L) {
                                blackList.data.clear()
                            }

                            this@BlackListViewModel.pageNumber = result.pageNumber
                            // Appends the page, passing blackId as the key to the add extension.
                            blackList.data.add(result.list) { it.blackId }

                            if (blackList.data.isEmpty()) {
                                loadType.update(3)
                            }

                            // Only the first page calls update(); later pages are appended to the
                            // same list without it here.
                            if (firstPage) {
                                blackList.update()
                            }

                            cacheData()

                            // Example: page 2 of totalPage 3 gives canLoadMore true; page 3 of 3
                            // gives false.
                            loadMoreComplete(firstPage, true, result.pageNumber < result.totalPage)
                        }

                        override fun onError(code: String, msg: String) {
                            isLoadData = false
                            if (blackList.data.isEmpty()) {
                                loadType.update(4)
                            }
                            toast(msg)
                            // canLoadMore is passed as true on error.
                            loadMoreComplete(firstPage, false, true)
                        }

                    })
        }

        if (pageNumber == 1L) {
            // The request starts inside this callback, after the cached list has been published.
            ListCacheData.getData<Black>("Type_BlackList", AppInfo.userHouseId.toString()) {
                blackList.apply {
                    data.clear()
                    data.addAll(it)
                }.update()
                function()
            }
        } else {
            function()
        }
    }

    /**
     * lock is held during the request, and the local list changes only after the server succeeds.
     */
    fun remove(black: Black) {
        lock.update(true)
        APIService.create().blackRemove(black.blackId).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                // Removes by equality with the given Black.
                blackList.data.remove(black)
                if (blackList.data.isEmpty()) {
                    loadType.update(3)
                }

                blackList.update()
                cacheData()

                lock.update(false)
                toast(msg)
            }

            override fun onError(code: String, msg: String) {
                lock.update(false)
                toast(msg)
            }

        })
    }

    /**
     * Overwrites the cache with the whole current list under the same key loadData reads.
     */
    private fun cacheData() {
        ListCacheData.addData("Type_BlackList", blackList.data, AppInfo.userHouseId.toString())
    }
}
