/*
 * Lets the user leave the current house, or dismiss it when they are its owner, and publishes the
 * outcome. exitHouse holds lock true during the request and clears it on both success and error.
 * On success, the returned LoginInfo decides what happens next: every house is left, another house
 * is selected, or the current house is cleared. exitHouseSuccess is what the screen observes to
 * react.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.LoginInfo
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class HouseSettingViewModel : ViewModel() {

    val lock = liveData(false)
    val exitHouseSuccess = liveData(false)

    /**
     * This is captured once at construction, so it still holds the departed house after
     * AppInfo.currentHouse is cleared.
     */
    val house = data(AppInfo.currentHouse)

    fun exitHouse() {
        update(lock, true)
        (if (house.isOwner) APIService.create().dismissHouse() else APIService.create().exitHouse())
            .enqueue(this, object : APICallback<LoginInfo>() {
                override fun onSuccess(code: String, result: LoginInfo, msg: String) {
                    // On this code all houses are left through AppInfo, and exitHouseSuccess is
                    // not set in this branch.
                    if (code == "8995") {
                        AppInfo.exitAllHouse()
                    } else if (result.hasHouse) {
                        update(exitHouseSuccess, true)
                        // The server reports that a house remains but sends no details for it, so
                        // the current house is cleared instead of selecting one.
                        if (result.myHouseInfo == null) {
                            update(AppInfo.currentHouse, null)
                        } else {
                            AppInfo.selectHouse(result.myHouseInfo!!)
                        }
                    } else {
                        update(AppInfo.currentHouse, null)
                        // The event carries the id of the house just left, read from the captured
                        // house because currentHouse is already null here.
                        EventBus.send("Exit_House",house.houseId )
                        update(exitHouseSuccess, true)
                    }
                    update(lock, false)
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    update(lock, false)
                    toast(msg)
                }
            })
    }
}
