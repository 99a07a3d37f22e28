/*
 * Shows a searchable, paged list of communities backed by a view model shared with the host
 * activity. The fragment binds the layout and copies its settings into the view model in
 * initialize. Every load goes through loadData, which calls vm.loadData and settles the refresh or
 * load-more widgets from its callback: the first page on start, pull-to-refresh, the next page on
 * scroll, a debounced search after typing, and a retry after an error. The view model's loadType
 * drives the loading overlay and communityList triggers list redraws, so both observers are
 * registered before the first loadData call.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.CommunityItemAdapter
import com.brivira.menpaier.databinding.FragmentCommunityListBinding
import com.brivira.menpaier.model.CommunityListViewModel
import com.brivira.menpaier.widget.LoadMoreView
import com.brivira.menpaier.widget.LoadingView

import creation.app.Fragment
import creation.utils.Timer
import creation.utils.dataBinding
import creation.utils.dp
import creation.utils.inflate
import creation.utils.setDrawable
import creation.utils.show
import creation.utils.touchHideKeyBoard
import creation.widget.RecyclerView
import creation.widget.RefreshLayout

class CommunityListFragment : Fragment() {

    lateinit var vm: CommunityListViewModel
    var other = false
    /**
     * Debounce for the search box: each keystroke cancels and restarts this timer, so only the
     * last pending search fires, as a first-page load with the overlay and without the refresh
     * flag.
     */
    private val loadTask = Timer { loadData(false, true, 1) }

    var district = ""
    var community = ""
    var communityCode = ""

    override fun bindView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        vm = viewModelOfActivity(CommunityListViewModel::class.java)
        return container!!.inflate(R.layout.fragment_community_list).also {
            it.dataBinding<FragmentCommunityListBinding>()?.apply {
                vm = this@CommunityListFragment.vm
                fragment = this@CommunityListFragment
                lifecycleOwner = this@CommunityListFragment
            }
        }
    }

    override fun initialize() {
        // Set before any load so the view model queries with this fragment's values; callers must
        // assign other and communityCode before initialize runs.
        vm.other = other
        vm.communityCode = communityCode
        requireView().findViewById<View>(R.id.v_hide).touchHideKeyBoard()

        requireView().findViewById<EditText>(R.id.et_search).setDrawable(
            15f.dp, 0xFFE6E6E6.toInt()
        )

        requireView().findViewById<RefreshLayout>(R.id.refreshLayout)
            .setRefreshListener {
                // 全局刷新
                loadData(true, false, 1)
            }
        // Moves the loading overlay down by the pull distance p, so it follows the refresh
        // gesture.
        requireView().findViewById<RefreshLayout>(R.id.refreshLayout)
            .setScrollListener { p, _, _ ->
                requireView().findViewById<LoadingView>(R.id.lv)?.translationY = p.toFloat()
            }

        requireView().findViewById<RecyclerView>(R.id.rv).also {
            it.setHasLoadMore(true)
            it.layoutManager = LinearLayoutManager(activityContext)
            it.adapter =
                CommunityItemAdapter(activityContext, vm.communityList).apply { other = other }
            it.addLoadMore(LoadMoreView(activityContext))
            // Requests the page after the one the view model last recorded in pageNumber.
            it.setLoadMoreListener {
                loadData(false, true, vm.pageNumber + 1)
            }
        }

        vm.loadType.observe(this, Observer {
            // Codes 0, 1, 3 and 4 are handled here; any other value leaves the overlay as it is.
            when (it) {
                // 关闭遮盖
                0 -> requireView().findViewById<LoadingView>(R.id.lv).hide()

                // 正在加载
                1 -> requireView().findViewById<LoadingView>(R.id.lv).load()

                // 没有找到小区
                3 -> requireView().findViewById<LoadingView>(R.id.lv)
                    .dataNull(0, "没有相关小区", null)

                // 加载失败
                4 -> requireView().findViewById<LoadingView>(R.id.lv).error {
                    // Retry repeats the startup load: first page, refresh and overlay both on.
                    loadData(true, true, 1)
                }
            }
        })

        vm.communityList.observe(this, Observer {
            requireView().findViewById<RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })

        requireView().findViewById<TextView>(R.id.textv_name).apply { text = community }

        loadData(true, true, 1)
    }

    override fun onEvent(code: String, any: Any?) {
        when (code) {
            "Red" -> {
                // Redraws only the visible rows, leaving the data and scroll position untouched.
                requireView().findViewById<RecyclerView>(R.id.rv)?.notifyItemVisibleChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelled so a pending search cannot call loadData after the fragment is destroyed.
        loadTask.cancel()
    }

    fun onTextChanged() {
        val search = requireView().findViewById<EditText>(R.id.et_search).text.toString()
        loadTask.cancel()
        // Restarting on every change means typing again within 750 postpones the search, so a
        // burst of keystrokes gives one request.
        loadTask.start(750)

        // The clear button shows only while the box holds text.
        requireView().findViewById<View>(R.id.v_clean).show(search.isNotEmpty())
    }

    fun clean() {
        requireView().findViewById<EditText>(R.id.et_search).text = null
    }

    fun loadData(refresh: Boolean, showLoad: Boolean, pageNumber: Long) {
        // Only the full-overlay first-page load closes any running pull-to-refresh spinner first,
        // so the overlay and the spinner are not shown together.
        if (refresh && showLoad && pageNumber == 1L) {
            requireView().findViewById<RefreshLayout>(R.id.refreshLayout)?.complete(false)
        }
        vm.loadData(
            refresh,
            showLoad,
            requireView().findViewById<EditText>(R.id.et_search).text.toString(),
            pageNumber
        ) { r, h, l ->
            if (r) {
                requireView().findViewById<RefreshLayout>(R.id.refreshLayout)?.complete(h)
                // A first page that came says whether there is more; the list it replaced is laid out anew.
                if (h) requireView().findViewById<RecyclerView>(R.id.rv)?.setHasLoadMore(l)
            } else {
                // In this branch r is false, so the h || r passed below reduces to h.
                requireView().findViewById<RecyclerView>(R.id.rv)?.notifyItemLastInserted()
                requireView().findViewById<RecyclerView>(R.id.rv)?.loadMoreComplete(
                    h || r, l
                )
            }
        }
    }

    fun onBackPressed() {
        // Throws if the fragment is no longer attached to an activity.
        activity!!.onBackPressed()
    }
}
