/*
 * Sets up the application process and, in the main process only, registers handlers for incoming
 * one-to-one calls and team-call invitations. It then builds the database helper, logs into IM and
 * installs a callback that routes each incoming IM message by its type string. That callback
 * updates ChatOutData, ChatData and MessageData, posts EventBus events, raises the shared
 * BadgerCount shown on the launcher icon, and finally decides whether to show a system
 * notification. The companion fields are process-wide state that this callback reads and writes.
 * SQLiteHelper must be assigned in onCreate before anything reads it.
 */
package com.brivira.menpaier.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.ChatData
import com.brivira.menpaier.data.ChatOutData
import com.brivira.menpaier.data.HouseInfo
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.utils.Login
import com.brivira.menpaier.utils.Notification
import com.brivira.menpaier.utils.PlayerModeManager
import com.brivira.menpaier.utils.SQLiteHelper
import com.brivira.menpaier.view.AVChatActivity
import com.brivira.menpaier.view.AVTeamChatActivity
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseMessageActivity
import creation.event.EventBus
import creation.utils.Timer
import creation.utils.data
import creation.utils.gson
import creation.utils.update
import im.IM
import im.receiver.PhoneCallStateObserver
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject
import share.Share

class App : creation.app.App() {

    companion object {
        //开启关闭推送
        var Push = true
        /**
         * Assigned only in the main process inside onCreate; reading it earlier or from another
         * process throws UninitializedPropertyAccessException.
         */
        lateinit var SQLiteHelper: SQLiteHelper
        /**
         * Unread total pushed to the launcher badge after every message; this class only ever
         * increments it, so two new friend requests in a row make it 2.
         */
        var BadgerCount = 0
        var LogoutDialog = true
    }

