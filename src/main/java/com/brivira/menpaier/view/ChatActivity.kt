/*
 * Hosts one ChatFragment for the conversation given by the intent extras toHouseId, toMemberId and
 * title, with an overlay FrameLayout on top for dialog views. The companion start builds that
 * intent, and init reads it back to set the title and put the fragment into fl_chat. A new intent
 * swaps in a fresh fragment and runs init again. The fragment field must be the fragment on screen
 * because onBackPressed checks its expression and more modes. Back closes, in this order, the
 * overlay, the expression panel and the more panel; otherwise it releases audio and opens a list
 * chosen by which ids are set.
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.ChatData
import com.brivira.menpaier.data.ChatOutData
import com.brivira.menpaier.databinding.ActivityChatBinding
import com.brivira.menpaier.utils.Audio

import creation.app.Activity
import creation.utils.cancelTouchEvent

import android.view.View

class ChatActivity : BaseActivity() {

    companion object {
        /**
         * A toMemberId of 0 means no member is addressed, and both init and the back navigation
         * test for that.
         */
        fun start(activity: Activity, toHouseId: Long, toMemberId: Long = 0, title: String = "") {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("toHouseId", toHouseId)
            intent.putExtra("toMemberId", toMemberId)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    var fragment: ChatFragment = ChatFragment()

    override fun initialize() {
        init()
    }

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(0xffffffff.toInt())
        (bindView(R.layout.activity_chat) as ActivityChatBinding)
            .also { it.setActivity(this) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, init and start would keep reading the extras of the first launch.
        setIntent(intent)
        // The new chat replaces the one on show, and the field follows the fragment shown.
        fragment = ChatFragment()
        init()
    }

    private fun init() {
        val toHouseId = intent.getLongExtra("toHouseId", 0L)
        val toMemberId = intent.getLongExtra("toMemberId", 0L)
        val title = intent.getStringExtra("title")
        // A blank title leaves the title text from the layout in place.
        if (title.isNotBlank()) findViewById<TextView>(R.id.textv_title).text = title
        // Chat type "3" when a member is addressed, otherwise "2"
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_chat, fragment.also {
                it.show = true
                it.title = title
                it.init(if (toMemberId != 0L) "3" else "2", toHouseId, toMemberId, "")
            }).commit()
        // Touching outside closes an open dialog view
        findViewById<FrameLayout>(R.id.fl_dialog)?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Returns true only when views were removed, so the touch that closes the overlay
                // goes no further, and any other touch passes through.
                if (findViewById<FrameLayout>(R.id.fl_dialog).childCount != 0) {
                    findViewById<FrameLayout>(R.id.fl_dialog).removeAllViews()
                    true
                } else false
            } else false
        }
    }

    fun addDialogView(view: View) {
        cancelTouchEvent()
        // -2 is WRAP_CONTENT, for both width and height.
        findViewById<FrameLayout>(R.id.fl_dialog)?.addView(view, -2, -2)
    }

    fun removeDialogView() {
        findViewById<FrameLayout>(R.id.fl_dialog)?.removeAllViews()
    }

    override fun onBackPressed() {
        when {
            findViewById<FrameLayout>(R.id.fl_dialog) != null
                    && findViewById<FrameLayout>(R.id.fl_dialog).childCount != 0 ->
                findViewById<FrameLayout>(R.id.fl_dialog).removeAllViews()
            fragment.expressionMode -> fragment.hideExpression(true)
            fragment.moreMode -> fragment.hideMore(true)
            else -> {
                // super.onBackPressed is never called, so leaving the screen depends on start;
                // with toHouseId 0 back only releases audio.
                Audio.release()
                start()
            }
        }
    }

    private fun start() {
        val toHouseId = intent.getLongExtra("toHouseId", 0L)
        val toMemberId = intent.getLongExtra("toMemberId", 0L)
        // Both ids set means a member chat, so that pair's red mark is cleared before going home;
        // a house id alone clears the house's mark and opens ChatOutListActivity.
        if (toHouseId != 0L && toMemberId != 0L) {
            ChatData.deleteRed(toHouseId, toMemberId)
            HomeActivity.start(2)
        } else if (toHouseId != 0L) {
            ChatOutData.deleteRed(toHouseId)
            startActivity(Intent(this, ChatOutListActivity::class.java))
        }
    }
}
