/*
 * Keeps a device contact list and a list of PreInfo records, filters both by one search key, and
 * exposes the results and loading states as live data. loadContacts reads a cached contact list
 * first and then the full list, each on a background task. load fetches PreInfo records from the
 * API. Each finished load reruns search with the last key so the filtered lists stay current.
 * addPre and cancel call the API while lock is held and broadcast their results on EventBus;
 * invitingPhone and removeInvitingPhone then update both lists in place.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.PreInfo
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService

import creation.app.App
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.Contacts
import creation.utils.getCacheContactsList
import creation.utils.getContactsList
import creation.utils.toJson
import creation.utils.liveData
import creation.utils.data
import creation.utils.update
import creation.utils.isPhone
import creation.utils.Task
import creation.utils.toast

class ContactsViewModel :ViewModel(){

    companion object {
        const val Type_Jia = 1
        const val Type_XiaoQuLi = 2
        const val Type_XiaoQuWai = 3
    }

    /**
     * Set true before each addPre or cancel request and back to false in both the success and
     * error callbacks.
     */
    val lock = liveData(false);

    /**
     * Holds Type_Jia while load runs, 0 after success and 4 after an error.
     */
    val loadType = liveData(0)
    val loadSuccess = liveData(false)
    val loadContactsSuccess = liveData(false)
    val loadContactsError = liveData(false)

    val searchNull = liveData(false)
    /**
     * contactsList and preInfoList are the unfiltered sources; search copies matches out of them
     * and never changes them.
     */
    val contactsList = arrayListOf<Contacts>()
    val preInfoList = arrayListOf<PreInfo>()
    /**
     * False means the next loadContacts reads the cache first; it becomes true once that cache
     * read finishes.
     */
    var loadCache = false
    var searchKey = ""

    val searchContactsList = liveData(arrayListOf<Contacts>())
    val searchPreInfoList = liveData(arrayListOf<PreInfo>())
    val preType = liveData(2)
    val house = AppInfo.currentHouse.data()

    fun search(key:String){

        val contacts = arrayListOf<Contacts>()
        val preInfo = arrayListOf<PreInfo>()

        // Stored trimmed and lowercased so each reload can rerun the same filter through
        // search(searchKey).
        searchKey = key.trim().toLowerCase()

        // PreInfo entries match on phone only, while contacts also match on name, pinyin and
        // pinyinFirst, all compared in lowercase.
        preInfoList.forEach {
            if (it.phone.contains(searchKey)){
                preInfo.add(it)
            }
        }

        contactsList.forEach {
            if (it.name.toLowerCase().contains(searchKey)
                    || it.phone.contains(searchKey)
                    || it.pinyin.toLowerCase().contains(searchKey)
                    || it.pinyinFirst.toLowerCase().contains(searchKey)){
                contacts.add(it)
            }
        }
        //搜索不到且是号码的，添加手动新增的
        if (contacts.isEmpty() && key.isPhone()){
            contacts.add(Contacts("#",key,key,"","","#","#","#","#"))
        }


        // Refills the same list instance; it is published at the end, after initialKey has been
        // set on each item.
        searchContactsList.data().clear()
        searchContactsList.data().addAll(contacts)

        searchPreInfoList.update(preInfo)


        //添加索引首字
        var lastKey = ""
        // Only the first contact in each run of equal index letters gets initialKey, and initials
        // outside A–Z share "#"; initials A, A, B, 1 give "A", "", "B", "#".
        searchContactsList.data().forEach {
            val newKey = if ((('A'..'Z').contains(it.initial.toCharArray()[0])))
                it.initial
            else
                "#"
            if (newKey != lastKey){
                lastKey = newKey
                it.initialKey = newKey
            } else{
                it.initialKey = ""
            }
        }

        //true 是“无结果”
        searchNull.update(key.isNotBlank() &&
                        searchContactsList.data().isEmpty() &&
                        searchPreInfoList.data().isEmpty())

        searchContactsList.update()
    }

    /**
     * 获取首字母位置
     */
    fun getKeyIndex(key:String):Int{
        // Because initialKey is set once per letter run, the first match is the start of that
        // letter's section; -1 means the letter is absent.
        var index = -1
        searchContactsList.data().forEachIndexed { itemIndex, it ->
            if (index == -1 && key == it.initialKey)
                index = itemIndex
        }
        return index
    }

    fun loadContacts(){
        val load = {
            Task<List<Contacts>?>().start(object : Task.OnListener<List<Contacts>?> {
                override fun onThread(): List<Contacts>? {
                    return getContactsList(App.context)
                }

                override fun onMain(result: List<Contacts>?) {
                    // Flagged even when the full read returns null, in which case the existing
                    // list is kept.
                    loadContactsSuccess.update(true)
                    if (result != null){
                        contactsList.clear()
                        contactsList.addAll(result)
                        search(searchKey)
                    }
                }
            })
        }

        // On the first call the cache task runs and then chains into load; later calls go straight
        // to the full read.
        if (loadCache){
            load()
        } else{
            Task<List<Contacts>?>().start(object : Task.OnListener<List<Contacts>?> {
                override fun onThread(): List<Contacts>? {
                    return getCacheContactsList(App.context)
                }

                override fun onMain(result: List<Contacts>?) {
                    result?.apply {
                        // Success is flagged only for a non-empty cache, but an empty cached list
                        // still clears contactsList.
                        if (this.isNotEmpty()){
                            loadContactsSuccess.update(true)
                        }
                        contactsList.clear()
                        contactsList.addAll(this)
                        search(searchKey)
                    }
                    loadCache = true
                    load()
                }
            })
        }
    }

    fun load(){
        loadType.update(Type_Jia)

        APIService.create().preGetPreInfoList().enqueue(this,object :APICallback<ArrayList<PreInfo>>(){
            // Replaces the whole list, then reruns search so searchPreInfoList reflects the new
            // records.
            override fun onSuccess(code: String, result:ArrayList<PreInfo>, msg: String) {
                preInfoList.clear()
                preInfoList.addAll(result)
                search(searchKey)
                loadSuccess.update(true)
                loadType.update(0)
            }

            override fun onError(code: String, msg: String) {
                loadType.update(4)
            }
        })
    }

    fun addPre(contact:Contacts,type:Int){
        lock.update(true)

        APIService.create().addPre(contact.phone,type,house.houseId).enqueue(this,object : APICallback<PreInfo>(){
            override fun onSuccess(code: String, result: PreInfo, msg: String) {
                // The returned record is given the phone, type and status 1 before it is broadcast
                // as "Inviting_Phone" and recorded as a message for the user's house.
                result.phone = contact.phone
                result.preType = type
                result.status = 1
                EventBus.send("Inviting_Phone",result)
                val jsonMap = hashMapOf<String,Any?>()
                jsonMap["preType"] = type
                jsonMap["phone"] = contact.phone
                MessageData.addMessage(AppInfo.userHouseId,
                        MessageData.type_addPreBy,jsonMap.toJson(),false)
                lock.update(false)



                if (type == 2){
                    AppInfo.sikpYSMode = false
                }

            }

            override fun onError(code: String, msg: String) {
                toast(msg)
                lock.update(false)
            }
        })
    }

    fun cancel(preInfoId:Long){
        lock.update(true)

        APIService.create().cancelPre(preInfoId).enqueue(this,object :APICallback<Null>(){
            override fun onSuccess(code: String, result: Null, msg: String) {
                // Broadcasts the id as "Remove_Inviting_Phone"; removeInvitingPhone applies such
                // an id to both lists.
                EventBus.send("Remove_Inviting_Phone",preInfoId)
                toast(msg)
                lock.update(false)
            }

            override fun onError(code: String, msg: String) {
                toast(msg)
                lock.update(false)
            }
        })
    }

    fun removeInvitingPhone(id:Long){
        // Removes only the first matching entry from each list, and republishes the search list
        // only when it changed.
        val iIndex = searchPreInfoList.data().indexOfFirst {
            it.preInfoId == id
        }
        if (iIndex != -1){
            searchPreInfoList.data().removeAt(iIndex)
            searchPreInfoList.update()
        }

        val iIndex2 = preInfoList.indexOfFirst {
            it.preInfoId == id
        }
        if (iIndex2 != -1){
            preInfoList.removeAt(iIndex2)
        }
    }

    fun invitingPhone(info:PreInfo){
        var isEmpty = false
        // isEmpty becomes true when info is already in the search results by equality, which stops
        // a duplicate add; preInfoList is checked by preInfoId instead.
        searchPreInfoList.data().forEach {
            if (it == info){
                isEmpty = true
            }
        }

        val obj = preInfoList.find {
            it.preInfoId == info.preInfoId
        }
        if (obj == null){
            preInfoList.add(info)
        }

        if (!isEmpty){
            searchPreInfoList.data().add(info)
            searchPreInfoList.update()
        }
    }
}