    override fun onCreate() {
        super.onCreate()
        // This plain init runs in every process, while the overload taking observers below runs
        // only in the main process.
        IM.init(this)
        if (isMainProcess(this)){
            IM.init(
                    Observer<AVChatData> {
                        val phoneCallStateManager = PhoneCallStateObserver.getInstance()
                        // When the phone is not IDLE, the invitation is answered with a control
                        // command instead of opening the call screen.
                        if (phoneCallStateManager.phoneCallState != PhoneCallStateObserver.PhoneCallStateEnum.IDLE) {
                            AVChatManager.getInstance().sendControlCommand(it.chatId, 9.toByte(), null)
                        }else {
                            // extra is parsed with toLong, so a non-numeric extra throws inside
                            // the observer; any chat type other than VIDEO is treated as audio.
                            AVChatActivity.start(it.extra.toLong(),//发起方的userId
                                    it.account, //收到邀请的人（userId）
                                    if (it.chatType == AVChatType.VIDEO) "Type_Call_Video" else "Type_Call_Audio",
                                    it)
                        }
                    },
                    Observer<CustomNotification>{
                        // Notifications from the "system" account are ignored, as are any that
                        // arrive while the phone is busy.
                        if (it.fromAccount == "system")return@Observer
                        val phoneCallStateManager = PhoneCallStateObserver.getInstance()
                        if (phoneCallStateManager.phoneCallState != PhoneCallStateObserver.PhoneCallStateEnum.IDLE) return@Observer
                        //处理自定义APNS 超过45秒作废
                        if (System.currentTimeMillis() - it.time >= 45_000) return@Observer
                        try {
                            // The content must be JSON holding teamId, room, teamName, content and
                            // isAudio; bad JSON or a missing key throws, which is caught and only
                            // printed, so that invitation is dropped.
                            val `object` = JSONObject(it.content)
                            AVTeamChatActivity.start(`object`.getLong("teamId"),
                                    `object`.getString("room"),
                                    `object`.getString("teamName"),
                                    `object`.getString("content"),
                                    `object`.getBoolean("isAudio"),
                                    "Type_Call")
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
            )
            PlayerModeManager.init()
            SQLiteHelper = SQLiteHelper(this)
            this@App.initIm()
            AppInfo.getCommon { }
            Share.init(this)
        }
    }

    /**
     * 初始化云信
     */
    private fun initIm() {
        // The kick-out handler acts only once HomeActivity.init is true; before that, an IM logout
        // triggers nothing here.
        IM.logout = {
            if (HomeActivity.init) {
                Login.kickout()
            }
        }
        bindMessage()
        // When userId is 0, neither the first login nor the retry timer starts.
        if (AppInfo.userId != 0L) {
            Login.login()
            Timer {
                // Both conditions are checked again at each run, so Login.login is only called
                // while a user is set and IM reports it is not logged in.
                if (AppInfo.userId != 0L && !IM.isLogin()) {
                    Login.login()
                }
            }.start(2_000L)
        }
    }

    /**
     * 绑定云信消息
     */
    private fun bindMessage(){
        // The request code is the current time in seconds, so two messages in the same second
        // share a code and FLAG_CANCEL_CURRENT cancels the earlier PendingIntent. Every branch
        // settles show, and the code after the when runs for every type.
        IM.message = { self, type, title: String, content: String, houseId: Long, senderId: Long, something: Long, data, senderHouseInfo ->
            var show = true
            val intent = Intent(this, HouseMessageActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(this,
                (System.currentTimeMillis()/1_000).toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
            when (type){
                "friends" -> {
                    //建立了好友关系
                    //机主好友线下信息
                    val friends = gson.fromJson(
                        data,
                        HouseInfo::class.java
                    )
                    //直接添加到好友列表里
                    //此处不显示提示
                    ChatOutData.addData(houseId, "2", friends, null)
                    // Friendship confirmations are stored silently, with no notification and no
                    // badge increment. The Friends event fires only for the user's current house.
                    show = false
                    if (houseId == AppInfo.userHouseId) EventBus.send("Friends", friends.houseId)
                }
                "newFriends" -> {
                    //新的好友请求
                    val friends = gson.fromJson(
                        data,
                        HouseInfo::class.java
                    )
                    ChatOutData.addData(houseId, "1", friends, null)
                    MessageData.addMessage(houseId, MessageData.type_Out, data, true)
                    // For any other house, empty type_House and type_Me entries are also added,
                    // keyed by that house and by the user's own house.
                    if (houseId != AppInfo.userHouseId) {
                        MessageData.addMessage(houseId, MessageData.type_House, "", true)
                        MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Me, "", true)
                    }
                    BadgerCount++
                }
                "updateFriendsRemark" -> {
                    //重新设置好友备注
                    val map: Map<*, *> = gson.fromJson(
                        data,
                        HashMap::class.java
                    )
                    // Gson reads JSON numbers in a raw map as Double, so a houseId of 12 arrives
                    // as 12.0; the string becomes "12.0", then 12.0, then 12L.
                    ChatOutData.updateFriendsRemark(
                        houseId, map["houseId"].toString().toDouble().toLong(), map["remark"].toString()
                    )
                    show = false
                }
                "addPre" -> {
                    // Invitations are stored under id 0 rather than under the house id.
                    MessageData.addMessage(0, MessageData.type_Other, data, true)
                    if (houseId != AppInfo.userHouseId) {
                        MessageData.addMessage(houseId, MessageData.type_House, "", true)
                        MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Me, "", true)
                    }
                    BadgerCount++
                    EventBus.send("Inviting", gson.fromJson(data, PreHouse::class.java))
                }
                "privateChat", "friends_posts", "in_posts", "community_posts" -> {
                    // Posts sent by the current user are still stored and broadcast, but they are
                    // passed with the unread flag false and never raise the badge.
                    val isMine = senderId == AppInfo.userId
                    val posts = gson.fromJson(
                        data,
                        Posts::class.java
                    )
                    if (type == "privateChat") {
                        ChatData.addData(houseId, posts)
                    }
                    if (type == "friends_posts") {
                        var house = posts.house
                        // The stored house is the other party, so when posts.house is the
                        // receiving house, toHouse is used instead.
                        if (house.houseId == houseId) house = posts.toHouse
                        ChatOutData.addData(houseId, "0", house, posts)
                    }
                    EventBus.send("Posts", arrayOf(posts, isMine))
                    // Only postsType 1 creates message entries and may notify; any other value
                    // stores the post, sends the Posts event and sets show to false.
                    if (posts.postsType == 1L) {
                        when (type) {
                            "friends_posts" -> MessageData.addMessage(houseId, MessageData.type_Out, data, !isMine)
                            "in_posts" -> MessageData.addMessage(houseId, MessageData.type_In, data, !isMine)
                            "community_posts" -> MessageData.addMessage(houseId, MessageData.type_Community, data, !isMine)
                            "privateChat" -> MessageData.addMessage(houseId, MessageData.type_Chat, data, !isMine)
                        }
                        if (!isMine) BadgerCount++
                        if (houseId != AppInfo.userHouseId) {
                            MessageData.addMessage(houseId, MessageData.type_House, "", !isMine)
                            MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Me, "", !isMine)
                        }
                        // The remark is used when not blank, otherwise the room. Community posts
                        // read the sender's house, the others read toHouse; a remark of "  " and a
                        // room of "A-301 " yield "A-301".
                        val string = if (type == "community_posts") {
                            if (posts.house.remark.isNotBlank()) posts.house.remark.trim()
                            else posts.house.room.trim()
                        } else {
                            if (posts.toHouse.remark.isNotBlank()) posts.toHouse.remark.trim()
                            else posts.toHouse.room.trim()
                        }
                        var code = if(type == "community_posts") {
                            posts.house.communityCode
                        }else{
                            posts.toHouse.communityCode
                        }
                        // A summary line is stored under id 0 with the unread flag false.
                        MessageData.addMessage(0, MessageData.type_Other, "${string}有新的信息", false)
                        // Community posts notify only when they are not the user's own and
                        // getCommunityNotice allows the sender house's community code.
                        show = if(type == "community_posts") {
                            isMine.not() && AppInfo.getCommunityNotice(code)
                        }else{
                            isMine.not()
                        }
                    } else {
                        show = false
                    }
                }
                "dismissHouse" -> {
                    // Disband events go out only for the user's current house; other houses are
                    // ignored.
                    if (houseId == AppInfo.userHouseId){
                        EventBus.send("Disband_House", houseId)
                    }
                    show = false
                }
                "updateHouse" -> {
                    if (houseId == AppInfo.userHouseId){
                        // The house is replaced inside currentHouse's data, then update is called
                        // on currentHouse.
                        val info = AppInfo.currentHouse.data()
                        info.house = gson.fromJson(data,HouseInfo::class.java)
                        AppInfo.currentHouse.update()
                    }
                    show = false
                }
                else -> {
                    show = false
                }
            }
            ShortcutBadger.applyCount(this, BadgerCount)
            if(AppInfo.currentHouse.value != null){
                val notice = AppInfo.getNotice(houseId)
                if (Push && show && notice.notice) {
                    Notification.show(title, content, notice.shock, notice.ring, pendingIntent)
                }
            }
        }
    }

}
