package com.brivira.menpaier.view

import android.graphics.Color

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.ChatOutData
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.databinding.ActivityChatOutListBinding

/**
 * 家外: hosts ChatOutListFragment, whose view model is scoped to this activity, over the current
 * house's friend-house list.
 */
class ChatOutListActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        bindView<ActivityChatOutListBinding>(R.layout.activity_chat_out_list).also {
            it.activity = this
        }
    }

    override fun initialize() {
        supportFragmentManager.beginTransaction().add(R.id.fl, ChatOutListFragment()).commit()
        ChatOutData.load()
    }

    override fun onResume() {
        super.onResume()
        // The list on show counts as read in the message hub.
        MessageData.removeRed(AppInfo.userHouseId, MessageData.type_Out)
    }
}
