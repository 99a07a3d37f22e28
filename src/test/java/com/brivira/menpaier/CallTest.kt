/*
 * Runs Robolectric tests of one-to-one and group audio/video calls, pairing the app's logged-in
 * user with peer accounts that each drive their own NimDevice. Accounts and houses are made
 * through the local server's form API, then the user logs in through the login screen before a
 * call screen is started or an incoming call or invite is sent by a peer. Each Peer records what
 * its call and notification observers hear in plain lists, and tests poll those lists and the
 * screen text through Host until the expected state shows. The `started` and `opened` helpers
 * consume Robolectric's queue of started activities, so each intent is read once.
 */
package com.brivira.menpaier

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.brivira.menpaier.view.AVChatActivity
import com.brivira.menpaier.view.AVTeamChatActivity
import com.brivira.menpaier.view.AVTeamSelectActivity
import com.brivira.menpaier.view.LoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.NimDevice
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import creation.utils.toMD5
import im.receiver.PhoneCallStateObserver
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Calls: the app's user against another account played by a NimDevice. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallTest {
    /**
     * houseId is a var because user() fills it in only after the account exists, either with a new
     * house or with the owner's.
     */
    private class User(val phone: String, val token: String, val memberId: Long, val acc: String, val accToken: String, var houseId: Long = 0)

    /** The other side: a NimDevice logged in as the user, with what its call observers heard. */
    private class Peer(val user: User) {
        /**
         * Each Peer owns a separate device, so its login and call state stay apart from the app's
         * own AVChatManager.getInstance().
         */
        val device = NimDevice()
        val av: AVChatManager get() = device.avChatManager
        /**
         * Event names from several observers land in one list in arrival order, so tests check
         * membership with `in` rather than position.
         */
        val events = mutableListOf<String>()
        /**
         * Incoming calls accumulate for the Peer's whole life; a test making several calls reads
         * them by index, e.g. the second call is incoming[1].
         */
        val incoming = mutableListOf<AVChatData>()
        val notices = mutableListOf<CustomNotification>()

        init {
            // The device logs in and the main looper is idled before RTC is enabled and observers
            // are registered.
            device.getService(AuthService::class.java).login(LoginInfo(user.acc, user.accToken))
            Host.idle()
            av.enableRtc()
            av.observeIncomingCall(Observer { incoming += it }, true)
            av.observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> { events += it.event.name }, true)
            av.observeHangUpNotification(Observer<AVChatCommonEvent> { events += it.event.name }, true)
            av.observeControlNotification(Observer<AVChatControlEvent> { events += "control ${it.controlCommand}" }, true)
            // A dynamic proxy stands in for AVChatStateObserver: only onCallEstablished and the
            // onUser callbacks are logged, with their first argument, e.g. "onUserJoined " plus
            // the account. Methods returning a primitive boolean answer true and all others null.
            av.observeAVChatState(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AVChatStateObserver::class.java)) { _, m, a ->
                if (m.name == "onCallEstablished" || m.name.startsWith("onUser")) events += m.name + (a?.firstOrNull()?.let { " $it" } ?: "")
                if (m.returnType == Boolean::class.javaPrimitiveType) true else null
            } as AVChatStateObserver, true)
            // Notifications from the "system" account are dropped, so notices holds only invites
            // sent by other accounts.
            device.getService(com.netease.nimlib.sdk.msg.MsgServiceObserve::class.java).observeCustomNotification(Observer { if (it.fromAccount != "system") notices += it }, true)
        }
    }

    /**
     * Runs after every test so the devices and screens opened in one test are closed by
     * Host.closeAll before the next.
     */
    @After
    fun close() = Host.closeAll()

    private fun api(path: String, token: String, vararg fields: Pair<String, Any>): JsonObject {
        // The token is always appended last and every value is URL-encoded as UTF-8, so api("x",
        // "t", "phone" to "1") posts "phone=1&token=t"; an empty token is still sent as "token=".
        val body = (fields.toList() + ("token" to token)).joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        val c = URL("http://127.0.0.1:${Host.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
        // The whole response body is read and parsed as one JSON object; a non-object reply makes
        // asJsonObject throw.
        return JsonParser().parse(c.inputStream.reader().readText()).asJsonObject
    }

    /** A registered account; with a house of its own unless it joins owner's house. */
    private fun user(phone: String, owner: User? = null): User {
        // A captcha is requested with scope "1" first, and the same phone and scope are then used
        // to fetch it from the server for registration.
        api("common/getCaptcha", "", "phone" to phone, "scope" to "1")
        // Registration sends the MD5 of "secret12", while logIn types the plain text into the
        // password field.
        val r = api("member/register", "", "phone" to phone, "password" to toMD5("secret12"), "captcha" to Host.server.captcha(phone, "1"))
            .getAsJsonObject("result")
        val m = r.getAsJsonObject("member")
        val n = r.getAsJsonObject("netease")
        val u = User(phone, m["token"].asString, m["memberId"].asLong, n["accId"].asString, n["accToken"].asString)
        // The nickname is "N" plus the phone's last three digits, so "13920000012" becomes "N012",
        // the text the call screens are expected to show.
        val nick = "N" + phone.takeLast(3)
        u.houseId = if (owner == null) {
            api("house/create", u.token, "district" to "西湖区", "community" to "C$phone", "room" to "1-101", "nickname" to nick)
                .getAsJsonObject("result")["houseId"].asLong
        } else {
            // For a joining member, the owner's pre/save for this phone is sent before the member
            // asks to join the owner's house.
            api("pre/save", owner.token, "houseId" to owner.houseId, "phone" to phone, "type" to 1)
            api("house/joinHouse", u.token, "toHouseId" to owner.houseId, "nickname" to nick)
            owner.houseId
        }
        return u
    }

    /** Logs the user in through the login screen, and waits for the IM login; the screens it started. */
    private fun logIn(u: User): List<Intent> {
        val login = Host.start(Intent(Host.app(), LoginActivity::class.java))
        login.findViewById<android.widget.EditText>(R.id.et_phone).setText(u.phone)
        login.findViewById<android.widget.EditText>(R.id.et_password).setText("secret12")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Login counts as done only when the IM layer reports a login under this user's account,
        // not merely any IM login.
        assertTrue(Host.waitFor { im.IM.isLogin() && com.brivira.menpaier.data.AppInfo.imAccount == u.acc })
        // Activities started during login are returned so callers can inspect screens that opened
        // as the user came online.
        return started()
    }

    /** The screens started since last asked, oldest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(Host.app()).nextStartedActivity }.toList()

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        // The looper is idled after the click so posted work runs before the caller asserts.
        Host.idle()
    }

    /** The screen the app opened last (from outside an activity). */
    private fun opened(): Activity = Host.start(shadowOf(Host.app()).nextStartedActivity!!)

    private fun byText(a: Activity, text: String): View {
        val found = ArrayList<View>()
        a.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first() throws when no view shows the text, so a missing label fails the test.
        return found.first()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun call(type: String, to: User): AVChatActivity = Host.start(Intent(Host.app(), AVChatActivity::class.java)
        .putExtra("houseId", to.houseId).putExtra("account", to.acc).putExtra("type", type)) as AVChatActivity

    /**
     * The user's phone ends in "1" and the peer's in "2", and the Peer is made and logged in
     * before the user logs in.
     */
    private fun pair(prefix: String): Pair<User, Peer> {
        val me = user("${prefix}1")
        val peer = Peer(user("${prefix}2"))
        logIn(me)
        return me to peer
    }

    @Test
    fun videoCallAnsweredSwitchedToVoiceAndHungUp() {
        val (_, b) = pair("1392000001")
        val a = call(AVChatActivity.Type_Internal_Video, b.user)
        assertTrue(Host.waitFor { b.incoming.isNotEmpty() && Host.screen(a).contains("N012") })
        assertTrue(Host.screen(a).contains("正在等待对方接受邀请..."))
        assertEquals(AVChatType.VIDEO, b.incoming[0].chatType)
        b.av.accept2(b.incoming[0].chatId, null)
        assertTrue(Host.waitFor { Host.screen(a).contains("关闭摄像头") })
        // The remaining clicks mute audio through imgv_0, then mute video through imgv_2, and
        // switch the call to voice through imgv_3.
        click(a, R.id.imgv_0)
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted)
        click(a, R.id.imgv_2)
        assertTrue(AVChatManager.getInstance().isLocalVideoMuted)
        assertTrue(Host.screen(a).contains("打开摄像头"))
        click(a, R.id.imgv_3)
        // The switch must reach the peer as control command 8 before the screen shows the speaker
        // button.
        assertTrue(Host.waitFor { "control 8" in b.events && Host.screen(a).contains("免提") })
        // After the switch to voice the same imgv_2 id is checked against speakerEnabled(), not
        // video mute.
        a.findViewById<View>(R.id.imgv_2).performClick()
        assertTrue(AVChatManager.getInstance().speakerEnabled())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(Host.screen(a).contains("通话时长 00:0")) // counted from zero in any time zone
        click(a, R.id.imgv_1)
        assertTrue(Host.waitFor { "PEER_HANG_UP" in b.events })
        assertTrue(a.isFinishing)
    }

    @Test
    fun busyRejectingOfflineAndSilentPeersEndTheCall() {
        val (_, b) = pair("1392000002")
        // A third account, c, calls b first, so b is in a call when the user calls.
        val c = Peer(user("13920000023"))
        // b is in a call with c: busy
        c.av.call2(b.user.acc, AVChatType.AUDIO, null, null)
        var a = call(AVChatActivity.Type_Internal_Audio, b.user)
        assertTrue(Host.waitFor { a.isFinishing })
        assertEquals("对方正在忙", toast())
        // c hangs up so b is free for the rejection case that follows.
        c.av.hangUp2(c.av.currentChatId, null)
        // b rejects
        a = call(AVChatActivity.Type_Internal_Audio, b.user)
        // incoming keeps earlier calls, so the second call is entry 1.
        assertTrue(Host.waitFor { b.incoming.size == 2 })
        b.av.hangUp2(b.incoming[1].chatId, null)
        assertTrue(Host.waitFor { a.isFinishing })
        assertEquals("对方拒绝接听", toast())
        // nobody answers within 45 s: the caller hangs up
        a = call(AVChatActivity.Type_Internal_Audio, b.user)
        assertTrue(Host.waitFor { b.incoming.size == 3 })
        // The main looper is advanced 46 s, just past the 45 s limit, with no answer from b.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46))
        assertTrue(Host.waitFor { a.isFinishing && "PEER_HANG_UP" in b.events })
        // the peer is offline
        b.device.getService(AuthService::class.java).logout()
        a = call(AVChatActivity.Type_Internal_Video, b.user)
        assertTrue(Host.waitFor { a.isFinishing })
        assertEquals("建立连接失败", toast())
    }

    @Test
    fun incomingCallRingsIsAcceptedAndThePeerHangsUp() {
        val (me, b) = pair("1392000003")
        // The peer's house id travels in extendMessage with the call.
        b.av.call2(me.acc, AVChatType.VIDEO, AVChatNotifyOption().apply { extendMessage = b.user.houseId.toString() }, null)
        Host.idle()
        val a = opened() as AVChatActivity
        // "N032" is the peer's nickname, from phone "13920000032".
        assertTrue(Host.waitFor { Host.screen(a).contains("邀请你视频通话") && Host.screen(a).contains("N032") })
        assertTrue(Host.screen(a).contains("接听"))
        // On the incoming screen imgv_2 answers the call.
        click(a, R.id.imgv_2)
        assertTrue(Host.waitFor { "onCallEstablished" in b.events && Host.screen(a).contains("静音") })
        b.av.hangUp2(b.av.currentChatId, null)
        assertTrue(Host.waitFor { a.isFinishing })
        assertEquals("对方已挂断", toast())
    }

    @Test
    fun incomingCallIsRejectedOrAnsweredBusyDuringAPhoneCall() {
        val (me, b) = pair("1392000004")
        b.av.call2(me.acc, AVChatType.AUDIO, AVChatNotifyOption().apply { extendMessage = b.user.houseId.toString() }, null)
        Host.idle()
        val a = opened() as AVChatActivity
        assertTrue(Host.waitFor { Host.screen(a).contains("邀请你语音通话") })
        // On the incoming screen imgv_0 rejects, which the peer hears as CALLEE_ACK_REJECT.
        click(a, R.id.imgv_0)
        assertTrue(Host.waitFor { "CALLEE_ACK_REJECT" in b.events })
        assertTrue(a.isFinishing)
        // a phone call is on: the invite is answered busy and no screen opens
        PhoneCallStateObserver.getInstance()
        Host.app().sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK))
        try {
            Host.idle()
            // extendMessage is "0" here, since no house id is needed for a call expected to be
            // answered busy.
            b.av.call2(me.acc, AVChatType.AUDIO, AVChatNotifyOption().apply { extendMessage = "0" }, null)
            assertTrue(Host.waitFor { "CALLEE_ACK_BUSY" in b.events })
            // No activity may be queued, meaning the busy invite opened no call screen.
            assertEquals(null, shadowOf(Host.app()).nextStartedActivity)
        } finally {
            // The idle state is sent in finally so the off-hook state ends with this test even
            // when an assertion fails.
            Host.app().sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
            Host.idle()
        }
    }

    @Test
    fun groupCallPicksMembersCreatesTheRoomAndInvitesThem() {
        // b and c both join the owner's house, so the picker lists three rows.
        val owner = user("13920000051")
        val b = Peer(user("13920000052", owner))
        val c = Peer(user("13920000053", owner))
        logIn(owner)
        val select = Host.start(Intent(Host.app(), AVTeamSelectActivity::class.java)
            .putExtra("houseId", owner.houseId).putExtra("title", "我家").putExtra("isAudio", false))
        val rv = select.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv)
        assertTrue(Host.waitFor { rv.childCount == 3 })
        assertFalse(byText(select, "开始").isEnabled)
        // Row 1 is picked, so only one peer should get an invite.
        rv.getChildAt(1).performClick()
        Host.idle()
        assertTrue(byText(select, "开始").isEnabled)
        byText(select, "开始").performClick()
        Host.idle()
        assertTrue(Host.waitFor { b.notices.isNotEmpty() })
        assertTrue(c.notices.isEmpty())
        val invite = JSONObject(b.notices[0].content)
        assertEquals("我家", invite.getString("teamName"))
        // The invite's member list holds two entries, the user and the one member picked.
        assertEquals(2, JSONArray(invite.getString("content")).length())
        val room = Host.follow(select) as AVTeamChatActivity
        assertTrue(select.isFinishing)
        // A non-zero chat id shows the room was joined by the app's own AVChatManager.
        assertTrue(Host.waitFor { AVChatManager.getInstance().currentChatId != 0L })
        assertTrue(Host.screen(room).contains("N052"))
    }

    @Test
    fun groupPickerKeepsSelfCheckedAndStopsAtNine() {
        val owner = user("13920000070")
        (1..9).forEach { user("1392000007$it", owner) }
        logIn(owner)
        val select = Host.start(Intent(Host.app(), AVTeamSelectActivity::class.java).putExtra("houseId", owner.houseId).putExtra("title", ""))
        val rv = select.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv)
        assertTrue(Host.waitFor { rv.adapter!!.itemCount == 10 })
        // The row is scrolled into view first, because the RecyclerView binds a holder only for
        // visible positions and the `!!` would fail otherwise.
        fun row(i: Int): View {
            rv.scrollToPosition(i)
            Host.idle()
            return rv.findViewHolderForAdapterPosition(i)!!.itemView.also { it.performClick(); Host.idle() }
        }
        // Clicking row 0 leaves the start button disabled.
        row(0)
        assertFalse(byText(select, "开始").isEnabled)
        (1..8).forEach { row(it) }
        assertTrue(byText(select, "开始").isEnabled)
        // A tenth pick is refused with a toast.
        row(9)
        assertEquals("最多只能9人同时通话", toast())
        // Unchecking row 8 frees a slot, so row 9 is taken and the count stays at 9.
        row(8)
        row(9)
        assertEquals(9, (select as AVTeamSelectActivity).vm.list.value!!.count { it.check })
    }

    @Test
    fun groupInviteRingsIsAcceptedShowsTilesAndIsLeft() {
        val (me, b) = pair("1392000006")
        val room = "room-1392000006"
        // The peer creates and joins the room before inviting, so the user has someone to see on
        // accepting.
        b.av.createRoom(room, null, null)
        b.av.joinRoom2(room, AVChatType.VIDEO, null)
        val tiles = JSONArray().put(JSONObject().put("name", "老王").put("avatar", "").put("account", b.user.acc))
            .put(JSONObject().put("name", "我").put("avatar", "").put("account", me.acc))
        invite(b, me, room, tiles)
        val a = opened() as AVTeamChatActivity
        // The title is built from the invite's teamName "老王家".
        assertTrue(Host.screen(a).contains("老王家的视频通话"))
        click(a, R.id.textv_call_yes)
        assertTrue(Host.waitFor { "onUserJoined ${me.acc}" in b.events })
        assertTrue(Host.screen(a).contains("老王"))
        click(a, R.id.rl_microphone)
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted)
        // The peer leaves the room while the user stays in it.
        b.av.leaveRoom2(room, null)
        assertTrue(Host.waitFor { Host.screen(a).contains("已挂断") })
        click(a, R.id.rl_hangup)
        assertTrue(a.isFinishing)
    }

    @Test
    fun groupInviteOlderThan45SecondsIsDropped() {
        val me = user("13920000081")
        val b = Peer(user("13920000082"))
        // both wait for the user to come online; only the one sent in the last 45 s rings
        invite(b, me, "room-old", JSONArray())
        // A real sleep, not a looper advance, so the first invite is older than 45 s when the user
        // logs in.
        Thread.sleep(45_000)
        invite(b, me, "room-new", JSONArray())
        val seen = logIn(me)
        Host.waitFor()
        // Screens opened during login and after it are both checked, keeping only the group call
        // screens and their room extra.
        val rooms = (seen + started()).filter { it.component?.className == AVTeamChatActivity::class.java.name }
            .map { it.getStringExtra("room") }
        assertEquals(listOf("room-new"), rooms)
    }

    /** The group call invite that AVTeamSelectViewModel sends, from the peer to the user. */
    private fun invite(from: Peer, to: User, room: String, tiles: JSONArray) {
        // sendToOnlineUserOnly is false so the invite waits for a user who is not yet online.
        from.device.getService(MsgService::class.java).sendCustomNotification(CustomNotification().apply {
            sessionId = to.acc
            sessionType = SessionTypeEnum.P2P
            sendToOnlineUserOnly = false
            // The content copies the invite's JSON shape: id 3, the peer's house as teamId, the
            // room, the team name, a video flag and the tiles as a JSON string.
            content = JSONObject().put("id", 3).put("teamId", from.user.houseId).put("room", room).put("teamName", "老王家")
                .put("isAudio", false).put("content", tiles.toString()).toString()
        })
        Host.idle()
    }
}
