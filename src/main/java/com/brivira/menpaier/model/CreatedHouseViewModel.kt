/*
 * Drives a two-page form for creating a house: page 0 needs a room and page 1 needs a district and
 * a community. setInfo stores the three text values and recomputes nextEnabled for the current
 * page. back and next move between the pages, change the title and then re-run setInfo so that
 * nextEnabled follows the new page's rule. search reads the stored district and community, so
 * setInfo has to run first. It then asks the server for matches and fills recommendShow,
 * createHouseSearch and the two count labels.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.CreateHouseSearch
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class CreatedHouseViewModel : ViewModel() {

    val lock = liveData(false)

    val page = liveData(0)

    val title = liveData("家资料")

    val recommendShow = liveData(false)

    val nextEnabled = liveData(false)

    val communityCount = liveData("")

    val roomCount = liveData("")

    val createHouseSearch = MutableLiveData<CreateHouseSearch>()

    var district = ""

    var community = ""

    var room = ""

    fun setInfo(
        district: String,
        community: String,
        room: String
    ) {
        this.district = district
        this.community = community
        this.room = room
        // On page 0 a non-blank room is enough; on page 1 both district and community must be
        // non-blank; any other page leaves nextEnabled unchanged.
        when (page.data) {
            0 -> nextEnabled.update(!room.isBlank())
            1 -> nextEnabled.update(
                !(district.isBlank() || community.isBlank())
            )
        }
    }

    /**
     * Returns true only on page 0, so the caller may close the screen; page 0 returns before
     * setInfo runs.
     */
    fun back(): Boolean {
        if (page.data == 0) {
            return true
        } else if (page.data == 1) {
            page.update(0)
            title.update("家资料")
        }
        // For example, going from page 1 to page 0 with room "12" and a blank district turns
        // nextEnabled true.
        setInfo(district, community, room)
        return false
    }

    fun next(setAvatar: () -> Unit) {
        when (page.data) {
            0 -> {
                page.update(1)
                title.update("小区资料")
            }
            // On page 1 the page does not change; the caller's setAvatar callback finishes the
            // flow instead.
            1 -> setAvatar()
        }
        setInfo(district, community, room)
    }

    fun search() {
        if (district.isBlank()) {
            recommendShow.update(false)
            communityCount.update("")
            roomCount.update("")
            return
        }
        // Local copies keep the callback matching the values that were sent, even if setInfo
        // changes the fields before the reply arrives.
        val district = district
        val community = community
        val communityShow = !district.isBlank()
        val roomShow = !district.isBlank() && !community.isBlank()
        APIService.create().houseCreateHouseSearch(district, community).enqueue(
            this,
            object : APICallback<CreateHouseSearch>() {
                override fun onSuccess(
                    code: String,
                    result: CreateHouseSearch,
                    msg: String
                ) {
                    // The recommendation list shows only when the reply lists at least one
                    // community.
                    recommendShow.update(communityShow && result.communityList.isNotEmpty())
                    createHouseSearch.update(result)
                    if (communityShow)
                        communityCount.update("(已有小区${createHouseSearch.data.communityCount})")
                    else
                        communityCount.update("")
                    if (roomShow) {
                        // Starts at zero and is overwritten by every entry whose community equals
                        // the searched one, so the last match wins.
                        roomCount.update("(已有家0)")
                        createHouseSearch.data.communityList.forEach {
                            if (it.community == community) {
                                roomCount.update("(已有家${it.houseCount})")
                            }
                        }
                    } else
                        roomCount.update("")
                }

                // A failed search hides the recommendations, clears both counts and toasts the
                // server message.
                override fun onError(code: String, msg: String) {
                    recommendShow.update(false)
                    communityCount.update("")
                    roomCount.update("")
                    msg.toast()
                }
            }
        )
    }
}
