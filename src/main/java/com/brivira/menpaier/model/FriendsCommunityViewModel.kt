/*
 * Drives two paged lists behind a radio switch, friends and community houses, plus an action that
 * accepts a friend request. switch_ shows a cached list or starts a refresh; the refresh and next
 * methods set a page counter and then call a private loader. Each loader enqueues an API call,
 * fills its list, sets the shared loadingViewType, pings its own update LiveData and, for pages
 * after the first, posts loadMoreStatus. Both tabs share loadingViewType and loadMoreStatus; agree
 * keeps lock true while its request is pending.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.BuildConfig
import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.FriendsList
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.SearchHouse
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class FriendsCommunityViewModel : ViewModel() {
    /**
     * Set true when agree starts and false again on both success and error.
     */
    val lock = liveData(false)

    /**
     * -1 matches no radio id, so the first switch_ call always goes ahead.
     */
    private var currentId = -1

    /**
     * Pages start at 1, and page 1 means the list is replaced rather than appended to.
     */
    private var friendsPage = 1L
    private var communityPage = 1L

    val friendsList = ArrayList<FriendsList>()
    val communityList = ArrayList<SearchHouse>()

    val loadingViewType = liveData(0)        // 0 Hide  1 loading  3 Empty  4 Error

    val friendsUpdate = liveData(true)
    val communityUpdate = liveData(true)

    /**
     * Read once when the view model is created, so later changes are not seen by searches.
     */
    val communityCode = AppInfo.userHouseCommunityCode

    /**
     * First is whether the page load succeeded, second is whether more pages remain; only posted
     * for pages after the first.
     */
    val loadMoreStatus = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * Repeating the current id does nothing; an unknown id is still stored as current but loads
     * nothing.
     */
    fun switch_(id: Int) {
        if (currentId == id)
            return

        currentId = id
        when (currentId) {
            R.id.radio_friends -> {
                if (friendsList.isEmpty())
                    refreshFriends()
                else {
                    // A cached list is shown again without a network call, and the loading view is
                    // hidden.
                    this.friendsUpdate.update()
                    this.loadingViewType.update(0)
                }
            }

            R.id.radio_community -> {
                if (communityList.isEmpty())
                    refreshCommunity()
                else {
                    this.communityUpdate.update()
                    this.loadingViewType.update(0)
                }
            }

            else -> return
        }
    }

    fun refreshFriends() {
        friendsPage = 1
        loadFriends()
    }

    fun refreshCommunity() {
        communityPage = 1
        loadCommunity()
    }

    /**
     * Incremented before loading; a failed load rolls the counter back.
     */
    fun nextFriends() {
        friendsPage++
        loadFriends()
    }

    fun nextCommunity() {
        communityPage++
        loadCommunity()
    }

    private fun loadFriends() {
        // The full loading view shows only for an empty list, so paging or refreshing a filled
        // list keeps the items visible.
        if (friendsList.isEmpty())
            loadingViewType.update(1)

        APIService.create().getFriendsPage(friendsPage, BuildConfig.Config_PageSize).enqueue(this, object : APICallback<BaseListData<FriendsList>>() {
            override fun onSuccess(code: String, result: BaseListData<FriendsList>, msg: String) {
                // Clearing only on page 1 lets a refresh replace the list while later pages
                // append.
                if (this@FriendsCommunityViewModel.friendsPage == 1L)
                    this@FriendsCommunityViewModel.friendsList.clear()
                this@FriendsCommunityViewModel.friendsList.addAll(result.list)

                // Changed only while still in state 1, so a load that started with a filled list
                // leaves the view type alone; an empty first page gives 3 (Empty).
                if (this@FriendsCommunityViewModel.loadingViewType.value == 1)
                    this@FriendsCommunityViewModel.loadingViewType.update(if (friendsList.isEmpty()) 3 else 0)
                this@FriendsCommunityViewModel.friendsUpdate.update()

                // For example, pageNumber 2 of totalPage 3 posts true to true, so more can be
                // loaded.
                if (this@FriendsCommunityViewModel.friendsPage > 1)
                    this@FriendsCommunityViewModel.loadMoreStatus.update(true to (result.pageNumber < result.totalPage))
            }

            override fun onError(code: String, msg: String) {
                if (this@FriendsCommunityViewModel.loadingViewType.value == 1)
                    this@FriendsCommunityViewModel.loadingViewType.update(4)

                // Rolling back lets the next call retry the same page: a failed page 3 resets to
                // 2, and nextFriends asks for 3 again.
                if (this@FriendsCommunityViewModel.friendsPage > 1) {
                    this@FriendsCommunityViewModel.friendsPage--
                    this@FriendsCommunityViewModel.loadMoreStatus.update(false to true)
                }
            }
        })
    }

    /**
     * Same flow as loadFriends, using communityPage, communityList and the community code as a
     * search filter.
     */
    private fun loadCommunity() {
        if (communityList.isEmpty())
            loadingViewType.update(1)

        APIService.create().searchForHouse(communityPage, BuildConfig.Config_PageSize, communityCode).enqueue(this, object : APICallback<BaseListData<SearchHouse>>() {
            override fun onSuccess(code: String, result: BaseListData<SearchHouse>, msg: String) {
                if (this@FriendsCommunityViewModel.communityPage == 1L)
                    this@FriendsCommunityViewModel.communityList.clear()
                this@FriendsCommunityViewModel.communityList.addAll(result.list)

                if (this@FriendsCommunityViewModel.loadingViewType.value == 1)
                    this@FriendsCommunityViewModel.loadingViewType.update(if (communityList.isEmpty()) 3 else 0)
                this@FriendsCommunityViewModel.communityUpdate.update()

                if (this@FriendsCommunityViewModel.communityPage > 1)
                    this@FriendsCommunityViewModel.loadMoreStatus.update(true to (result.pageNumber < result.totalPage))
            }

            override fun onError(code: String, msg: String) {
                if (this@FriendsCommunityViewModel.loadingViewType.value == 1)
                    this@FriendsCommunityViewModel.loadingViewType.update(4)

                if (this@FriendsCommunityViewModel.communityPage > 1) {
                    this@FriendsCommunityViewModel.communityPage--
                    this@FriendsCommunityViewModel.loadMoreStatus.update(false to true)
                }
            }
        })
    }

    /**
     * On success, houseId is sent on the event bus so other listeners can react; the server
     * message is toasted in both outcomes.
     */
    fun agree(houseId: Long) {
        lock.update(true)
        APIService.create().friendsAgreeFriendsRequest(houseId, 1).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                EventBus.send("Process_Friends_Request", houseId)
                this@FriendsCommunityViewModel.lock.update(false)
                msg.toast()
            }

            override fun onError(code: String, msg: String) {
                this@FriendsCommunityViewModel.lock.update(false)
                msg.toast()
            }
        })
    }
}
