/*
 * Holds the state of an avatar picker: a loaded list of avatars, one avatar opened for a closer
 * look, and the confirmed choice. loadData fills avatarList, from the server only when a current
 * house exists. select(avatar) opens an avatar and hides the list, cancelSelect does the reverse,
 * and select() confirms. When type is 2, confirming first sends the avatar path to the server and
 * applies it locally only on success, with lock true while the request runs.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Avatar
import com.brivira.menpaier.data.HouseOld
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.App
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.data
import creation.utils.getExternalAppCacheDirectory
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update
import java.io.File

class AvatarListViewModel : ViewModel() {
    /**
     * Fixed path under the app's external cache directory, resolved once when the view model is
     * created.
     */
    val cropPath = getExternalAppCacheDirectory(App.context) + File.separator + "crop_avatar.jpg"
    val lock = liveData(false)
    val loadType = liveData(0)
    val type = liveData(0)
    val avatarListShow = liveData(false)
    val avatarSelectShow = liveData(false)
    val avatarSelectSuccess = MutableLiveData<Avatar>()
    val avatar = liveData("")
    val avatarSelect = MutableLiveData<Avatar>()
    val avatarList = liveData(arrayListOf<Avatar>())

    fun loadData() {
        // With no current house no request is made and the list is shown with whatever it already
        // holds.
        if (AppInfo.currentHouse.value == null) {
            loadType.update(0)
            avatarListShow.update(true)
            avatarList.update()
        } else {
            loadType.update(1)

            APIService.create().houseGetRelatedAvatarList().enqueue(this, object : APICallback<ArrayList<Avatar>>() {
                override fun onSuccess(code: String, result: ArrayList<Avatar>, msg: String) {
                    // The contents are replaced in place, so avatarList keeps the same ArrayList
                    // instance; update() below then signals observers.
                    avatarList.data.apply {
                        clear()
                        addAll(result)
                    }

                    loadType.update(0)
                    avatarListShow.update(true)
                    avatarList.update()
                }

                override fun onError(code: String, msg: String) {
                    // On failure the list stays hidden and only loadType changes.
                    loadType.update(4)
                }

            })
        }
    }

    /**
     * Only local state changes here; nothing is sent until select() is called.
     */
    fun select(avatar: Avatar) {
        avatarSelect.update(avatar)
        avatarSelectShow.update(true)
        avatarListShow.update(false)
    }

    fun cancelSelect() {
        avatarSelectShow.update(false)
        avatarListShow.update(true)
    }

    /**
     * Confirms avatarSelect, so select(avatar) must have set it first; set publishes the choice,
     * returns to the list and copies the avatar string into avatar.
     */
    fun select() {
        val set = {
            avatarSelectSuccess.update(avatarSelect.data)
            cancelSelect()
            avatar.update(avatarSelect.data.avatar)
        }

        // In this mode the member's avatar is saved on the server under the current house
        // nickname. On error the message is toasted and the detail view stays open.
        if (type.data.toInt() == 2) {//重置模式
            // Stays true until either callback runs.
            lock.update(true)
            APIService.create().houseUpdateHouseMemberInfo(AppInfo.currentHouse.data.nickname, avatarSelect.data.avatarPath, true).enqueue(this,
                    object : APICallback<HouseOld>() {
                        override fun onSuccess(code: String, result: HouseOld, msg: String) {
                            lock.update(false)
                            set()
                        }

                        override fun onError(code: String, msg: String) {
                            lock.update(false)
                            toast(msg)
                        }

                    })
        } else {
            set()
        }
    }
}
