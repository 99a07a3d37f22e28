/*
 * Shows one house's details from the friends API and lets the user message it, change its remark,
 * delete it, send a friend request or accept one. initialize reads houseId from the launching
 * intent and calls loadFriendsInfo, which stores the FriendsHouse in houseInfo and redraws the
 * screen through refreshInfo. Accepting a request, a matching "Friends" event and a saved remark
 * each run that load again, so the screen follows the server. Every request uses houseId, while
 * sendMessage and requestFriends depend on houseInfo, which stays null until the first load
 * succeeds.
 */
package com.brivira.menpaier.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.FriendsHouse
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.databinding.ActivityHouseInfoBinding
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.widget.MemberInfoDialog
import com.brivira.menpaier.widget.MultipleAvatarView
import com.brivira.menpaier.widget.SubmitButton

import creation.event.EventBus
import creation.utils.getDp
import creation.utils.hide
import creation.utils.show
import creation.utils.toast

class HouseInfoActivity : BaseActivity() {
    /**
     * Stays 0 when the launching intent carries no "houseId" extra, and every request is then sent
     * with 0.
     */
    private var houseId: Long = 0
    /**
     * Only a successful load sets this, so before that sendMessage does nothing and requestFriends
     * always takes the friendsRequest path.
     */
    var houseInfo: FriendsHouse? = null

    override fun bindView() {
        setStatusBarColor(Color.WHITE)
        StatusBarUtil.setLightMode(this)
        bindView<ActivityHouseInfoBinding>(R.layout.activity_house_info).setActivity(this)
    }

    override fun initialize() {
        houseId = intent.getLongExtra("houseId", 0)
        loadFriendsInfo()
    }

    //更改备注
    fun updateHouseName() {
        val intent = Intent(this, SetFriendsRemarkActivity::class.java)
        intent.putExtra("houseId", houseId)
        intent.putExtra("remark", houseInfo?.remark)
        // The request code 21023 must match the check in onActivityResult, or the new remark is
        // never picked up.
        startActivityForResult(intent, 21023)
    }

    /*
    **发送消息，进入会话页面
     */
    fun sendMessage() {
        houseInfo?.let {
            // Throws if the loaded house has no room.
            val houseNumber = it.house.room!!.trim()
            // Example: remark "Mom" gives "Mom", and remark null or "  " gives the trimmed room. A
            // remark of only spaces is skipped here, but refreshInfo treats it as a remark because
            // it only tests for empty.
            val name = if (!it.remark.isNullOrBlank()) it.remark!! else houseNumber
            ChatActivity.start(this, houseId, 0L, name)
        }
    }

