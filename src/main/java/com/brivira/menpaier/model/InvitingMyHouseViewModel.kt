/*
 * Holds the user's list of pending house invitations and a contacts list for the screen that
 * manages them. loadData fetches the list from the server and moves loadType through its loading,
 * empty and error states; isLoadData drops overlapping calls. addPreHouse and remove edit the same
 * list on the device, and each change they make, like each successful load, is written to
 * ListCacheData under one key. loadContacts shows cached contacts first and then replaces them
 * with a full read. lock is raised only while a delete request runs.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.App
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.Contacts
import creation.utils.Task
import creation.utils.add
import creation.utils.data
import creation.utils.getCacheContactsList
import creation.utils.getContactsList
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class InvitingMyHouseViewModel : ViewModel() {

    /**
     * Set while a list request is running and cleared in both callbacks, so a failed load does not
     * block later ones.
     */
    var isLoadData: Boolean = false

    val lock: MutableLiveData<Boolean> = liveData(false)
    val loadType: MutableLiveData<Int> = liveData(0) // 0 正常显示 1 加载中 3 空数据 4 加载错误
    /**
     * True when AppInfo.userHouseInfo already had a value at construction; nothing here changes it
     * later.
     */
    val back: MutableLiveData<Boolean> = liveData(AppInfo.userHouseInfo.value != null)
    val houseList: MutableLiveData<ArrayList<PreHouse>> = liveData(ArrayList())

    val contactsList: MutableLiveData<ArrayList<Contacts>> = liveData(ArrayList())
    /**
     * Unlike the community model, this reads the cache on every call, and a null full-read result
     * keeps whatever the cache supplied.
     */
    fun loadContacts() {
        val load = {
            Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>> {
                override fun onThread(): List<Contacts>? {
                    return App.context.getContactsList()
                }

                override fun onMain(result: List<Contacts>?) {
                    result ?: return
                    data(contactsList).apply {
                        clear()
                        addAll(result)
                    }
                    update(contactsList)
                }
            })
        }
        Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>> {
            override fun onThread(): List<Contacts>? {
                return App.context.getCacheContactsList()
            }

            override fun onMain(result: List<Contacts>?) {
                result ?: kotlin.run {
                    load()
                    return
                }
                data(contactsList).apply {
                    clear()
                    addAll(result)
                }
                update(contactsList)
                load()
            }
        })
    }

    /**
     * loadMoreComplete gets true on success and false on failure, so the caller's refresh
     * indicator can stop either way.
     */
    fun loadData(loadMoreComplete: (Boolean) -> Unit) {
        if (isLoadData) {
            return
        }
        isLoadData = true
        // The loading state shows only when nothing is on screen yet; refreshing a filled list
        // keeps the list visible.
        if (data(houseList).isEmpty()) {
            update(loadType, 1)
        }
        APIService.create().houseGetPreMyHouseList().enqueue(this, object : APICallback<List<PreHouse>>() {
            override fun onSuccess(code: String, result: List<PreHouse>, msg: String) {
                isLoadData = false
                loadMoreComplete(true)
                update(loadType, 0)
                // The list is rebuilt from the response through the add extension keyed on preId.
                data(houseList).clear()
                data(houseList).apply {
                    add(result) {
                        it.preId
                    }
                }
                // An empty response switches to loadType 3 after the 0 set above.
                if (data(houseList).isEmpty()) {
                    update(loadType, 3)
                }
                cacheData()
            }

            override fun onError(code: String, msg: String) {
                isLoadData = false
                // State 4 shows only when there is no earlier list to fall back on; otherwise the
                // old entries stay and only a toast appears.
                if (data(houseList).isEmpty()) {
                    update(loadType, 4)
                }
                msg.toast()
                loadMoreComplete(false)
            }
        })
    }

    /**
     * Returns true if the house was put at the top and false if an entry with the same preId
     * already exists; loadType is reset to 0 either way.
     */
    fun addPreHouse(preHouse: PreHouse): Boolean {
        update(loadType, 0)
        var isContains = false
        data(houseList).forEach {
            if (!isContains && it.preId == preHouse.preId) isContains = true
        }
        if (!isContains) {
            data(houseList).add(0, preHouse)
            cacheData()
        }
        return !isContains
    }

    fun remove(preId: Long) {
        update(lock, true)
        APIService.create().deletePreInfo(preId).enqueue(this,object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                // The entry is found by preId only after the server confirms, so with no match the
                // list and cache stay as they are; the server message is shown on both success and
                // failure.
                var removeHouse : PreHouse? = null
                data(houseList).forEach {
                    if(it.preId == preId) {
                        removeHouse = it
                    }
                }
                removeHouse?.let {
                    data(houseList).remove(it)
                    if (data(houseList).isEmpty()) {
                        update(loadType, 3)
                    }
                    update(houseList)
                    cacheData()
                }
                update(lock, false)
                msg.toast()
            }
            override fun onError(code: String, msg: String) {
                update(lock,false)
                msg.toast()
            }
        })
    }

    private fun cacheData() {
        // Writes the whole current list under Type_Inviting, so the cache mirrors every load,
        // insert and removal.
        ListCacheData.addData("Type_Inviting", data(houseList), "0")
    }

}
