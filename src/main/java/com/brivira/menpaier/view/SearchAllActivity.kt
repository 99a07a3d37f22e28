/*
 * Runs a search screen in which the query typed into et_search is handed to SearchAllViewModel on
 * every edit, and a keyboard search action calls search(), which drops focus from the field and
 * asks the view model for results. The activity observes three LiveData values: lock toggles the
 * loading dialog, loadType drives the lv loading view, and searchListData rebuilds the house and
 * community rows by hand inside lin_house and lin_community. When et_search regains focus,
 * vm.init() runs and cl_content is shown again. Friend events from onEvent are forwarded to the
 * view model, and the two searchHouse/searchCommunity handlers open SearchActivity with the
 * current key.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Community
import com.brivira.menpaier.data.SearchHouse
import com.brivira.menpaier.databinding.ActivitySearchAllBinding
import com.brivira.menpaier.model.SearchAllViewModel

import creation.utils.Timer
import creation.utils.centerAlignImageSpan
import creation.utils.color
import creation.utils.data
import creation.utils.drawable
import creation.utils.getDp
import creation.utils.hide
import creation.utils.setDrawable
import creation.utils.show

import kotlinx.android.synthetic.main.activity_search_all.*
import kotlinx.android.synthetic.main.item_search_house.view.*

class SearchAllActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(SearchAllViewModel::class.java)
        val binding = bindView<ActivitySearchAllBinding>(R.layout.activity_search_all)
        // vm must already be assigned here, because reading an unset lateinit property throws.
        binding.vm = vm
        binding.activity = this
    }

    lateinit var vm: SearchAllViewModel

    override fun initialize() {
        // Focus and the keyboard are applied after a Timer delay. Requesting focus also triggers
        // the focus listener below, which calls vm.init() and shows cl_content.
        Timer {
            et_search.requestFocus()
            shiftKeyBoard()
        }.start(50)
        vm.lock.observe(this, Observer { lock ->
            if (lock!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // load state: 0 finished, 1 loading, 4 error
        vm.loadType.observe(this, Observer {
            // Any code other than 0, 1 or 4 leaves lv unchanged.
            when (it) {
                0 -> {
                    lv.hide()
                }
                1 -> {
                    lv.load()
                    if (cl_content.isShown) {
                        cl_content.visibility = View.GONE
                    }
                }
                4 -> {
                    // The error view's retry simply repeats search() with the current key.
                    lv.error { search() }
                }
            }
        })

        vm.searchListData.observe(this, Observer {
            // A null result hides the whole results section instead of clearing its rows.
            if (it == null) {
                lin_search.visibility = View.GONE
            } else {

                lin_search.visibility = View.VISIBLE
                createHouseItem(it.housePage.list)
                createCommunityItem(it.communityPage.list)
            }
        })

        et_search.apply {
            setDrawable(getDp(15f), 0xFFEFEFEF.toInt())
            setOnFocusChangeListener { _, hasF ->
                if (hasF) {
                    vm.init()
                    cl_content.visibility = View.VISIBLE
                }
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (vm.searchEnabled.data()) {
                        search()
                    }
                    // The search action is consumed even when searchEnabled is false, so nothing
                    // else handles it.
                    true
                } else {
                    false
                }
            }
            setText(vm.key)
        }
    }

    // Every emission discards the old rows and inflates one item_search_house row per house, in
    // list order.
    private fun createHouseItem(houseList: List<SearchHouse>) {
        lin_house.removeAllViews()
        houseList.forEachIndexed { index, it ->
            val item = LayoutInflater.from(this)
                .inflate(R.layout.item_search_house, lin_house, false)
            lin_house.addView(item)

            when {
                // Friends and the user's own house show family avatars and the remark, falling
                // back to the room when the remark is blank. The remark!! throws if it is null.
                // Other houses show no avatars and only the room.
                it.isFriends || it.house.houseId == AppInfo.userHouseId -> item.apply {
                    mav.loadPath(getDp(40), it.house.familyAvatar?.map { it.familyAvatar } ?: listOf())
                    textv_name.text = (if (it.house.remark!!.isBlank())
                        it.house.room else it.house.remark!!).trim()
                }
                else -> item.apply {
                    mav.loadPath(getDp(40), listOf())
                    textv_name.text = it.house.room!!.trim()
                }
            }

            item.apply {
                v_chain.setBackgroundResource(if (it.isChain) R.drawable.ic_item_chain_1 else R.drawable.ic_item_chain_0)
                // colorFriends() styles the button first. Only friends (disabled) and pending
                // requests (enabled) then get their own text, so other houses keep the layout's
                // default text.
                btn_submit.colorFriends()
                when {
                    it.isFriends -> btn_submit.apply {
                        isEnabled = false
                        text = "已同意"
                    }
                    it.hasFriendsRequest -> btn_submit.apply {
                        isEnabled = true
                        text = "同意"
                    }
                }
                // The last row drops its divider, so dividers appear only between rows.
                if (index == houseList.size - 1) {
                    line.hide()
                }
                // The user's own house cannot be chained or befriended, so both controls are
                // hidden.
                if (it.house.houseId == AppInfo.userHouseId) {
                    v_chain.hide()
                    btn_submit.hide()
                }
                btn_submit.setOnClickListener { _ ->
                    if (it.hasFriendsRequest) {
                        vm.agree(it.house.houseId)
                    } else {
                        vm.addFriends(it.house.houseId)
                    }
                }

                setOnClickListener { _ ->
                    if (it.house.houseId == AppInfo.userHouseId) {
                        // Tapping the user's own house goes to HomeActivity instead of
                        // HouseInfoActivity.
                        HomeActivity.start(0)
                    } else {
                        startActivity(Intent(this@SearchAllActivity, HouseInfoActivity::class.java).apply {
                            putExtra("houseId", it.house.houseId)
                        })
                    }
                }
            }
        }
    }

    // Community rows are built in code as 50dp-high TextViews, with a 1dp divider inserted between
    // consecutive rows.
    private fun createCommunityItem(communityList: List<Community>) {
        lin_community.removeAllViews()
        communityList.forEachIndexed { index, it ->
            val item = TextView(this).apply {
                setBackgroundColor(Color.WHITE)
                setPadding(getDp(11), 0, 0, 0)
                setTextColor(color(R.color.color_303030))
                textSize = 16f
                gravity = Gravity.CENTER_VERTICAL
                text = SpannableString("${it.district} ${it.community}").apply {
                    // The image span replaces the single space after the district with an 11dp
                    // dot. For example, district "AB" and community "C" give "AB C", and the span
                    // covers index 2 to 3.
                    setSpan(
                        drawable(R.drawable.ic_dian_333).apply {
                            setBounds(0, 0, getDp(11), getDp(11))
                        }.centerAlignImageSpan(),
                        it.district.length, it.district.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            lin_community.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, getDp(50))

            if (index < communityList.size - 1) {
                lin_community.addView(View(this).apply { setBackgroundColor(color(R.color.line)) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(1)).apply {
                        // The divider is indented by 11dp so it lines up with the text padding.
                        marginStart = getDp(11)
                    })
            }
            item.apply {

                setOnClickListener { _ ->
                    startActivity(Intent(this@SearchAllActivity, CommunityHouseListActivity::class.java).apply {
                        putExtra("other", true)
                        putExtra("community", it.community)
                        putExtra("communityCode", it.communityCode)
                    })
                }
            }
        }
    }

    override fun onEvent(code: String, any: Any?) {
        // Each payload is cast with as, so a payload of the wrong type throws ClassCastException.
        // Requests being processed and new friends both mark the house as a friend; removal clears
        // that flag.
        when (code) {
            "Process_Friends_Request" -> vm.updateFriends(any as Long, true)
            "Remove_Friends" -> vm.updateFriends(any as Long, false)
            "Friends" -> vm.updateFriends(any as Long, true)
            "Set_Friend_Remark" -> {
                @Suppress("UNCHECKED_CAST")
                (any as Array<Any>).apply {
                    vm.updateFriendsRemark(this[0] as Long, this[1] as String)
                }
            }
        }
    }

    // vm.setInfo follows every edit; the clear button is visible only for non-empty text.
    fun onTextChanged() {
        val key = et_search.text.toString()
        vm.setInfo(key)
        v_clean.show(key.isNotEmpty())
    }

    fun search() {
        // Moving focus to the title bar keeps the results visible until the field is tapped again.
        hideKeyBoard()
        cl_title_bar.requestFocus()
        vm.searchAll()
    }

    fun searchHouse() {
        startActivity(Intent(this, SearchActivity::class.java).apply {
            // Type 0 opens the house-only search with the current key; searchCommunity below uses
            // type 1.
            putExtra("type", 0)
            putExtra("other", true)
            putExtra("key", vm.key)
        })
    }

    fun searchCommunity() {
        startActivity(Intent(this, SearchActivity::class.java).apply {
            putExtra("type", 1)
            putExtra("other", true)
            putExtra("key", vm.key)
        })
    }

    fun clean() {
        // Setting the text to null empties the field.
        et_search.text = null
    }
}
