/*
 * Holds the user's house list, preset list and phone contacts as live data for the screens that
 * observe them. Both lists load in two stages. On the first load, a background Task reads JSON
 * saved in the SQLite listCache table and shows it, and only then does the network request replace
 * it. Private flags stop overlapping loads. loadHouseType and loadPresetType report 0 when there
 * is content, 3 when the list is empty and 4 when a load fails with nothing shown. Every local
 * edit writes the list back through cacheHouseData or cachePresetData, so the next cold start
 * shows the edited list.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.HouseInfo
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
import creation.utils.data
import creation.utils.getCacheContactsList
import creation.utils.getContactsList
import creation.utils.gson
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

import com.brivira.menpaier.app.App as MenpaierApp

class HouseListViewModel : ViewModel() {
    /**
     * Set to true when remove or agreeFriendsRequest starts and back to false in both callbacks,
     * so observers can block input while the request is in flight.
     */
    val lock: MutableLiveData<Boolean> = liveData(false)

    /**
     * Becomes 0 after a non-empty server result, 3 after an empty one, and 4 only when a request
     * fails while no rows are shown.
     */
    val loadHouseType: MutableLiveData<Int> = liveData(0)
    /**
     * Set at the start of loadHouseList and cleared only in the network callbacks, so a second
     * call during the cache read or the request returns at once.
     */
    private var loadHouse = false

    val loadPresetType: MutableLiveData<Int> = liveData(0)
    private var loadPreset = false

    /**
     * Stays false until the cached contacts have been read once. After that, loadContacts skips
     * the cache and reads the device contacts directly.
     */
    var loadCache = false
    // 联系人
    val contactsList = ArrayList<Contacts>()
    // 小区列表
    val houseList = liveData(ArrayList<House>())
    // 预设列表
    val preHouseList = liveData(ArrayList<PreHouse>())
    // 是否角标
    val red = liveData(true)
    // 是否房东
    val isOwner = liveData(true)
    // 加载联系人成功
    val loadContactsSuccess = liveData(false)

    init {
        // Contacts start loading as soon as the view model is built, before any screen observes
        // it.
        loadContacts()
    }

    /**
     * Both loads run side by side. Each has its own guard, so a repeat call while one is in flight
     * starts no second request.
     */
    fun loadData() {
        loadHouseList()
        loadPresetList()
    }

    fun loadHouseList() {
        if (loadHouse) return
        loadHouse = true

        // The network step is wrapped in a lambda so it can run right away or after the cache read
        // has finished.
        val loadData = {

            enqueue(APIService.create().houseGetMyHouseList(), this, object : APICallback<ArrayList<House>>() {
                override fun onSuccess(code: String, result: ArrayList<House>, msg: String) {
                    loadHouse = false

                    // For example, an empty result sets 3, clears the list and leaves isOwner
                    // false.
                    if (result.isNullOrEmpty()) {
                        loadHouseType.update(3)
                    } else {
                        loadHouseType.update(0)
                    }

                    // The list is replaced in place rather than appended to, so the server's rows
                    // and order overwrite anything loaded from the cache.
                    houseList.data.apply {
                        clear()

                        if (result != null)
                            addAll(result)
                    }

                    var owner = false

                    // The flag is reset before the loop and set again if any house is owned. For
                    // example, a tenant house and an owned house together give true.
                    AppInfo.houseOwner = false
                    houseList.data.forEach {
                        if (it.isOwner) {
                            owner = true
                            AppInfo.houseOwner = true
                        }

                        val houseId = it.houseId

                        // If the currently selected house appears in the fresh result, it is
                        // swapped for the new object with the same houseId, so other screens see
                        // the updated fields. Otherwise it is left as it is.
                        AppInfo.currentHouse.value?.also { house ->

                            if (houseId == house.houseId) {
                                AppInfo.currentHouse.update(it)
                            }
                        }
                    }

                    isOwner.update(
                        owner
                    )
                    // Editing the ArrayList itself does not notify LiveData observers, so the list
                    // is published again here.
                    houseList.update()

                    AppInfo.updateNotice(result)

                    cacheHouseData()
                }

                override fun onError(code: String, msg: String) {
                    loadHouse = false
                    // On failure the rows already shown are kept. The error state is set only when
                    // the list is empty.
                    if (houseList.data.isEmpty())
                        loadHouseType.update(4)
                }
            })
        }

        // The cache is read only while the list is empty, which means on the first call or after
        // the server returned no houses.
        if (houseList.data.isEmpty()) {
            Task<List<House>>().start(object : Task.OnListener<List<House>> {
                override fun onThread(): List<House>? {
                    // The query is filtered by the current user and by the "Type_House_List" tag,
                    // the same tag cacheHouseData passes to ListCacheData.addData. Only the first
                    // matching row is used.
                    val cursor =
                        MenpaierApp.SQLiteHelper.readableDatabase.rawQuery(
                            "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                            arrayOf(
                                AppInfo.userId.toString(),
                                "",
                                "Type_House_List",
                                "20190522"
                            )
                        )

                    var json = ""
                    if (cursor != null) {
                        if (cursor.moveToNext())
                            json = cursor.getString(cursor.getColumnIndex("data"))

                        cursor.close()
                    }

                    // Any parse failure yields an empty list, so the network step still runs.
                    return try {

                        gson.fromJson(json, Array<House>::class.java).toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList()
                    }
                }

                override fun onMain(result: List<House>?) {
                    if (result == null)
                        throw NullPointerException()

                    houseList.data.apply {
                        clear()
                        addAll(result)
                    }
                    houseList.update()

                    // The request starts only after the cached rows are shown, so the server data
                    // always overwrites the cache and never the other way round.
                    loadData()
                }
            })

        } else {
            // When the list already has rows, the cache read is skipped.
            loadData()
        }

    }

    fun loadPresetList() {
        if (loadPreset) return
        loadPreset = true

        val loadData = {
            enqueue(APIService.create().houseGetPreMyHouseList(), this, object : APICallback<List<PreHouse>>() {

                override fun onSuccess(code: String, result: List<PreHouse>, msg: String) {
                    loadPreset = false

                    // The state is reset to 0 first and changed to 3 below if the replaced list
                    // turns out to be empty.
                    loadPresetType.update(0)

                    preHouseList.data.apply {
                        clear(); addAll(result)
                    }

                    if (preHouseList.data.isEmpty())
                        loadPresetType.update(3)

                    preHouseList.update()

                    cachePresetData()
                }

                override fun onError(code: String, msg: String) {
                    loadPreset = false
                    if (preHouseList.data.isEmpty())
                        loadPresetType.update(4)
                }
            })
        }

        // This follows the same cache-then-network sequence as loadHouseList, using the
        // "Type_Inviting" tag that cachePresetData writes.
        if (preHouseList.data.isEmpty()) {
            Task<List<PreHouse>>().start(object : Task.OnListener<List<PreHouse>> {

                override fun onThread(): List<PreHouse>? {

                    val cursor = MenpaierApp.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(
                            AppInfo.userId.toString(),
                            "",
                            "Type_Inviting",
                            "20190522"
                        )
                    )

                    var json = ""
                    if (cursor != null) {
                        if (cursor.moveToNext())
                            json = cursor.getString(cursor.getColumnIndex("data"))

                        cursor.close()
                    }

                    return try {

                        gson.fromJson(json, Array<PreHouse>::class.java).toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayList()
                    }

                }

                override fun onMain(result: List<PreHouse>?) {
                    if (result == null)
                        throw NullPointerException()

                    preHouseList.data.apply {
                        clear(); addAll(result)
                    }
                    preHouseList.update()

                    loadData()
                }

            })

        } else {
            loadData()
        }
    }

    // 加载联系人
    fun loadContacts() {

        val load = {

            Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>> {
                override fun onThread() = getContactsList(App.context)

                override fun onMain(result: List<Contacts>?) {

                    if (result != null) {
                        contactsList.apply {

                            clear()
                            addAll(result)
                        }
                    }

                    // Success is reported even when the read returns null, in which case the
                    // earlier contacts stay in place.
                    loadContactsSuccess.update(
                        true
                    )
                }
            })
        }

        // The cache is read only on the first call.
        if (loadCache) {
            load()
        } else {

            // 先读取缓存的联系人
            Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>> {
                override fun onThread() = getCacheContactsList(App.context)

                override fun onMain(result: List<Contacts>?) {

                    if (result != null)
                        contactsList.apply {

                            clear()
                            addAll(result)
                            // Cached contacts mark success only when there is at least one, so an
                            // empty cache waits for the full device read.
                            if (result.isNotEmpty())
                                loadContactsSuccess.update(
                                    true
                                )
                        }

                    // This is set before load so that any later call goes straight to the device
                    // read.
                    loadCache = true
                    load()
                }
            })
        }
    }

    // 添加房间置顶
    fun top(houseId: Long, top: Boolean) {
        enqueue(APIService.create().houseTopMyHouse(houseId, top), this, object : APICallback<ArrayList<House>>() {

            // The server sends back the whole reordered list, which replaces the local one and is
            // then cached.
            override fun onSuccess(code: String, result: ArrayList<House>, msg: String) {

                houseList.data.apply {
                    clear()
                    addAll(result)
                }
                houseList.update()

                cacheHouseData()

            }

            override fun onError(code: String, msg: String) {
                // On failure the local order is left unchanged and the server message is shown.
                msg.toast()
            }
        })
    }

    // 删除预设
    fun remove(preId: Long) {


        lock.update(
            true
        )
        enqueue(APIService.create().deletePreInfo(preId), this, object : APICallback<Null>() {

            override fun onSuccess(code: String, result: Null, msg: String) {

                var house: PreHouse? = null

                // The local row is removed only after the server confirms. If several rows share a
                // preId, the last one matched is taken.
                preHouseList.data.forEach {
                    if (it.preId == preId)
                        house = it
                }

                // If the preset is no longer in the local list, only the lock is released and the
                // message is shown.
                if (house != null) {

                    preHouseList.data.remove(house!!)

                    if (preHouseList.data.isEmpty())
                        loadPresetType.update(3)

                    preHouseList.update()

                    cachePresetData()
                }

                lock.update(
                    false
                )
                msg.toast()
            }

            override fun onError(code: String, msg: String) {
                lock.update(
                    false
                )
                msg.toast()
            }
        })

    }

    // 添加新房间
    fun addHouse(house: House) {

        var contain = false

        // Houses are deduplicated by houseId. A new house is inserted at index 0 so it appears
        // first.
        houseList.data.forEach {
            if (it.houseId == house.houseId)
                contain = true
        }

        if (!contain) {
            houseList.data.add(0, house)
            houseList.update()

            cacheHouseData()
        }

        // 删除预设
        val preHouse = preHouseList.data.find { it.house.houseId == house.houseId }

        if (preHouse != null) {
            preHouseList.data.remove(preHouse)

            if (preHouseList.data.isEmpty())
                loadPresetType.update(3)
        }

        preHouseList.update()
        cachePresetData()
    }

    // 添加朋友圈预设
    fun addPreHouse(preHouse: PreHouse): Boolean {

        // The empty state is cleared even when the preset turns out to be a duplicate.
        loadPresetType.update(0)

        var contain = false

        preHouseList.data.forEach {
            if (!contain && it.preId == preHouse.preId)
                contain = true
        }

        // 更新预设列表
        if (!contain) {
            preHouseList.data.add(0, preHouse)

            preHouseList.update()

            cachePresetData()
        }

        // Returns true only when the preset was inserted. A preset with an existing preId returns
        // false and leaves the list untouched.
        return !contain
    }

    // 退房
    fun exitHouse(houseId: Long) {

        // Only the first house with a matching id is removed. An unknown id changes nothing and
        // writes nothing to the cache.
        val index = houseList.data.indexOfFirst { it.houseId == houseId }

        if (index != -1) {
            houseList.data.removeAt(index)

            houseList.update()

            cacheHouseData()
        }
    }

    // 同意朋友圈请求
    fun agreeFriendsRequest(selectedHouse: House, preHouse: HouseInfo, preId: Long) {


        lock.update(
            true
        )

        // On success the preset list is reloaded from the server rather than edited locally. The
        // reload is skipped if a preset load is already running.
        enqueue(
            APIService.create().agreeFriendsRequest(2, selectedHouse.houseId, preHouse.houseId, preId), this, object : APICallback<Null>() {

                override fun onSuccess(code: String, result: Null, msg: String) {
                    lock.update(
                        false
                    )
                    "已同意预设请求".toast()

                    loadPresetList()
                }

                override fun onError(code: String, msg: String) {
                    lock.update(
                        false
                    )
                    msg.toast()
                }
            }
        )

    }

    // 缓存到数据库
    internal fun cacheHouseData() {

        // This tag has to match the type string in loadHouseList's cache query, or the saved rows
        // will never be read back.
        ListCacheData.addData("Type_House_List", houseList.data)
    }

    // 缓存到数据库
    internal fun cachePresetData() {

        // This tag has to match the type string in loadPresetList's cache query.
        ListCacheData.addData("Type_Inviting", preHouseList.data)
    }
}
