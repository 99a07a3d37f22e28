/*
 * Drives a create-house form. The screen feeds district and community through setInfo, which
 * toggles nextEnabled. search asks the server for matching communities and turns the reply into
 * count labels. createHouse submits every field and reports success through AppInfo, an
 * "Add_House" event and the caller's callback. The LiveData fields are for the UI to observe. The
 * plain vars room, name, ossPath and preId are read when createHouse runs, so they must be set
 * before it is called.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.CreateHouseSearch
import com.brivira.menpaier.data.House
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class CityCommunityViewModel : ViewModel() {

    val lock = false.liveData()
    val recommendShow = false.liveData()
    val nextEnabled = false.liveData()
    val communityCount = "".liveData()
    val roomCount = "".liveData()
    val createHouseSearch = MutableLiveData<CreateHouseSearch>()
    /**
     * Evaluated once at construction; later changes to AppInfo.userHouseInfo do not update it.
     */
    val hasUserHouseInfo = (AppInfo.userHouseInfo.value != null).liveData()

    /**
     * Left at 0, a successful createHouse also sets AppInfo.sikpYSMode to true.
     */
    var preId = 0L
    var district = ""
    var community = ""
    var room = ""
    var name = ""
    var ossPath = ""

    fun setInfo(district: String, community: String) {
        this.district = district
        this.community = community
        nextEnabled.update(district.isNotBlank() && community.isNotBlank())
    }

    fun search() {
        // With either field blank, no request is sent and all three labels are reset.
        if (district.isBlank() || community.isBlank()) {
            recommendShow.update(false)
            communityCount.update("")
            roomCount.update("")
            return
        }

        // The callback compares against this copy, so it uses the community from the time of the
        // request even if setInfo runs before the reply.
        val community = community
        // Past the guard both strings are non-blank, so communityShow and roomShow are both true
        // at this point.
        val communityShow = district.isNotBlank()
        val roomShow = community.isNotBlank() && district.isNotBlank()

        enqueue(APIService.create().houseCreateHouseSearch(district, community), life = this, cb = object :
                APICallback<CreateHouseSearch>() {
            override fun onSuccess(code: String, result: CreateHouseSearch, msg: String) {
                // The recommendation area is shown only when the reply lists at least one
                // community.
                recommendShow.update(communityShow && result.communityList.isNotEmpty())
                createHouseSearch.update(result)

                if (communityShow) {
                    communityCount.update("(已有小区${createHouseSearch.data.communityCount})")
                } else {
                    communityCount.update("")
                }

                if (roomShow) {
                    // Starts at 0 and is overwritten by each entry whose community equals the
                    // searched one, so the last match wins; a match with houseCount 3 gives
                    // "(已有家3)".
                    roomCount.update("(已有家0)")
                    for (item in createHouseSearch.data.communityList) {
                        if (item.community == community) {
                            roomCount.update("(已有家${item.houseCount})")
                        }
                    }
                } else {
                    roomCount.update("")
                }
            }

            // Clears the labels exactly as the blank-input case does, then shows the error.
            override fun onError(code: String, msg: String) {
                recommendShow.update(false)
                communityCount.update("")
                roomCount.update("")
                msg.toast()
            }
        })
    }

    fun createHouse(callback: () -> Unit) {
        // Stays true until one of the two callbacks resets it.
        lock.update(true)
        enqueue(
            APIService.create()
                .houseCreateHouse(
                    district, community, room, name, ossPath,
                    preId
                ), life = this, cb = object :
                APICallback<House>() {
                override fun onSuccess(code: String, result: House, msg: String) {
                    lock.update(false)
                    msg.toast()
                    // The house is selected and the event is sent before the callback runs; preId
                    // is read at reply time, not at call time.
                    AppInfo.selectHouse(result)
                    EventBus.send("Add_House", result)
                    callback.invoke()
                    if (preId == 0L) {
                        AppInfo.sikpYSMode = true
                    }
                }

                override fun onError(code: String, msg: String) {
                    lock.update(false)
                    msg.toast()
                }
            })
    }
}
