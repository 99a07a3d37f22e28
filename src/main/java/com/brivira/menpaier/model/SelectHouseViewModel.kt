/*
 * Loads the signed-in user's house list for a selection screen and accepts a friend request into a
 * chosen house. When houseList is empty, loadHouseList first fills it from a local SQLite cache
 * row, then fetches from the server, replaces the list with the first entry checked, and passes it
 * to ListCacheData. The load flag stops overlapping loads, loadType holds a status code for the
 * screen, and lock stays true while the friend request call is pending.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.app.App
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.HouseInfo
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.Task
import creation.utils.data
import creation.utils.gson
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class SelectHouseViewModel : ViewModel() {
    /**
     * Set when a load begins and cleared in both server callbacks, so calls made while a fetch is
     * pending return at once.
     */
    private var load = false
    val lock: MutableLiveData<Boolean> = liveData(false)
    /**
     * Becomes 0 after a successful fetch, 1 while fetching with nothing to show, and 4 when the
     * fetch fails while the list is still empty; with cached rows shown, a failure leaves it
     * unchanged.
     */
    val loadType: MutableLiveData<Int> = liveData(0)
    val houseList: MutableLiveData<ArrayList<House>> = liveData(ArrayList<House>())

    fun loadHouseList() {
        if (load) return
        load = true
        // Kept as a lambda so the fetch can run right away or only after the cache read has filled
        // the list on the main thread.
        val start = {
            if (houseList.data.isEmpty()) loadType.update(1)
            APIService.create().houseGetMyHouseList()
                .enqueue(this@SelectHouseViewModel, object : APICallback<ArrayList<House>>() {
                    override fun onSuccess(code: String, result: ArrayList<House>, msg: String) {
                        load = false
                        loadType.update(0)
                        // Clears every checked flag and then checks only index 0, so a fresh list
                        // of three houses ends with just the first selected.
                        result?.forEach { it.checked = false }
                        result?.apply { if (isNotEmpty()) get(0).checked = true }
                        // Cleared and refilled in place, so the same ArrayList instance stays
                        // inside the LiveData.
                        houseList.data.apply {
                            clear()
                            result?.also { addAll(it) }
                        }
                        houseList.update()
                        // Uses the same TYPE_HOUSE_LIST key that the cache query reads.
                        cacheData()
                    }

                    override fun onError(code: String, msg: String) {
                        load = false
                        if (houseList.data.isEmpty()) loadType.update(4)
                    }
                })
        }
        if (houseList.data.isEmpty()) {
            // Show the cached list first, then refresh it from the server
            Task<List<House>>().start(object : Task.OnListener<List<House>> {
                override fun onThread(): List<House>? {
                    // Reads rows for the current user, list type and CACHE_CODE; only the first
                    // row's data column is used.
                    val cursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(AppInfo.userId.toString(), "", TYPE_HOUSE_LIST, CACHE_CODE)
                    )
                    var json = ""
                    cursor?.apply {
                        if (moveToNext()) json = getString(getColumnIndex("data"))
                        close()
                    }
                    // With no row or unparsable JSON, the catch returns an empty list, so onMain
                    // still clears the list and starts the fetch.
                    return try {
                        gson.fromJson(json, Array<House>::class.java).toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList()
                    }
                }

                override fun onMain(result: List<House>?) {
                    houseList.data.apply {
                        clear()
                        addAll(result!!)
                    }
                    houseList.update()
                    start()
                }
            })
        } else {
            start()
        }
    }

    fun agreeFriendsRequest(selectedHouse: House, preHouse: HouseInfo, preId: Long, success: () -> Unit) {
        lock.update(true)
        APIService.create().agreeFriendsRequest(2, selectedHouse.houseId, preHouse.houseId, preId)
            .enqueue(this, object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    lock.update(false)
                    msg.toast()
                    // The app's selected house changes and the "Red" event is sent only when the
                    // chosen house differs from the current one; success runs in both cases.
                    if (selectedHouse.houseId != AppInfo.userHouseId) {
                        AppInfo.selectHouse(selectedHouse)
                        EventBus.send("Red")
                    }
                    success.invoke()
                }

                override fun onError(code: String, msg: String) {
                    // Failure releases the lock and shows the message but never calls success.
                    lock.update(false)
                    msg.toast()
                }
            })
    }

    companion object {
        private const val TYPE_HOUSE_LIST = "Type_House_List"
        /**
         * Part of the cache query key, so rows stored under another code are not read back.
         */
        private const val CACHE_CODE = "20190522"
    }

    private fun cacheData() {
        ListCacheData.addData(TYPE_HOUSE_LIST, houseList.data)
    }
}
