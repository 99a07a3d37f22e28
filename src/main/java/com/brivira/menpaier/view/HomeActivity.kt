package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.HomePagerAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.databinding.ActivityHomeBinding
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.utils.AppUpdate
import creation.app.App
import creation.utils.Timer
import creation.utils.cancelTouchEvent
import creation.utils.color
import creation.utils.update

/**
 * The root of the task: the four pages of HomePagerAdapter (house chat, community chat, private
 * chats, my houses) above a tab bar, and a host for popup views. A signed-out user is sent to the
 * login screen; a signed-in one where the login would send them.
 */
class HomeActivity : BaseActivity() {

    companion object {
        /**
         * Set once a home screen has been created; IM kick-outs are acted on only after that.
         */
        var init = false

        /**
         * Brings the home screen to the front on page index (0..3), from any context.
         */
        fun start(index: Int) {
            App.context.startActivity(intent().putExtra("index", index))
        }

        /**
         * Brings the home screen to the front and opens the message hub on top of it.
         */
        fun startHouseMessage() {
            App.context.startActivity(intent().putExtra("houseMessage", true))
        }

        private fun intent() = Intent(App.context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    private lateinit var binding: ActivityHomeBinding

    private var adapter: HomePagerAdapter? = null

    //聊天页已初始化的门牌
    private var chatHouseId = -1L

    /**
     * Shows the tab bar again unless the keyboard or a panel of the page on show still needs the
     * room.
     */
    val checkTabTimer = Timer {
        val page = adapter?.getItem(binding.vpHome.currentItem) as? ChatFragment
        if (showKeyBoard == true || page?.expressionMode == true || page?.moreMode == true) hideTab() else showTab()
    }

    override fun bindView() {
        slideBack = false
        StatusBarUtil.setLightMode(this)
        binding = bindView<ActivityHomeBinding>(R.layout.activity_home)
    }

    override fun initialize() {
        init = true
        arrayOf("家里", "小区", "聊天", "我的").forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(TextView(this).apply {
                text = it
                textSize = 15f
                gravity = Gravity.CENTER
                setTextColor(color(R.color.text3))
            }))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.setTextColor(color(R.color.colorAccent))
                binding.vpHome.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.setTextColor(color(R.color.text3))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        (binding.tabLayout.getTabAt(0)?.customView as? TextView)?.setTextColor(color(R.color.colorAccent))
        binding.vpHome.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)?.select()
                showChat(position)
                readPage(position)
            }
        })
        // The lock overlay swallows the touches meant for the tabs below it.
        binding.vLockTab.isClickable = true
        lockTab(false)
        // Touching outside closes an open dialog view
        binding.flDialog.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && binding.flDialog.childCount != 0) {
                binding.flDialog.removeAllViews()
                true
            } else false
        }
        AppInfo.currentHouse.observe(this, Observer<House?> { initChat() })
        route(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        route(intent)
    }

    override fun onEvent(code: String, any: Any?) {
        // The pages are set up as soon as a user signs in below this screen.
        if (code == "Login" && AppInfo.userId != 0L) home()
    }

    override fun onDestroy() {
        checkTabTimer.cancel()
        super.onDestroy()
    }

    private fun signedIn() = AppInfo.userId != 0L && AppInfo.equalsUserInfoCode()

    /**
     * Signed out: the login screen. Otherwise the page or hub the intent asks for, or, on a plain
     * start, the screen LoginViewModel.start opens after a login.
     */
    private fun route(intent: Intent) {
        if (!signedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        home()
        when {
            intent.getBooleanExtra("houseMessage", false) -> houseMessage()
            intent.hasExtra("index") -> showPage(intent.getIntExtra("index", 0))
            AppInfo.currentHouse.value != null -> houseMessage()
            // The presets are kept in memory only: after a restart they are asked for again.
            else -> APIService.create().houseGetPreMyHouseList().enqueue(object : APICallback<List<PreHouse>>() {
                override fun onSuccess(code: String, result: List<PreHouse>, msg: String) {
                    AppInfo.preHouseList.update(result.takeIf { it.isNotEmpty() })
                    noHouse()
                }

                override fun onError(code: String, msg: String) = noHouse()
            })
        }
    }

    private fun noHouse() {
        if (AppInfo.preHouseList.value != null) startActivity(Intent(this, InvitingMyHouseActivity::class.java))
        else startActivity(Intent(this, HouseNameActivity::class.java).putExtra("backHome", true))
    }

    /**
     * Sets up the pages once, for a signed-in user.
     */
    private fun home() {
        if (adapter != null) return
        val adapter = HomePagerAdapter(supportFragmentManager)
        this.adapter = adapter
        initChat()
        binding.vpHome.offscreenPageLimit = 3
        binding.vpHome.adapter = adapter
        showChat(binding.vpHome.currentItem)
        AppUpdate.update(true)
    }

    /**
     * Points the two chat pages at the current house, again whenever it changes.
     */
    private fun initChat() {
        val adapter = adapter ?: return
        val houseId = AppInfo.userHouseId
        if (houseId == chatHouseId) return
        chatHouseId = houseId
        adapter.inChatFragment.init("1", houseId, 0, "")
        adapter.communityChatFragment.init("4", houseId, 0, AppInfo.userHouseCommunityCode)
    }

    //只有正在显示的聊天页处理键盘和标签栏
    private fun showChat(position: Int) {
        adapter?.inChatFragment?.show = position == 0
        adapter?.communityChatFragment?.show = position == 1
    }

    private fun showPage(index: Int) {
        if (index !in 0..3) return
        binding.vpHome.setCurrentItem(index, false)
        readPage(index)
    }

    //打开的页面的消息已读
    private fun readPage(position: Int) {
        val type = when (position) {
            0 -> MessageData.type_In
            1 -> MessageData.type_Community
            2 -> MessageData.type_Chat
            else -> MessageData.type_Me
        }
        MessageData.removeRed(AppInfo.userHouseId, type)
    }

    fun showTab() {
        binding.flTab.visibility = View.VISIBLE
        binding.vTabLine.visibility = View.VISIBLE
    }

    fun hideTab() {
        binding.flTab.visibility = View.GONE
        binding.vTabLine.visibility = View.GONE
    }

    fun lockTab(lock: Boolean) {
        binding.vLockTab.visibility = if (lock) View.VISIBLE else View.GONE
    }

    fun addDialogView(view: View) {
        cancelTouchEvent()
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        binding.flDialog.addView(view, -2, -2)
    }

    fun removeDialogView() {
        binding.flDialog.removeAllViews()
    }

    fun houseMessage() {
        startActivity(Intent(this, HouseMessageActivity::class.java))
    }

    /**
     * Leaving a page goes back to the message hub, which is where the pages are opened from.
     */
    fun hideHidePage() {
        houseMessage()
    }

    /**
     * Each back press closes one layer: the dialog, then the page's expression or more panel, then
     * the page itself.
     */
    override fun onBackPressed() {
        val page = adapter?.getItem(binding.vpHome.currentItem) as? ChatFragment
        when {
            binding.flDialog.childCount != 0 -> removeDialogView()
            page?.expressionMode == true -> page.hideExpression(true)
            page?.moreMode == true -> page.hideMore(true)
            else -> hideHidePage()
        }
    }
}
