/*
 * Backs a screen that lists the members invited to the user's current house, along with the device
 * contacts. loadData first shows a copy cached in the listCache table, then fetches the pending
 * members from the server and saves the fresh list back through cacheData. remove cancels one
 * invitation and then drops that member from the local list. loadType holds the list state: 1
 * while loading with nothing shown, 0 after a successful load, 3 when the list is empty, and 4
 * when loading fails with nothing shown. lock stays true while a cancel request is in flight.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData

import com.brivira.menpaier.app.App as MenpaierApp
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.Member
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService

import creation.app.App
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.Contacts
import creation.utils.data
import creation.utils.getCacheContactsList
import creation.utils.getContactsList
import creation.utils.gson
import creation.utils.liveData
import creation.utils.update
import creation.utils.Task
import creation.utils.toast

import com.brivira.menpaier.data.BaseListData

class HouseInvitingMemberViewModel : ViewModel() {

    val lock: MutableLiveData<Boolean> = liveData(false)
    val loadType: MutableLiveData<Int> = liveData(0)
    val invitingMemberList: MutableLiveData<ArrayList<Member>> = liveData(ArrayList<Member>())

    val contactsList: MutableLiveData<ArrayList<Contacts>> = liveData(ArrayList<Contacts>())
    /**
     * Runs two background tasks one after the other. The nested load starts only from the first
     * task's onMain, so the cached contacts appear first and are then replaced by a fresh read. A
     * null result from either task leaves the current list as it is.
     */
    fun loadContacts(){
        fun load(){
            Task().start(object : Task.OnListener<List<Contacts>>{
                override fun onThread(): List<Contacts>? {
                    return App.context.getContactsList()
                }

                override fun onMain(result: List<Contacts>?) {
                    if (result != null) {
                        contactsList.data.apply {
                            clear()
                            addAll(result)
                            update(contactsList)
                        }
                    }
                }
            })
        }
        Task().start(object : Task.OnListener<List<Contacts>>{
            override fun onThread(): List<Contacts>? {
                return App.context.getCacheContactsList()
            }

            override fun onMain(result: List<Contacts>?) {
                if (result != null) {
                    contactsList.data.apply {
                        clear()
                        addAll(result)
                        update(contactsList)
                    }
                }
                // Called even when the cache gave null, so a fresh read always follows the cached
                // one.
                load()
            }
        })
    }

    fun loadData() {
        fun net(){
            // State 1 is set only when nothing is shown yet, so a refresh does not hide a list
            // that is already visible.
            if (invitingMemberList.data.isNullOrEmpty()) {
                update(loadType, 1)
            }
            // Asks for page 1 with size 999, so one request fetches the whole list up to 999
            // members.
            APIService.create().houseGetPreHouseMemberPage(
                AppInfo.userHouseId,
                1,
                999
            ).enqueue(this, object : APICallback<BaseListData<Member>>() {
                override fun onSuccess(code: String, result: BaseListData<Member>, msg: String) {
                    update(loadType, 0)
                    invitingMemberList.data.apply {
                        clear()
                        addAll(result.list)
                        // An empty result overrides the 0 set above with 3.
                        if (isNullOrEmpty()) {
                            update(loadType, 3)
                        }
                        update(invitingMemberList)
                        // Saved after each success, so a later loadData on an empty list can show
                        // this copy first.
                        cacheData()
                    }
                }

                override fun onError(code: String, msg: String) {
                    // If a list is already shown, loadType stays as it is and the list stays
                    // visible; the message is shown as a toast in both cases.
                    if (invitingMemberList.data.isNullOrEmpty()) {
                        update(loadType, 4)
                    }
                    msg.toast()
                }
            })
        }
        // The cache is read only while the list is empty, for example on the first call; later
        // calls go straight to the network.
        if (invitingMemberList.data.isNullOrEmpty()) {
            val houseId = AppInfo.userHouseId.toString()
            // Show the locally cached list first, then refresh from the network
            Task().start(object : Task.OnListener<List<Member>> {
                override fun onThread(): List<Member>? {
                    val cursor = MenpaierApp.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(AppInfo.userId.toString(), houseId, "Type_HouseInvitingMember", "20190522")
                    )
                    var json = ""
                    if (cursor != null) {
                        // Only the first matching row is read.
                        if (cursor.moveToNext()) {
                            json = cursor.getString(cursor.getColumnIndex("data"))
                        }
                        cursor.close()
                    }
                    // A missing row or bad JSON makes parsing fail; the exception is caught and an
                    // empty list is returned instead.
                    return try {
                        val array: Array<Member> = gson.fromJson(json, Array<Member>::class.java)
                        array.toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList()
                    }
                }

                override fun onMain(result: List<Member>?) {
                    invitingMemberList.data.apply {
                        clear()
                        // onThread returns a list on every path here, so result is not null.
                        addAll(result!!)
                        update(invitingMemberList)
                        // The network refresh runs after the cached list is shown, even when the
                        // cache was empty.
                        net()
                    }
                }
            })
        }else{
            net()
        }

    }

    fun remove(phone: String) {
        // lock is cleared again on both success and error.
        update(lock, true)
        APIService.create().preCancel(
            1, phone
        ).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                var sele: Member? = null
                // Keeps the last member whose phone matches, so only that one is removed if there
                // are duplicates.
                for (member in invitingMemberList.data) {
                    if (phone == member.phone) {
                        sele = member
                    }
                }
                // If no member matches locally, the server success still clears lock and shows the
                // toast, but the cache is not rewritten.
                if (sele != null) {
                    invitingMemberList.data.remove(sele)
                    update(invitingMemberList)
                    if (invitingMemberList.data.isNullOrEmpty()) {
                        update(loadType, 3)
                    }
                    cacheData()
                }
                update(lock, false)
                msg.toast()
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                msg.toast()
            }
        })
    }

    /**
     * Stores the current list under the same type string and house id that loadData reads back.
     */
    private fun cacheData(){
        ListCacheData.addData(
            "Type_HouseInvitingMember",
            invitingMemberList.data,
            AppInfo.userHouseId.toString()
        )
    }
}
