/*
 * Runs a search screen for houses (type 0) or communities (type 1), set up from intent extras.
 * Typed text goes to vm.setInfo. The keyboard search action, the error retry and load-more all
 * lead to search(pageNumber), and the view model's callback tells the RecyclerView how to finish
 * paging. LiveData observers on lock, loadType and the two result lists redraw the loading views
 * and the list. App events update friend state or remarks in the view model and refresh only the
 * matching row. vm is assigned in bindView and used throughout initialize, so bindView has to run
 * first.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.CommunitySearchItemAdapter
import com.brivira.menpaier.adapter.HouseSearchItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivitySearchBinding
import com.brivira.menpaier.model.SearchViewModel
import com.brivira.menpaier.widget.LoadMoreView
import com.brivira.menpaier.widget.LoadingView

import creation.utils.Timer
import creation.utils.color
import creation.utils.data
import creation.utils.getDp
import creation.utils.index
import creation.utils.setDrawable
import creation.utils.show
import creation.utils.touchHideKeyBoard

class SearchActivity: BaseActivity() {
    /**
     * The callback receives firstPage, empty and hasMore. For page 2 with results it calls
     * notifyItemLastInserted, then loadMoreComplete(false, hasMore). For a first or empty page it
     * skips the insert notice and passes true.
     */
    fun search(pageNumber: Long) {
        hideKeyBoard()
        // Moving focus to the title bar takes it off et_search. The field's focus listener only
        // reacts to gaining focus, so tapping the field again later runs vm.init() once more.
        findViewById<ConstraintLayout>(R.id.cl_title_bar).requestFocus()
        vm.search(pageNumber) { firstPage, empty, hasMore ->
            findViewById<creation.widget.RecyclerView>(R.id.rv)?.run {
                if (!firstPage) notifyItemLastInserted()
                loadMoreComplete(firstPage || empty, hasMore)
            }
        }
    }

    /**
     * Reading vm before bindView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var vm: SearchViewModel

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(0xFFFFFFFF.toInt())
        vm = viewModel(SearchViewModel::class.java)
        val binding = bindView(R.layout.activity_search) as ActivitySearchBinding
        binding.vm = vm
        binding.activity = this
    }

    override fun initialize() {

        intent.apply {
            // When no type extra is given, type is -1. That matches no branch of the type checks,
            // so no hint, adapter or header is set up.
            vm.type = getIntExtra("type", -1)
            if (hasExtra("communityCode"))
                vm.communityCode = getStringExtra("communityCode")
            vm.other = getBooleanExtra("other", false)
            // A preset key is later written into the field and searched at once. Without one, the
            // field is focused and the keyboard shown through a deferred Timer.
            if (hasExtra("key")) {
                vm.key = getStringExtra("key")
            }
            else
                Timer {
                    findViewById<EditText>(R.id.et_search).requestFocus()
                    shiftKeyBoard()
                }.start(50)
        }

        vm.lock.observe(this, Observer {
            // The !! throws if lock ever holds null.
            if (it!!)
                showLoading()
            else
                hideLoading()
        })
        vm.loadType.observe(this, Observer {
            // Only 0, 1, 3 and 4 are handled; any other loadType leaves the LoadingView as it is.
            // The empty-result message is chosen by type, and type -1 gets an empty string.
            when (it) {
                0 -> findViewById<LoadingView>(R.id.lv).hide()
                1 -> findViewById<LoadingView>(R.id.lv).load()
                3 -> findViewById<LoadingView>(R.id.lv).dataNull(0, when (vm.type) {
                    0 -> "没有相关家门牌"
                    1 -> "没有相关小区"
                    else -> ""
                }, null)
                // Retrying after an error restarts from page 1 rather than the failed page.
                4 -> findViewById<LoadingView>(R.id.lv).error { search() }
            }
        })
        vm.houseSearchList.observe(this, Observer {
            findViewById<creation.widget.RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })
        vm.communitySearchList.observe(this, Observer {
            findViewById<creation.widget.RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })

        val editText = findViewById<EditText>(R.id.et_search)
        editText.setDrawable(getDp(15f), 0xFFEFEFEF.toInt())
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                // vm.init() runs on every focus gain as well as once at the end of initialize.
                vm.init()
        }
        editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The search action returns true even when searchEnabled is false, so the
                    // editor action is consumed without a search.
                    if (vm.searchEnabled.data())
                        search()
                    true
                }
                else -> false
            }
        }

        when (vm.type) {
            0 -> editText.setHint("输入家")
            1 -> editText.setHint("输入小区")
        }
        editText.setText(vm.key)

        val context: Context = this
        // Unlike the other RecyclerView lookups, this one has no ?. and needs rv to exist.
        findViewById<creation.widget.RecyclerView>(R.id.rv).run {
            touchHideKeyBoard(this)
            setLayoutManager(LinearLayoutManager(context))
            when (vm.type) {
                0 -> {
                    // Only the house adapter is given the view model and searchMode. The community
                    // adapter gets just the list.
                    setAdapter(HouseSearchItemAdapter(context, vm.houseSearchList).apply {
                        searchViewModel = vm
                        searchMode = true
                    })
                    addHeaderView(LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(TextView(context).apply {
                            text = "相关家门牌"
                            setPadding(getDp(14), 0, 0, 0)
                            textSize = 13f
                            setBackgroundColor(0xFFFFFFFF.toInt())
                            gravity = Gravity.CENTER_VERTICAL
                            setTextColor(color(this@SearchActivity, R.color.text9))
                        }, ViewGroup.LayoutParams.MATCH_PARENT, getDp(30))
                        addView(View(context).apply {
                            setBackgroundColor(color(this@SearchActivity, R.color.line))
                        }, ViewGroup.LayoutParams.MATCH_PARENT, 2)
                    })
                }
                1 -> {
                    setAdapter(CommunitySearchItemAdapter(context, vm.communitySearchList))
                    addHeaderView(LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(TextView(context).apply {
                            text = "相关小区"
                            setPadding(getDp(14), 0, 0, 0)
                            textSize = 13f
                            setBackgroundColor(0xFFFFFFFF.toInt())
                            gravity = Gravity.CENTER_VERTICAL
                            setTextColor(color(this@SearchActivity, R.color.text9))
                        }, ViewGroup.LayoutParams.MATCH_PARENT, getDp(30))
                        addView(View(context).apply {
                            setBackgroundColor(color(this@SearchActivity, R.color.line))
                        }, ViewGroup.LayoutParams.MATCH_PARENT, 2)
                    })
                }
            }
            setHasLoadMore(true)
            addLoadMore(LoadMoreView(context))
            setLoadMoreListener {
                // Paging follows vm.pageNumber. After page 3 has loaded, this asks for page 4.
                search(vm.pageNumber + 1)
            }
        }

        vm.init()
        // Brings the view model and the clear button in line with the text set by setText(vm.key)
        // above.
        onTextChanged()

        // A key passed in by intent starts a search without any user action.
        if (vm.key.isNotEmpty())
            search()
    }

    override fun onEvent(code: String, any: Any?) {
        when (code) {
            "Friends" -> {
                // The row is refreshed only when updateFriends returns true. It is the row whose
                // house.houseId equals the event's id.
                if (vm.updateFriends(any as Long, true)) {
                    findViewById<creation.widget.RecyclerView>(R.id.rv)?.notifyItemVisibleChanged(
                            vm.houseSearchList.data().index(any) {
                                it.house.houseId
                            })
                }
            }
            "Remove_Friends" -> {
                if (vm.updateFriends(any as Long, false)) {
                    findViewById<creation.widget.RecyclerView>(R.id.rv)?.notifyItemVisibleChanged(
                            vm.houseSearchList.data().index(any) {
                                it.house.houseId
                            })
                }
            }
            "Process_Friends_Request" -> {
                // A processed friend request uses the same path as "Friends" and marks the house
                // as a friend.
                if (vm.updateFriends(any as Long, true)) {
                    findViewById<creation.widget.RecyclerView>(R.id.rv)?.notifyItemVisibleChanged(
                            vm.houseSearchList.data().index(any) {
                                it.house.houseId
                            })
                }
            }
            "Set_Friend_Remark" -> {
                (any as Array<Any>).run {
                    // The payload must be an array of [Long houseId, String remark]; other types
                    // throw ClassCastException.
                    val houseId = get(0) as Long
                    val remark = get(1) as String
                    // The refresh runs only for type 0, since only the house list holds houses.
                    if (vm.updateFriendsRemark(houseId, remark) && vm.type == 0)
                        findViewById<creation.widget.RecyclerView>(R.id.rv)?.notifyItemVisibleChanged(
                                vm.houseSearchList.data().index(houseId) {
                                    it.house.houseId
                                })
                }
            }
        }
    }

    fun onTextChanged() {
        // Reads the field's current text, passes it to vm.setInfo and shows v_clean only while the
        // text is non-empty.
        val key = findViewById<EditText>(R.id.et_search).text.toString()
        vm.setInfo(key)
        findViewById<View>(R.id.v_clean).show(key.isNotEmpty())
    }

    fun search() {
        // Always starts from the first page.
        search(1)
    }

    fun clean() {
        // Setting null clears the field to empty text.
        findViewById<EditText>(R.id.et_search).text = null
    }
}
