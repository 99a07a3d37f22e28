/*
 * Loads a house's member list, lets the user tick members, and starts a group audio or video call
 * with the ticked ones. load fills list from the server, and the view flags members and calls
 * check to recompute enabled. start turns the ticked member ids into chat account ids and hands
 * them to createRoom. createRoom opens a room under a fresh channel name, sends a custom
 * notification with the room details to the accounts, and launches the call screen. houseId, title
 * and isAudio are read by these calls, so they must be set beforehand.
 */
package com.brivira.menpaier.model

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.brivira.menpaier.data.AccId
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.MemberInfo
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.view.AVTeamChatActivity

import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.Utils
import creation.utils.data
import creation.utils.liveData
import creation.utils.toJson
import creation.utils.toast
import creation.utils.update

import org.json.JSONArray
import org.json.JSONObject

class AVTeamSelectViewModel : ViewModel() {

    /**
     * Load state for the view: 1 while the member request is pending, 0 on success and 4 on error.
     */
    val loadType = liveData(0)

    var houseId = 0L
    val lock = liveData(false)
    var title = ""

    val enabled = liveData(false)
    val list = liveData<ArrayList<MemberInfo>>(arrayListOf())

    var isAudio = false
    fun load() {
        loadType.update(1)
        APIService.create().houseGetHouseMemberList(houseId).enqueue(this, object : APICallback<List<MemberInfo>>() {
            override fun onSuccess(code: String, result: List<MemberInfo>, msg: String) {
                loadType.update(0)

                // Each fresh load clears every check flag, so no earlier selection carries over;
                // the cast relies on the stdlib toMutableList returning an ArrayList.
                list.update((result.toMutableList() as ArrayList<MemberInfo>).apply { forEach { it.check = false } })
            }

            override fun onError(code: String, msg: String) {
                loadType.update(4)
                toast(msg)
            }
        })
    }

    /**
     * Counts ticked members; the call button is enabled only with two or more, e.g. one tick gives
     * false and two give true.
     */
    fun check() {
        var count = 0
        list.data().forEach {
            if (it.check) count++
        }
        enabled.update(count >= 2)
    }

    fun start(finish: () -> Unit) {
        val members = arrayListOf<Long>()
        val contentList = arrayListOf<JSONObject>()
        // contentList and members are filled in the same pass, so each ticked member gets one JSON
        // entry and one id, both in list order.
        list.data().forEach {
            if (it.check) {
                contentList.add(JSONObject().apply {
                    put("name", it.nickname)
                    put("avatar", it.avatar)
                    put("memberId", it.memberId)
                })
                members.add(it.memberId)
            }
        }

        APIService.create().houseMemberIdListToAccIdList(members.toJson()).enqueue(this, object : APICallback<List<AccId>>() {
            override fun onSuccess(code: String, result: List<AccId>, msg: String) {

                val teamMembers = arrayListOf<String>()
                // Pairs each returned account with the entry that has the same memberId and adds
                // an account field to that entry; an entry with no match gets no account and is
                // left out of teamMembers. teamMembers follows the order of the server result, not
                // the list order.
                result.forEach { accId ->
                    contentList.forEach {
                        if (accId.memberId == it.getLong("memberId")) {
                            it.put("account", accId.accId)
                            teamMembers.add(accId.accId)
                        }
                    }
                }
                createRoom(title, contentList, teamMembers, finish)
            }

            override fun onError(code: String, msg: String) {
                toast(msg)
            }
        })
    }

    fun createRoom(title: String, content: ArrayList<JSONObject>, accounts: ArrayList<String>, finish: () -> Unit) {
        val channelName = Utils.newGuid()
        AVChatManager.getInstance().createRoom(channelName, null, object : AVChatCallback<AVChatChannelInfo> {
            override fun onSuccess(avChatChannelInfo: AVChatChannelInfo) {

                val teamId = houseId.toString()
                // A non-blank title wins; otherwise the current house remark is used, and if that
                // is blank too, the channel name. Only this fallback is trimmed.
                val teamName = title.ifBlank { (AppInfo.currentHouse.data().house.let { if (it.remark.isNotBlank()) it.remark else null } ?: channelName).trim() }


                // The payload carries fixed id 3, the member accounts, the house id as teamId, the
                // channel name as room, the team name, isAudio and the member entries.
                val message = JSONObject()
                message.put("id", 3)

                val jsonArrayOf = JSONArray()
                accounts.forEach { jsonArrayOf.put(it) }

                message.put("members", jsonArrayOf)
                message.put("teamId", teamId)
                message.put("room", channelName)
                message.put("teamName", teamName)

                message.put("isAudio", isAudio)

                message.put("content", content)

                val json = message.toString()
                val config = CustomNotificationConfig().apply {
                    //是否推送该条消息的push
                    enablePush = true
                    enablePushNick = false
                    //是否需要计入角标未读数
                    enableUnreadCount = true
                }
                // 第一个帐号之后的每个成员各发一条通知
                for (i in 1 until accounts.size) {
                    // With accounts a, b and c the loop runs for i = 1 and 2, so b and c are
                    // notified and a is not; with fewer than two accounts nothing is sent.
                    val name = CustomNotification()
                    name.sessionId = accounts[i]// 对方帐号
                    name.sessionType = SessionTypeEnum.P2P// 跟点对点聊天一样
                    name.config = config
                    name.content = json
                    name.apnsText = "$teamName 的视频通话"
                    // Delivery is not limited to users who are online at send time.
                    name.sendToOnlineUserOnly = false
                    NIMClient.getService(MsgService::class.java).sendCustomNotification(name) // 发送
                }
                // The call screen opens only after the room exists and the notifications have been
                // handed to the SDK; finish runs after the screen has been started.
                AVTeamChatActivity.start(houseId, channelName, teamName, content.toString(), isAudio, "Type_Internal")
                finish()
            }

            // A failed room creation only shows a toast, sends no notification and does not call
            // finish.
            override fun onFailed(code: Int) {
                toast("启动通话失败")
            }

            override fun onException(exception: Throwable) {
                toast("启动通话失败")
            }
        })
    }
}
