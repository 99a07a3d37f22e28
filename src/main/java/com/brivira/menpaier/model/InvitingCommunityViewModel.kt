/*
 * Backs a screen for inviting someone to the current house: contacts are read on a background
 * task, filtered by a search key, grouped under letter headers, and the chosen phone number is
 * sent to the server as an invitation. loadContacts fills contactsList first from the contacts
 * cache and then from a full read. Each fill reruns search with the saved searchKey, so searchList
 * follows both the newest data and the newest query. lock stays raised while an invitation request
 * runs, and invitingSuccess reports a completed invitation.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.PreInfo
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.App
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.Contacts
import creation.utils.Task
import creation.utils.data
import creation.utils.getCacheContactsList
import creation.utils.getContactsList
import creation.utils.isPhone
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class InvitingCommunityViewModel : ViewModel() {

    /**
     * Once true, loadContacts skips the cache read and goes straight to the full contacts read; it
     * is set after the first cache pass.
     */
    var loadCache = false

    // 添加被邀请人
    val lock: MutableLiveData<Boolean> = liveData(false)

    val loadContactsSuccess: MutableLiveData<Boolean> = liveData(false)

    val loadContactsError: MutableLiveData<Boolean> = liveData(false)
    val searchNull: MutableLiveData<Boolean> = liveData(false)
    val invitingSuccess : MutableLiveData<Boolean> = liveData(false)
    /**
     * Unfiltered contacts; only loadContacts writes it, and search builds searchList from it.
     */
    val contactsList: ArrayList<Contacts> = ArrayList()
    val searchList: MutableLiveData<ArrayList<Contacts>> = liveData(ArrayList())
    /**
     * Last trimmed, lower-cased query, kept so each reload can apply it again.
     */
    var searchKey: String = ""

    /**
     * Read once from AppInfo.currentHouse when the model is built; addPre sends its houseId.
     */
    val house: House = data(AppInfo.currentHouse)

    fun search(key: String) {
        val tempList = ArrayList<Contacts>()
        // Name and both pinyin forms are compared in lower case, but the phone as typed, so an
        // empty key matches every contact.
        searchKey = key.trim().toLowerCase()
        for (contacts in contactsList) {
            if (contacts.name.toLowerCase().contains(searchKey)
                    || contacts.phone.contains(searchKey)
                    || contacts.pinyin.toLowerCase().contains(searchKey)
                    || contacts.pinyinFirst.toLowerCase().contains(searchKey)) {
                tempList.add(contacts)
            }
        }
        // When nothing matches but the raw key is a phone number, one entry built from that key is
        // offered so the typed number itself can be chosen.
        if (tempList.isEmpty() && key.isPhone()) {
            tempList.add(Contacts("#", key, key , "" , "" , "#" ,"#" , "#" , "#"))
        }
        data(searchList).apply {
            clear()
            addAll(tempList)
        }

        // Only the first entry of each run gets its initial as initialKey, with # for anything
        // outside A–Z; the rest get an empty key. For example, initials A, A, B, 3, 5 give keys A,
        // empty, B, #, empty.
        var tag = ""
        data(searchList).forEach {
            val char = it.initial.toCharArray()
            val temp = if (char[0].toInt() in 'A'.toInt()..'Z'.toInt()) it.initial else "#"
            if (temp == tag) {
                it.initialKey = ""
            } else {
                tag = temp
                it.initialKey = tag
            }
        }
        // searchNull is set only for a non-blank query that yields nothing.
        update(this.searchNull, key.isNotBlank() && data(searchList).isEmpty())
        update(searchList)
    }

    /**
     * Returns the row of the entry that starts the group for a letter, or -1 if no group uses that
     * key.
     */
    fun getKeyIndex(key: String) : Int {
        data(searchList).forEachIndexed { index, contacts ->
            if (key == contacts.initialKey) {
                return index
            }
        }
        return -1
    }

    fun loadContacts() {
        val load = {
            Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>> {
                override fun onThread(): List<Contacts>? {
                    return App.context.getContactsList()
                }

                override fun onMain(result: List<Contacts>?) {
                    update(loadContactsSuccess, true)
                    // loadContactsSuccess is raised before the null check, so a null result still
                    // ends loading and keeps the earlier list.
                    result ?: return
                    contactsList.apply {
                        clear()
                        addAll(result)
                    }
                    search(searchKey)
                }
            })
        }
        if (loadCache) {
            load()
        } else {
            Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>> {
                override fun onThread(): List<Contacts>? {
                    return App.context.getCacheContactsList()
                }

                override fun onMain(result: List<Contacts>?) {
                    // With no cache, the full read runs at once.
                    result ?: kotlin.run {
                        loadCache = true
                        load()
                        return
                    }
                    if (result.isNotEmpty()) {
                        update(loadContactsSuccess, true)
                    }
                    contactsList.apply {
                        clear()
                        addAll(result)
                    }
                    search(searchKey)
                    // Cached contacts are shown first, then the full read replaces them.
                    loadCache = true
                    load()
                }
            })
        }
    }
    fun addPre(contact: Contacts) {
        update(lock,true)
        // Sends the contact's phone with type 2 and the house id; lock stays true until either
        // callback runs, and an error shows the server message.
        APIService.create().addPre(contact.phone, 2,  house.houseId).enqueue(this,object : APICallback<PreInfo>() {
            override fun onSuccess(code: String, result: PreInfo, msg: String) {
                update(lock , false)
                update(invitingSuccess, true)
            }
            override fun onError(code: String, msg: String) {
                msg.toast()
                update(lock,false)
            }
        })
    }

}
