/*
 * Holds observable state for a house message screen: per-category text, avatar and count holders,
 * a red flag, a skip flag and the device contact list. Contact loading is the only logic in this
 * class. On the first call, cached contacts are read on a background Task and published, loadCache
 * is flipped, and then the device is queried. Later calls skip the cache and query the device
 * directly. None of the other LiveData fields are written in this class.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import creation.app.App
import creation.app.ViewModel
import creation.utils.Contacts
import creation.utils.Task
import creation.utils.data
import creation.utils.getCacheContactsList
import creation.utils.getContactsList
import creation.utils.liveData
import creation.utils.update

class HouseMessageViewModel : ViewModel() {
    val red = liveData(false)

    val newsJiaLi = MutableLiveData<CharSequence>()
    val newsJiaWai = MutableLiveData<CharSequence>()
    val newsXiaoQu = MutableLiveData<CharSequence>()
    val newsLiaoTian = MutableLiveData<CharSequence>()
    val newsYuShe = MutableLiveData<CharSequence>()
    val newsOther = MutableLiveData<CharSequence>()

    val avatarJiaLi = MutableLiveData<String>()
    val avatarXiaoQu = MutableLiveData<String>()
    val avatarLiaoTian = MutableLiveData<String>()

    val countJiaLi = MutableLiveData<Int>()
    val countJiaWai = MutableLiveData<Int>()
    val countXiaoQu = MutableLiveData<Int>()
    val countLiaoTian = MutableLiveData<Int>()
    val countYuShe = MutableLiveData<Int>()
    val countOther = MutableLiveData<Int>()

    val contactsList = liveData(ArrayList<Contacts>())

    val skipYSMode = liveData(false)

    /**
     * This becomes true only in the cache task's onMain, so two calls made before that both read
     * the cache.
     */
    var loadCache = false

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
        // Once the cache has been read, later refreshes go straight to the device query.
        if (loadCache) load()
        else Task<List<Contacts>>().start(object : Task.OnListener<List<Contacts>?> {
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
                // This is set before the fresh query starts, so a repeat call made during that
                // query already skips the cache.
                loadCache = true
                load()
            }
        })
    }
}
