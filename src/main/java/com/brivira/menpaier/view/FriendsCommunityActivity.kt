/*
 * Shows a two-tab screen, friends and community, where one paged RecyclerView is shared by two
 * adapters built over the view model's lists. The radio group's change listener restyles both
 * tabs, moves the underline, shows or hides the community header, swaps the adapter and load-more
 * callback, and then reports the chosen tab to the view model. Observed LiveData from the view
 * model drives the loading overlay, list refreshes and the paging footer. Incoming event codes
 * refresh both lists. initialize relies on vm having been assigned in bindView.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.CommunityAdapter
import com.brivira.menpaier.adapter.FriendsAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityFriendsCommunityBinding
import com.brivira.menpaier.model.FriendsCommunityViewModel
import com.brivira.menpaier.widget.LoadMoreView
import com.brivira.menpaier.widget.LoadingView

import creation.utils.color
import creation.utils.dp
import creation.widget.RecyclerView

class FriendsCommunityActivity : BaseActivity() {

    /**
     * Assigned only in bindView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vm: FriendsCommunityViewModel

    private var friendsAdapter: FriendsAdapter? = null
    private var communityAdapter: CommunityAdapter? = null

    /**
     * Status bar styling is applied before the layout is inflated, and the binding's activity
     * variable is given this activity.
     */
    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(FriendsCommunityViewModel::class.java)
        bindView<ActivityFriendsCommunityBinding>(R.layout.activity_friends_community).also {
            it.activity = this
        }
    }

    override fun initialize() {
        // With a null house or community, Kotlin's string template prints the literal text "null"
        // for each missing part.
        AppInfo.currentHouse.observe(this, Observer {
            findViewById<TextView>(R.id.text_community)
                    .text = "${it?.house?.community?.district} ${it?.house?.community?.community}"
        })

        findViewById<RecyclerView>(R.id.recycler_view).also {
            // The footer is added once here, and each tab switch turns paging back on.
            it.addLoadMore(LoadMoreView(this))
        }

        // Both adapters get vm as well as their list, so their rows can call back into it.
        this.friendsAdapter = FriendsAdapter(this, vm.friendsList)
        this.communityAdapter = CommunityAdapter(this, vm.communityList)
        this.friendsAdapter?.vm = vm
        this.communityAdapter?.vm = vm

        // The listener is set before check(), so the starting tab from the "check" extra (friends
        // by default) runs through the same setup as a user tap.
        findViewById<RadioGroup>(R.id.radio_group).also {
            it.setOnCheckedChangeListener { _, check ->
                when (check) {
                    R.id.radio_community -> {
                        findViewById<RadioButton>(R.id.radio_community).also {
                            it.textSize = 18f
                            it.setTextColor(color(this, R.color.colorAccent))
                        }

                        findViewById<RadioButton>(R.id.radio_friends).also {
                            it.textSize = 13f
                            it.setTextColor(color(this, R.color.text3))
                        }

                        // Measured after the text size changes to 18, so the underline matches the
                        // enlarged label. For example, a 72px label with 30.dp at 90px gives a
                        // left margin of 162px.
                        val width = findViewById<RadioButton>(R.id.radio_community).paint.measureText(findViewById<RadioButton>(R.id.radio_community).text.toString())
                        findViewById<View>(R.id.radio_line).let {
                            val params = it.layoutParams as ConstraintLayout.LayoutParams
                            params.width = width.toInt()
                            params.rightMargin = 0
                            params.leftMargin = width.toInt() + 30.dp
                        }
                        // The params object was changed in place rather than reassigned, so a new
                        // layout pass has to be requested.
                        findViewById<View>(R.id.radio_line).requestLayout()

                        findViewById<TextView>(R.id.text_community).visibility = View.VISIBLE
                        findViewById<View>(R.id.line_community).visibility = View.VISIBLE

                        findViewById<RecyclerView>(R.id.recycler_view).also {
                            // Both tabs share the list: paging starts anew for the tab shown.
                            it.setHasLoadMore(true)
                            it.adapter = this.communityAdapter
                            it.setLoadMoreListener { vm.nextCommunity() }
                        }
                    }
                    R.id.radio_friends -> {
                        findViewById<RadioButton>(R.id.radio_friends).also {
                            it.textSize = 18f
                            it.setTextColor(color(this, R.color.colorAccent))
                        }

                        findViewById<RadioButton>(R.id.radio_community).also {
                            it.textSize = 13f
                            it.setTextColor(color(this, R.color.text3))
                        }

                        // Measured after the text size changes to 18, so the underline matches the
                        // enlarged friends label.
                        val width = findViewById<RadioButton>(R.id.radio_friends).paint.measureText(findViewById<RadioButton>(R.id.radio_friends).text.toString())
                        findViewById<View>(R.id.radio_line).let {
                            val params = it.layoutParams as ConstraintLayout.LayoutParams
                            // The friends underline is 8dp wider than its text. For example, 72px
                            // of text with 8.dp at 24px and 23.dp at 69px gives a width of 96 and
                            // a right margin of 165.
                            params.width = (width + 8.dp).toInt()
                            params.leftMargin = 0
                            params.rightMargin = (width + 8.dp).toInt() + 23.dp
                        }
                        findViewById<View>(R.id.radio_line).requestLayout()

                        // The community header only belongs to the community tab.
                        findViewById<TextView>(R.id.text_community).visibility = View.GONE
                        findViewById<View>(R.id.line_community).visibility = View.GONE

                        findViewById<RecyclerView>(R.id.recycler_view).also {
                            it.setHasLoadMore(true)
                            it.adapter = this.friendsAdapter
                            it.setLoadMoreListener { vm.nextFriends() }
                        }
                    }
                }

                // Receives the raw view id of the checked button, so the view model tells tabs
                // apart by these resource ids.
                vm.switch_(check)
            }
        }.check(intent.getIntExtra("check", R.id.radio_friends))

        // A null value falls into the else branch, so it hides the overlay just like false does.
        vm.lock.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        vm.friendsUpdate.observe(this, Observer {
            this.friendsAdapter?.notifyDataSetChanged()
        })

        vm.communityUpdate.observe(this, Observer {
            this.communityAdapter?.notifyDataSetChanged()
        })

        // Each pair's two parts are passed straight to the list's loadMoreComplete. Null values
        // are skipped.
        vm.loadMoreStatus.observe(this, Observer { pair ->
            pair?.also {
                findViewById<RecyclerView>(R.id.recycler_view).also {
                    it.loadMoreComplete(pair.first, pair.second)
                }
            }
        })

        // 1: loading, 0: hidden, 3: no data, 4: error
        vm.loadingViewType.observe(this, Observer {
            // Any code outside 0, 1, 3 and 4 leaves the loading view unchanged.
            when {
                it == 1 -> findViewById<LoadingView>(R.id.lv_house).load()
                it == 0 -> findViewById<LoadingView>(R.id.lv_house).hide()
                // The retry action depends on which tab is checked at the moment the empty state
                // arrives, not on which list produced it.
                it == 3 -> {
                    if (findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId == R.id.radio_friends) {
                        findViewById<LoadingView>(R.id.lv_house).dataNull(R.drawable.ic_null_friends, "暂无好友") {
                            vm.refreshFriends()
                        }
                    } else {
                        findViewById<LoadingView>(R.id.lv_house).dataNull(R.drawable.ic_null_friends, "暂无门牌") {
                            vm.refreshCommunity()
                        }
                    }
                }
                // Like the empty case, the retry target follows the currently checked tab.
                it == 4 -> {
                    if (findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId == R.id.radio_friends) {
                        findViewById<LoadingView>(R.id.lv_house).error {
                            vm.refreshFriends()
                        }
                    } else {
                        findViewById<LoadingView>(R.id.lv_house).error {
                            vm.refreshCommunity()
                        }
                    }
                }
            }
        })
    }

    /**
     * All four codes do the same thing: refresh both lists, whichever tab is showing. The payload
     * is ignored, and any other code does nothing.
     */
    override fun onEvent(code: String, any: Any?) {
        when (code) {
            "Process_Friends_Request" -> {
                refreshFriends()
                refreshCommunity()
            }

            "Remove_Friends" -> {
                refreshFriends()
                refreshCommunity()
            }

            "Friends" -> {
                refreshFriends()
                refreshCommunity()
            }

            "Set_Friend_Remark" -> {
                refreshFriends()
                refreshCommunity()
            }
        }
    }

    /**
     * Opens the search screen with no extras.
     */
    fun clickSearch() {
        startActivity(Intent(this, SearchAllActivity::class.java))
    }

    /**
     * Thin wrappers around the view model, used by onEvent.
     */
    fun refreshFriends() = vm.refreshFriends()

    fun refreshCommunity() = vm.refreshCommunity()

}
