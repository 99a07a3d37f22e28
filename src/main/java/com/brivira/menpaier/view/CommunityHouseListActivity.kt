/*
 * Shows the houses of one community, named by intent extras, as a paged list backed by
 * CommunityHouseListViewModel. bindView must run before initialize, because it creates vm and
 * binds it to the layout. initialize then copies the extras into vm, sets up the list with
 * load-more, observes vm's LiveData and requests page 1. Later pages come from the load-more
 * listener, and friend events in onEvent update vm and redraw only the row whose houseId matches.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.HouseSearchItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityCommunityHouseListBinding
import com.brivira.menpaier.model.CommunityHouseListViewModel
import com.brivira.menpaier.widget.LoadMoreView
import com.brivira.menpaier.widget.LoadingView
import creation.utils.data
import creation.utils.dimension
import creation.utils.getAppWidth
import creation.utils.index
import creation.widget.RecyclerView
import creation.widget.TextView

class CommunityHouseListActivity: BaseActivity() {

    /**
     * Assigned in bindView; any use before that throws because the property is lateinit.
     */
    lateinit var vm: CommunityHouseListViewModel

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(CommunityHouseListViewModel::class.java)
        bindView<ActivityCommunityHouseListBinding>(R.layout.activity_community_house_list).run {
            setVm(this@CommunityHouseListActivity.vm)
            setActivity(this@CommunityHouseListActivity)
        }
    }

    override fun initialize() {
        vm.community = intent.getStringExtra("community")
        vm.communityCode = intent.getStringExtra("communityCode")
        // The title may be as wide as the app width minus two title-bar heights, cut to one line
        // with "...": for example, 1080 - 2 * 144 = 792 px.
        findViewById<TextView>(R.id.textv_title)
                .setText(vm.community, getAppWidth(this) - dimension(this, R.dimen.titleBarHeight) * 2,1, "...", null)
        findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(this@CommunityHouseListActivity)
            // The adapter reads vm.houseSearchList directly, so the list observer below only has
            // to call notifyDataSetChanged.
            adapter = HouseSearchItemAdapter(this@CommunityHouseListActivity, vm.houseSearchList).apply {
                communityHouseListViewModel = vm
            }
            setHasLoadMore(true)
            addLoadMore(LoadMoreView(this@CommunityHouseListActivity))
            setLoadMoreListener { loadData(vm.pageNumber + 1) }
        }
        // The !! throws if lock ever emits null.
        vm.lock.observe(this, Observer { if (it!!) showLoading() else hideLoading() })
        // 0: hide, 1: loading, 3: empty, 4: error
        vm.loadType.observe(this, Observer {
            // Any other code leaves the LoadingView as it is.
            when(it) {
                0 -> findViewById<LoadingView>(R.id.lv).run { hide() }
                1 -> findViewById<LoadingView>(R.id.lv).run { load() }
                3 -> findViewById<LoadingView>(R.id.lv).run { dataNull(0, "\u6ca1\u6709\u5bb6\u95e8\u724c", null) }
                // Retrying after an error restarts from page 1, not from the page that failed.
                4 -> findViewById<LoadingView>(R.id.lv).run { error { loadData(1) } }
            }
        })
        vm.houseSearchList.observe(this, Observer {
            findViewById<RecyclerView>(R.id.rv)?.run {
                notifyDataSetChanged()
            }
        })
        loadData(1)
    }

    override fun onEvent(code: String, any: Any?) {
        when(code) {
            "Process_Friends_Request" -> {
                // Process_Friends_Request and Friends mark the house as a friend, and
                // Remove_Friends clears it. The row is redrawn only when updateFriends reports a
                // change, and its position is found by matching house.houseId.
                if (vm.updateFriends(any as Long, true))
                    findViewById<RecyclerView>(R.id.rv)?.run {
                        notifyItemVisibleChanged(data(vm.houseSearchList).index(any) {it.house.houseId})
                    }
            }
            "Remove_Friends" -> {
                if (vm.updateFriends(any as Long, false))
                    findViewById<RecyclerView>(R.id.rv)?.run {
                        notifyItemVisibleChanged(data(vm.houseSearchList).index(any) {it.house.houseId})
                    }
            }
            "Friends" -> {
                if (vm.updateFriends(any as Long, true))
                    findViewById<RecyclerView>(R.id.rv)?.run {
                        notifyItemVisibleChanged(data(vm.houseSearchList).index(any) {it.house.houseId})
                    }
            }
            "Set_Friend_Remark" -> {
                (any as Array<Any>).run remark@{
                    // The payload is an array holding the houseId as a Long and the new remark as
                    // a String.
                    if (vm.updateFriendsRemark(this[0] as Long, this[1] as String))
                        findViewById<RecyclerView>(R.id.rv)?.run {
                            notifyItemVisibleChanged(data(vm.houseSearchList).index(this@remark[0] as Long) {it.house.houseId})
                        }
                }
            }
        }
    }

    /**
     * The callback acts only on later pages, so loadMoreComplete effectively receives just the
     * success flag.
     */
    fun loadData(pageNumber: Long) = vm.loadData(pageNumber) { firstPage, success, hasMore ->
        if (!firstPage) {
            // Only later pages run this: the appended rows are announced first, then the load-more
            // footer is settled. Page 1 is redrawn by the houseSearchList observer instead.
            findViewById<RecyclerView>(R.id.rv)?.run {
                notifyItemLastInserted()
            }
            findViewById<RecyclerView>(R.id.rv)?.run {
                loadMoreComplete(firstPage || success, hasMore)
            }
        }
    }

    fun startSearch() {
        startActivity(Intent(this, SearchActivity::class.java).apply {
            // The search receives this screen's "other" flag, type 0 and the community code.
            putExtra("other", intent.getBooleanExtra("other", false))
            putExtra("type", 0)
            putExtra("communityCode", vm.communityCode)
        })
    }

    fun startContacts() {
        startActivity(Intent(this, ContactsActivity::class.java).apply {
            // Opens contacts with type 2.
            putExtra("type", 2)
        })
    }

}
