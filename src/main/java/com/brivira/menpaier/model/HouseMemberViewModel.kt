/*
 * Keeps a house's member list and the device contact list as observable data for a screen.
 * Contacts load in two steps: a cached list is read on a background Task and published, and then a
 * fresh device query replaces it. Members are read first from a local SQLite cache, but only when
 * the in-memory list is empty, and then fetched from the server. The server result replaces the
 * list and is written back to the same cache through cacheData. loadType is set to 1 when a
 * request starts with nothing on screen, to 0 on success, and to 4 when a request fails with the
 * list still empty.
 */
package com.brivira.menpaier.model

import android.database.Cursor
import com.brivira.menpaier.app.App as MenpaierApp
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.Member
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.App
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.Contacts
import creation.utils.Task
import creation.utils.data
import creation.utils.gson
import creation.utils.getCacheContactsList
import creation.utils.getContactsList
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class HouseMemberViewModel : ViewModel() {

    val loadType = liveData(0)
    val memberList = liveData<ArrayList<Member>>(ArrayList())
    val contactsList = liveData<ArrayList<Contacts>>(ArrayList())

    /**
     * The cached contacts are published first so the screen fills quickly. The device query then
     * overwrites them; it runs even when the cache returns null, and in that case the list keeps
     * its previous contents until then.
     */
    fun loadContacts() {
        val load = {
            Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>?> {
                override fun onThread(): List<Contacts>? {
                    return App.context.getContactsList()
                }

                override fun onMain(result: List<Contacts>?) {
                    if (result != null) {
                        data(contactsList).apply {
                            clear()
                            addAll(result)
                            update(contactsList)
                        }
                    }
                }
            })
        }
        Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>?> {
            override fun onThread(): List<Contacts>? {
                return App.context.getCacheContactsList()
            }

            override fun onMain(result: List<Contacts>?) {
                if (result != null) {
                    data(contactsList).apply {
                        clear()
                        addAll(result)
                        update(contactsList)
                    }
                }
                // The fresh query starts only here, after the cached result is posted, so a slow
                // cache read can never overwrite the newer device list.
                load()
            }
        })
    }

    fun loadData() {
        // The request asks for page 1 with a page size of 999, so a single call is meant to return
        // the whole member list.
        val function = {
            if (data(memberList).isEmpty()) update(loadType, 1)

            APIService.create().houseGetHouseMemberPage(
                AppInfo.userHouseId, "", 1, 999
            ).enqueue(this, object : APICallback<BaseListData<Member>>() {
                // The whole list is replaced rather than merged, and then persisted so the next
                // empty-list load can show it from the cache.
                override fun onSuccess(code: String, result: BaseListData<Member>, msg: String) {
                    update(loadType, 0)
                    data(memberList).apply {
                        clear()
                        addAll(result.list)
                        update(memberList)
                    }
                    cacheData()
                }

                // On failure, a cached list that is already on screen stays visible; loadType
                // changes only when there is nothing to show.
                override fun onError(code: String, msg: String) {
                    toast(msg)
                    if (data(memberList).isEmpty()) update(loadType, 4)
                }
            })
        }
        // The cache is read only when nothing is in memory; otherwise the server refresh runs
        // directly.
        if (data(memberList).isEmpty()) {
            val id = AppInfo.userHouseId.toString()
            Task<List<Member>>().start(object : Task.OnListener<List<Member>> {
                override fun onThread(): List<Member>? {
                    // Read the cached member list of this house for the current user
                    val cursor: Cursor? = MenpaierApp.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(AppInfo.userId.toString(), id, "Type_HouseMember", "20190522")
                    )
                    // Only the first matching row is read. If the JSON cannot be parsed, the
                    // method falls back to an empty list, which the !! in onMain depends on.
                    var json = ""
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            json = cursor.getString(cursor.getColumnIndex("data"))
                        }
                        cursor.close()
                    }
                    return try {
                        gson.fromJson(json, Array<Member>::class.java).toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList<Member>()
                    }
                }

                // The cached members are shown before function() starts the server request, so the
                // network result always replaces them afterwards.
                override fun onMain(result: List<Member>?) {
                    data(memberList).apply {
                        clear()
                        addAll(result!!)
                        update(memberList)
                    }
                    function()
                }
            })
        } else function()
    }

    /**
     * This stores the current list under the same type and house id that the read query in
     * loadData filters on.
     */
    internal fun cacheData() {
        ListCacheData.addData("Type_HouseMember", data(memberList), AppInfo.userHouseId.toString())
    }
}
