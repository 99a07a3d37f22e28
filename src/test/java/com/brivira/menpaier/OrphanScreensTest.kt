/*
 * Opens screens directly by intent, drives the posts more-sheet, and calls two view models that
 * have no screen, all against the local backend at Host.server. account registers a member and
 * creates a house over raw HTTP. signIn logs in over HTTP and feeds the result into AppInfo and
 * Login. open starts an activity with typed extras. find and click locate widgets by exact visible
 * text and climb to a clickable parent, so the tests read as taps on labels. Each test uses its
 * own fixed phone numbers.
 */
package com.brivira.menpaier

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.model.CollectionPostsViewModel
import com.brivira.menpaier.model.HouseInvitingMemberViewModel
import com.brivira.menpaier.utils.Login
import com.brivira.menpaier.view.AddHouseFriendsActivity
import com.brivira.menpaier.view.AddInvitingActivity
import com.brivira.menpaier.view.AvatarListActivity
import com.brivira.menpaier.view.CreatedHouseActivity
import com.brivira.menpaier.view.OtherHouseInfoActivity
import com.brivira.menpaier.view.SetAvatarActivity
import com.brivira.menpaier.view.BlackListActivity
import com.brivira.menpaier.view.CommunityInfoActivity
import com.brivira.menpaier.view.ContactsActivity
import com.brivira.menpaier.view.HouseMemberActivity
import com.brivira.menpaier.view.SearchActivity
import com.brivira.menpaier.view.TestActivity
import com.brivira.menpaier.view.UpdateHouseInfoActivity
import com.brivira.menpaier.widget.PostsMoreDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import creation.utils.gson
import creation.utils.toMD5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.support.v7.app.AlertDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The screens nothing opens, opened by their own intents; PostsMoreDialog and sharing; the screenless view models. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrphanScreensTest {
    /**
     * Kept in plain text here and sent only as its toMD5 hash.
     */
    private val password = "secret12"

    @Before
    fun signedOut() {
        Host.app()
        AppInfo.userInfo = null
        AppInfo.currentHouse.value = null
    }

    // ---------------------------------------------------------------- helpers (phones 1380022xxxx)

    private fun api(path: String, token: String, vararg fields: Pair<String, Any>): JsonObject {
        val c = URL("http://127.0.0.1:${Host.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        val form = (fields.toList() + ("token" to token)).joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.reader().use { JsonParser().parse(it).asJsonObject }
    }

    /** A member with a house of that room; returns (houseId, token). */
    private fun account(phone: String, room: String): Pair<Long, String> {
        api("common/getCaptcha", "", "phone" to phone, "scope" to "1")
        // The !! fails at once if the server issued no captcha for this phone and scope.
        val token = api("member/register", "", "phone" to phone, "password" to password.toMD5(),
            "captcha" to Host.server.captcha(phone, "1")!!).getAsJsonObject("result").getAsJsonObject("member")["token"].asString
        val house = api("house/create", token, "district" to "西湖区", "community" to "文一小区", "room" to room,
            "nickname" to "爸爸", "avatar" to "").getAsJsonObject("result")
        // Returns the pair as (houseId, token), which tests destructure.
        return house["houseId"].asLong to token
    }

    /** Signs in as LoginViewModel.login does. */
    private fun signIn(phone: String): String {
        // Reads the "result" object of the login reply and maps it onto LoginInfo through gson.
        val info = api("member/login", "", "phone" to phone, "password" to password.toMD5())["result"]
        AppInfo.saveLoginInfo(gson.fromJson(info, com.brivira.menpaier.data.LoginInfo::class.java))
        AppInfo.setUserInfoCode()
        Login.login()
        // Returns the token the app stored rather than the one in the HTTP reply, and tests use it
        // for later backend calls.
        return AppInfo.userToken
    }

    private fun open(cls: Class<out Activity>, vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(Host.app(), cls)
        // Int, Long and Boolean extras keep their types and anything else is sent as a string. So
        // "source" to 1L arrives as a long and "type" to 0 as an int, and the screen reads them
        // with matching getters.
        for ((k, v) in extras) when (v) {
            is Int -> intent.putExtra(k, v)
            is Long -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
            else -> intent.putExtra(k, v.toString())
        }
        return Host.start(intent)
    }

    /** The visible view showing text, or its nearest clickable parent. */
    private fun find(root: View, text: String): View {
        fun find(v: View): View? {
            // Skips any view that is not VISIBLE, and so its whole subtree, and matches the text
            // exactly.
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View = find(root) ?: throw AssertionError("no \"$text\"")
        // Climbs from the matched label to the nearest ancestor with a click listener. If none has
        // one, it stops at the topmost View ancestor.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    private fun click(root: View, text: String) {
        find(root, text).performClick()
        // Idles after the click so that work posted by the click handler runs before the test
        // checks results.
        Host.idle()
    }

    private fun click(a: Activity, text: String) = click(a.window.decorView, text)

    /**
     * Gives "" when no toast was shown, so comparisons need no null handling.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast() ?: ""

    // ---------------------------------------------------------------- screens

    @Test
    fun developerScreens() {
        // Editing et_api writes through to AppInfo.testApi at once. A complete address is kept,
        // while a partial one such as "127.0.0" is not. The screen of the plain Activity class
        // then opens and must not finish.
        val test = open(TestActivity::class.java)
        val api = test.findViewById<EditText>(R.id.et_api)
        assertEquals("http://api2.app.example/", api.text.toString())
        api.setText("http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/", AppInfo.testApi)
        api.setText("127.0.0")
        assertEquals("", AppInfo.testApi)
        assertFalse(open(com.brivira.menpaier.view.Activity::class.java).isFinishing)
    }

    @Test
    fun addHouseFriendsOpensSearchAndContacts() {
        val add = open(AddHouseFriendsActivity::class.java)
        click(add, "搜索门牌号/小区")
        // Each click records one start, and the starts are read back in the same order.
        val search = shadowOf(Host.app()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(0, search.getIntExtra("type", -1))
        // The default here is true, so the assert shows that the screen set containMyself to false
        // explicitly.
        assertFalse(search.getBooleanExtra("containMyself", true))
        click(add, "从手机通讯录添加")
        val contacts = shadowOf(Host.app()).nextStartedActivity
        assertEquals(ContactsActivity::class.java.name, contacts.component!!.className)
        assertEquals(3, contacts.getIntExtra("type", 0))
    }

    @Test
    fun addInvitingSendsFriendRequestOrPreset() {
        val (other, _) = account("13800220001", "2-201")
        account("13800220002", "2-202")
        signIn("13800220002")
        // Type 0 sends a friend request to the given house and pre-fills "我是" followed by the
        // user's own room. Type 1 presets a phone number, and a second preset of the same number
        // is refused with a toast while the screen stays open.
        val request = open(AddInvitingActivity::class.java, "type" to 0, "houseId" to other, "source" to 1L)
        assertEquals("我是2-202", request.findViewById<EditText>(R.id.et_text).text.toString())
        click(request, "发送")
        assertTrue(Host.waitFor { request.isFinishing })
        assertEquals("请求发送成功", toast())
        val preset = open(AddInvitingActivity::class.java, "type" to 1, "phone" to "13800220003")
        click(preset, "发送")
        assertTrue(Host.waitFor { preset.isFinishing })
        assertEquals("预设成功", toast())
        val again = open(AddInvitingActivity::class.java, "type" to 1, "phone" to "13800220003")
        click(again, "发送")
        assertTrue(Host.waitFor { toast() == "已预设过该号码" })
        assertFalse(again.isFinishing)
    }

    @Test
    fun updateHouseRoomAndRemark() {
        account("13800220004", "4-401")
        val token = signIn("13800220004")
        // Type 1 edits the room and type 2 the remark. After both saves, the values are read back
        // from the backend's first entry in the house list, the user's only house.
        val room = open(UpdateHouseInfoActivity::class.java, "type" to 1)
        assertEquals("4-401", room.findViewById<EditText>(R.id.et_room).text.toString())
        room.findViewById<EditText>(R.id.et_room).setText("4-402")
        click(room, "保存")
        assertTrue(Host.waitFor { room.isFinishing })
        val remark = open(UpdateHouseInfoActivity::class.java, "type" to 2)
        remark.findViewById<EditText>(R.id.et_remark).setText("老房子")
        click(remark, "保存")
        assertTrue(Host.waitFor { remark.isFinishing })
        val house = api("house/getMyHouseList", token, "houseId" to AppInfo.userHouseId)["result"].asJsonArray[0].asJsonObject["house"].asJsonObject
        assertEquals("4-402", house["room"].asString)
        assertEquals("老房子", house["remark"].asString)
    }

    @Test
    fun houseMembersAreListed() {
        val (houseId, token) = account("13800220005", "5-501")
        // Presets the phone before it registers and joins, the same order every join in these
        // tests follows.
        api("preInfo/pre", token, "phone" to "13800220006", "preType" to 1, "houseId" to houseId)
        api("common/getCaptcha", "", "phone" to "13800220006", "scope" to "1")
        val mum = api("member/register", "", "phone" to "13800220006", "password" to password.toMD5(),
            "captcha" to Host.server.captcha("13800220006", "1")).getAsJsonObject("result").getAsJsonObject("member")["token"].asString
        api("house/joinHouse", mum, "toHouseId" to houseId, "nickname" to "妈妈", "avatar" to "")
        signIn("13800220005")
        val members = open(HouseMemberActivity::class.java)
        assertTrue(Host.waitFor { Host.screen(members).let { it.contains("爸爸") && it.contains("妈妈") } })
    }

    @Test
    fun blackListUnblocks() {
        val (other, _) = account("13800220007", "7-701")
        account("13800220008", "8-801")
        val token = signIn("13800220008")
        // Blocks the other house from the signed-in house on the backend. The screen must list it
        // with its explanatory text, and "移除" must then clear it both on screen and on the
        // backend.
        api("black/add", token, "houseId" to AppInfo.userHouseId, "toHouseId" to other)
        val list = open(BlackListActivity::class.java)
        assertTrue(Host.waitFor { Host.screen(list).contains("7-701") })
        assertTrue(Host.screen(list).contains("你将看不到被屏蔽的家"))
        click(list, "移除")
        assertTrue(Host.waitFor { !Host.screen(list).contains("7-701") })
        assertEquals(0, api("black/getBlackPage", token, "houseId" to AppInfo.userHouseId, "pageNumber" to 1, "pageSize" to 20)["result"].asJsonObject["list"].asJsonArray.size())
    }

    @Test
    fun communityInfoShowsTheCommunity() {
        account("13800220009", "9-901")
        signIn("13800220009")
        // The community code comes from AppInfo, which signIn filled from the login reply.
        val info = open(CommunityInfoActivity::class.java, "communityCode" to AppInfo.userHouseCommunityCode)
        assertTrue(Host.waitFor { Host.screen(info).let { it.contains("文一小区") && it.contains("西湖区") } })
    }

    @Test
    fun otherHouseInfoRemovesFriendAndTellsDismissed() {
        val (other, otherToken) = account("13800220015", "15-1501")
        val (mine, mineToken) = account("13800220016", "16-1601")
        // The two houses become friends through a request and an agree with agreeType 1.
        // removeFriends is called directly and confirmed with the positive button, and the backend
        // is polled until isFriends is false.
        api("friends/addFriendsRequest", otherToken, "houseId" to other, "toHouseId" to mine)
        api("friends/agreeFriendsRequest", mineToken, "houseId" to mine, "toHouseId" to other, "agreeType" to 1)
        val token = signIn("13800220016")
        val info = open(OtherHouseInfoActivity::class.java, "houseId" to other) as OtherHouseInfoActivity
        assertTrue(Host.waitFor { Host.screen(info).contains("15-1501") })
        info.removeFriends()
        Host.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Host.waitFor { !api("friends/getFriendsDetails", token, "houseId" to mine, "toHouseId" to other)["result"].asJsonObject["isFriends"].asBoolean })
        // After the other house is dismissed, a fresh OtherHouseInfoActivity for it must show the
        // dismissed text.
        api("house/dismiss", otherToken, "houseId" to other)
        val gone = open(OtherHouseInfoActivity::class.java, "houseId" to other)
        assertTrue(Host.waitFor { Host.screen(gone).contains("门牌已解散") })
    }

    @Test
    fun createdHouseGoesOnToAvatar() {
        // No account is needed here; preId 7 is passed through to the avatar screen unchanged.
        val created = open(CreatedHouseActivity::class.java, "preId" to 7L)
        // A room of spaces leaves the next button disabled, so blank input counts as empty; the
        // idle lets the text watcher's update run first.
        created.findViewById<EditText>(R.id.et_room).setText("  ")
        Host.idle()
        assertFalse(find(created.window.decorView, "下一步").isEnabled)
        created.findViewById<EditText>(R.id.et_room).setText("3-301")
        Host.idle()
        assertTrue(find(created.window.decorView, "下一步").isEnabled)
        click(created, "下一步")
        val avatar = shadowOf(Host.app()).nextStartedActivity
        assertEquals(SetAvatarActivity::class.java.name, avatar.component!!.className)
        assertEquals("3-301", avatar.getStringExtra("room"))
        assertEquals(7L, avatar.getLongExtra("preId", 0))
    }

    @Test
    fun avatarListResetsAnEarlierAvatar() {
        val (houseId, token) = account("13800220017", "17-1701")
        // Two uploads make sure the list holds at least two avatars, so the earlier one can be
        // picked.
        api("house/updateAvatar", token, "houseId" to houseId, "avatar" to "avatar/17a.jpg")
        api("house/updateAvatar", token, "houseId" to houseId, "avatar" to "avatar/17b.jpg")
        signIn("13800220017")
        val list = open(AvatarListActivity::class.java, "type" to 2, "avatar" to "") as AvatarListActivity
        assertTrue(Host.waitFor { list.vm.avatarList.value!!.size >= 2 })
        // first throws if the earlier avatar is missing from the list.
        list.vm.select(list.vm.avatarList.value!!.first { it.avatarPath == "avatar/17a.jpg" })
        // The argument-free select() confirms the choice, which must set the result extra
        // avatarPath and update the backend. The backend is only checked with endsWith, since the
        // stored value may carry a prefix.
        list.vm.select()
        assertTrue(Host.waitFor { list.vm.avatarSelectSuccess.value != null })
        assertEquals("avatar/17a.jpg", shadowOf(list).resultIntent.getStringExtra("avatarPath"))
        val me = api("house/getMyHouseList", AppInfo.userToken, "houseId" to houseId)["result"].asJsonArray[0].asJsonObject
        assertTrue(me["avatar"].asString.endsWith("avatar/17a.jpg"))
    }

    // ---------------------------------------------------------------- PostsMoreDialog, sharing

    @Test
    fun postsMoreReportsBlocksAndShares() {
        // The sender posts and a second member signs in. PostsOut is then built by hand with
        // canDel false and canBlack true, so the delete row stays hidden while report, share and
        // block are tried.
        val (sender, senderToken) = account("13800220010", "10-1001")
        account("13800220011", "11-1101")
        val token = signIn("13800220011")
        val postsId = api("posts/send", senderToken, "houseId" to sender, "source" to "1", "mime" to "text", "content" to "你好")["result"].asJsonObject["postsId"].asLong
        val posts = gson.fromJson("""{"postsId":$postsId,"content":"你好","canDel":false,"canBlack":true,"hasImage":false,
            "senderInfo":{"houseId":$sender}}""", com.brivira.menpaier.data.PostsOut::class.java)
        val host = open(com.brivira.menpaier.view.Activity::class.java)
        // Starts the dialog anew before every action and returns the view of the fragment tagged
        // "PostsMoreDialog"; host must be a FragmentActivity for the cast to hold.
        fun sheet(): View {
            PostsMoreDialog.start(host, posts)
            Host.idle()
            return (host as android.support.v4.app.FragmentActivity).supportFragmentManager
                .findFragmentByTag("PostsMoreDialog")!!.view!!
        }
        assertEquals(View.GONE, sheet().findViewById<View>(R.id.ll_delete).visibility)
        click(sheet(), "举报")
        assertTrue(Host.waitFor { toast() == "举报成功，我们会尽快处理" })
        click(sheet(), "微信好友")
        assertTrue(Host.waitFor { toast() == "分享失败" }) // the ShareSDK stand-in reaches no one
        click(sheet(), "屏蔽此家")
        assertTrue(Host.waitFor { toast() == "已屏蔽，你将看不到该家的信息" })
        // Blocking must leave exactly one entry on the signed-in house's block list.
        assertEquals(1, api("black/getBlackPage", token, "houseId" to AppInfo.userHouseId, "pageNumber" to 1, "pageSize" to 20)["result"].asJsonObject["list"].asJsonArray.size())
        // Reuses the same PostsOut for a post of the member's own, with canDel set to true, so the
        // delete row becomes usable.
        posts.postsId = api("posts/send", token, "houseId" to AppInfo.userHouseId, "source" to "1", "mime" to "text", "content" to "我的")["result"].asJsonObject["postsId"].asLong
        posts.canDel = true
        click(sheet(), "删除")
        assertTrue(Host.waitFor { toast() == "删除成功" })
        // Reporting the deleted post must fail with the not-found message, which proves the delete
        // reached the backend.
        assertEquals("该消息不存在或已删除", api("report/add", token, "houseId" to AppInfo.userHouseId, "postsId" to posts.postsId)["msg"].asString)
    }

    @Test
    fun weChatEntryReturnsToTheApp() {
        val entry = Robolectric.buildActivity(com.brivira.menpaier.wxapi.WXEntryActivity::class.java).setup().get()
        // A message request handled by WXEntryActivity must start the same component as the
        // package's launch intent.
        entry.onGetMessageFromWXReq(cn.sharesdk.wechat.utils.WXMediaMessage())
        val next = shadowOf(Host.app()).nextStartedActivity
        assertEquals(Host.app().packageManager.getLaunchIntentForPackage(Host.app().packageName)!!.component, next.component)
    }

    // ---------------------------------------------------------------- view models without a screen

    @Test
    fun screenlessViewModelsReachTheBackend() {
        // Two type-1 presets give the inviting list two entries, and removing one by phone must
        // leave one.
        val (houseId, token) = account("13800220012", "12-1201")
        api("preInfo/pre", token, "phone" to "13800220013", "preType" to 1, "houseId" to houseId)
        api("preInfo/pre", token, "phone" to "13800220014", "preType" to 1, "houseId" to houseId)
        signIn("13800220012")

        val inviting = HouseInvitingMemberViewModel()
        inviting.loadData()
        assertTrue(Host.waitFor { inviting.invitingMemberList.value?.size == 2 })
        inviting.remove(inviting.invitingMemberList.value!![0].phone)
        assertTrue(Host.waitFor { inviting.invitingMemberList.value?.size == 1 })

        val collection = CollectionPostsViewModel()
        var done: Triple<Boolean, Boolean, Boolean>? = null
        // Requests page 1, and the callback's three flags are stored as one Triple, so a single
        // comparison checks them all.
        collection.loadData(1) { first, ok, more -> done = Triple(first, ok, more) }
        assertTrue(Host.waitFor { done != null })
        assertEquals(Triple(true, true, false), done)
        assertEquals(3, collection.loadType.value) // the empty state
    }
}
