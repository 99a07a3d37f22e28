/*
 * Shows a paged list of blocked entries held in BlackListViewModel, with pull-to-refresh on top
 * and load-more at the bottom. initialize reads vm, which bindView assigns, so bindView has to run
 * first. Every load goes through loadData, whose callback reports whether it was a refresh,
 * whether it worked and whether more pages remain. Three LiveData fields in the view model then
 * drive the loading indicator, the empty or error state, and the list redraw.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.BlackItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityBlackListBinding
import com.brivira.menpaier.model.BlackListViewModel
import com.brivira.menpaier.widget.LoadMoreView
import com.brivira.menpaier.widget.LoadingView

import creation.utils.getDp
import creation.widget.RecyclerView
import creation.widget.RefreshLayout

class BlackListActivity: BaseActivity() {

    lateinit var vm: BlackListViewModel

    override fun initialize() {
        findViewById<RefreshLayout>(R.id.refreshLayout)
            .setRefreshListener { loadData(1) }
        // The loading view follows the pull-down offset of the refresh layout
        findViewById<RefreshLayout>(R.id.refreshLayout)
            .setScrollListener { v, oldY, newY -> findViewById<LoadingView>(R.id.lv)?.translationY = v.toFloat() }
        findViewById<RecyclerView>(R.id.rv).also {
            it.layoutManager = LinearLayoutManager(this)
            it.setAdapter(BlackItemAdapter(this, vm.blackList))
            it.addLoadMore(LoadMoreView(this))
            // Asks for the page after the last one loaded, so with pageNumber 2 the next request
            // is page 3.
            it.setLoadMoreListener { loadData(vm.pageNumber + 1L) }

            val tv = TextView(this)
            tv.setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
            tv.setTextSize(13f)
            tv.setTextColor(0xff999999.toInt())
            tv.text = "你将看不到被屏蔽的家发的公开信息和公开信息的回复"
            it.addFooterView(tv)
        }
        // The value is force-unwrapped, so a null posted to lock throws here.
        vm.lock.observe(this, Observer {
            if(it!!) showLoading() else hideLoading()
        })
        vm.loadType.observe(this, LoadStateObserver(this))
        vm.blackList.observe(this, Observer {
            findViewById<RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })
        loadData(1L)
    }

    override fun bindView() {
        vm = viewModel(BlackListViewModel::class.java)
        (bindView(R.layout.activity_black_list) as ActivityBlackListBinding).also {
            it.vm = vm
            it.activity = this
        }
    }

    fun loadData(pageNumber: Long) {
        vm.loadData(pageNumber) { isRefresh, success, canLoadMore ->
            if(isRefresh) {
                findViewById<RefreshLayout>(R.id.refreshLayout)?.complete(success)
            } else {
                // A page appended by load-more only needs the newly inserted rows redrawn.
                findViewById<RecyclerView>(R.id.rv)?.notifyItemLastInserted()
            }
            // After a refresh, load-more is closed as successful even if the refresh failed, so a
            // failed refresh calls complete(false) and then loadMoreComplete(true, canLoadMore).
            findViewById<RecyclerView>(R.id.rv)?.loadMoreComplete(isRefresh || success, canLoadMore)
        }
    }

}