    /*
    **删除好友
     */
    fun deleteFriends() {
        showLoading()
        APIService.create().friendsDelete(houseId).enqueue(object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                // Other screens get "Remove_Friends" with this houseId before the activity closes.
                EventBus.send("Remove_Friends", houseId)
                hideLoading()
                finish()
            }

            override fun onError(code: String, msg: String) {
                hideLoading()
                toast(msg)
            }
        })
    }

    //好友请求
    fun requestFriends() {
        // A null houseInfo compares as false, so the code sends a new request rather than
        // accepting one.
        if (houseInfo?.isFriendsRequest == true) {
            agree()
        } else {
            friendsRequest()
        }
    }


    /**
     * 好友
     */
    override fun onEvent(code: String, any: Any?) {
        super.onEvent(code, any)
        when (code) {
            "Friends" -> {
                // The cast throws if a "Friends" event carries anything but a Long, and events for
                // other houses are ignored.
                val houseId = any as Long
                if (this.houseId == houseId) {
                    loadFriendsInfo()
                }
            }
        }
    }

    /**
     * 同意好友请求
     */
    private fun agree() {
        showLoading()
        APIService.create().friendsAgreeFriendsRequest(houseId, 1).enqueue(object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                EventBus.send("Process_Friends_Request", houseId)
                hideLoading()
                // Reloads so refreshInfo can switch to the friend layout once the server reports
                // isFriends.
                loadFriendsInfo()
            }

            override fun onError(code: String, msg: String) {
                hideLoading()
                toast(msg)
            }
        })
    }

    /**
     * 发送好友请求
     */
    private fun friendsRequest() {
        // Unlike agree, this shows no loading state and does not reload, so the button keeps its
        // label after success.
        APIService.create().friendsAddFriendsRequest(houseId).enqueue(object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                toast("请求发送成功")
            }

            override fun onError(code: String, msg: String) {
                toast(msg)
            }
        })
    }

    //加载信息
    internal fun loadFriendsInfo() {
        showLoading()
        APIService.create().friendsDetails(houseId).enqueue(object : APICallback<FriendsHouse>() {
            override fun onSuccess(code: String, result: FriendsHouse, msg: String) {
                hideLoading()
                houseInfo = result
                refreshInfo(result)
            }

            override fun onError(code: String, msg: String) {
                hideLoading()
                // The dialog cannot be dismissed, so the user must either retry or close the
                // screen. A retry that fails again shows a new dialog.
                AlertDialog.Builder(this@HouseInfoActivity)
                        .setMessage("数据加载失败,点击重新加载")
                        .setCancelable(false)
                        .setPositiveButton("确定") { _, _ ->
                            loadFriendsInfo()
                        }
                        .setNegativeButton("取消") { _, _ ->
                            finish()
                        }
                        .show()
            }
        })
    }

    //刷新信息
    internal fun refreshInfo(info: FriendsHouse) {
        // The four header fields are filled on every refresh, whatever the friend state.
        findViewById<TextView>(R.id.textv_title).text = info.house.room!!.trim()
        findViewById<TextView>(R.id.textv_city).text = info.house.community.district
        findViewById<TextView>(R.id.textv_community).text = info.house.community.community
        findViewById<TextView>(R.id.textv_created).text = info.house.created

        //如果是好友
        if (info.isFriends) {

            // The source row and its divider show only for friends. Both non-friend branches hide
            // them.
            findViewById<RelativeLayout>(R.id.rel_source).show()
            findViewById<View>(R.id.line_source).show()
            findViewById<RelativeLayout>(R.id.rel_friends).show()
            findViewById<RelativeLayout>(R.id.rel_message).show()
            findViewById<View>(R.id.v_more_remark).show()
            findViewById<FrameLayout>(R.id.fl_friends).hide()
            //备注设置
            findViewById<RelativeLayout>(R.id.rel_remark).isEnabled = true
            findViewById<TextView>(R.id.textv_source).text = info.sourceStr


            // Example: remark null and room " 3-201 " show "3-201" in dark grey, while remark
            // "Mom" shows "Mom" in orange.
            findViewById<TextView>(R.id.textv_house).text = (if (info.remark.isNullOrEmpty()) info.house.room!! else info.remark!!).trim()
            if (info.remark.isNullOrEmpty()) {
                findViewById<TextView>(R.id.textv_house).setTextColor(Color.parseColor("#303030"))
            } else {
                findViewById<TextView>(R.id.textv_house).setTextColor(Color.parseColor("#FFCC60"))
            }
            findViewById<MultipleAvatarView>(R.id.mav).setSelectedListener { pos ->
                if (pos < info.house.familyAvatar?.size ?: 0) {
                    MemberInfoDialog().show(this@HouseInfoActivity, info.house.houseId, info.house.familyAvatar!![pos].memberId)
                }
            }
            // Each member's familyAvatar path is passed to the view with a size of getDp(120). A
            // null list clears the view.
            findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(120), info.house.familyAvatar?.map { it.familyAvatar } ?: emptyList())
        } else {
            findViewById<RelativeLayout>(R.id.rel_friends).hide()
            findViewById<View>(R.id.v_more_remark).hide()
            findViewById<RelativeLayout>(R.id.rel_message).hide()
            findViewById<FrameLayout>(R.id.fl_friends).show()
            //备注设置
            findViewById<RelativeLayout>(R.id.rel_remark).isEnabled = false
            findViewById<TextView>(R.id.textv_house).text = info.house.room!!.trim()
            findViewById<TextView>(R.id.textv_house).setTextColor(Color.parseColor("#303030"))
            if (info.isFriendsRequest) {
                findViewById<View>(R.id.line_source).hide()
                findViewById<RelativeLayout>(R.id.rel_source).hide()
                // The source text is filled even though its row is hidden in this branch.
                findViewById<TextView>(R.id.textv_source).text = info.sourceStr
                findViewById<SubmitButton>(R.id.btn_friends).text = "同意"
                // The member dialog opens with the same bounds guard as in the friend branch.
                findViewById<MultipleAvatarView>(R.id.mav).setSelectedListener { pos ->
                    if (pos < info.house.familyAvatar?.size ?: 0) {
                        MemberInfoDialog().show(this, info.house.houseId, info.house.familyAvatar!![pos].memberId)
                    }
                }
                findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(120), info.house.familyAvatar?.map { it.familyAvatar } ?: emptyList())
            } else {
                findViewById<View>(R.id.line_source).hide()
                findViewById<RelativeLayout>(R.id.rel_source).hide()
                findViewById<SubmitButton>(R.id.btn_friends).text = "加好友"
                // An empty list clears any avatars left from an earlier refresh. No tap listener
                // is set in this branch.
                findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(120), emptyList())
            }
        }
    }

    //返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the remark screen started in updateHouseName is handled.
        // Cancelled results change nothing.
        if (requestCode == 21023 && resultCode == Activity.RESULT_OK) {
            val remark = data?.getStringExtra("remark")
            // The payload is a two-element array of houseId and the new remark, which may be null.
            EventBus.send("Set_Friend_Remark", arrayOf<Any?>(houseId, remark))
            // The remark shows at once, and the reload that follows redraws it with the proper
            // color, or with the room if the remark was cleared.
            findViewById<TextView>(R.id.textv_house).text = remark
            loadFriendsInfo()
        }
    }
}
