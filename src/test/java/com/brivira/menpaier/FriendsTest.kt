/*
 * Tests the friends, neighbours, house info, remark, community and search screens under
 * Robolectric against the backend on Host.server. Each instance takes n from the shared seq
 * counter, and rooms are named 友n号-<room> in district 友n区, so each test finds only its own houses
 * in lists and searches. user registers a member and creates a house. ask and befriend set up the
 * relation. signIn stores the login answer in AppInfo without using the login screen. open starts
 * a screen with extras. The view helpers find rows by exact text, tap them and wait, and details
 * then reads the relation from the backend to confirm what the screen did.
 */
package com.brivira.menpaier

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.model.CommunityListViewModel
import com.brivira.menpaier.data.LoginInfo
import com.brivira.menpaier.view.ChatActivity
import com.brivira.menpaier.view.CommunityHouseListActivity
import com.brivira.menpaier.view.CommunityListActivity
import com.brivira.menpaier.view.CommunityListFragment
import com.brivira.menpaier.view.FriendsCommunityActivity
import com.brivira.menpaier.view.HouseInfoActivity
import com.brivira.menpaier.view.SearchActivity
import com.brivira.menpaier.view.SearchAllActivity
import com.brivira.menpaier.view.SetFriendsRemarkActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import creation.utils.gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Friends and neighbours, another house, remarks, communities, search. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FriendsTest {
    /**
     * token is var because signIn replaces it with the one from member/login. houseId 0 means no
     * house yet.
     */
    class U(val phone: String, var token: String, val houseId: Long)

    /**
     * One counter gives both n and the phone suffixes. Each use increments it, so no two instances
     * share an n and no two users share a phone in a run.
     */
    companion object { var seq = 0 }

    /** Unique per test: the district every house of the test goes in, and the mark its rooms carry. */
    private val n = ++seq
    private val area = "友邻${n}区"

    private fun api(path: String, u: U?, vararg f: Pair<String, Any>): JsonObject {
        // token and houseId are always sent, as an empty string and 0 when u is null.
        val fields = f.toList() + listOf("token" to (u?.token ?: ""), "houseId" to (u?.houseId ?: 0))
        val c = URL("http://127.0.0.1:${Host.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { o -> o.write(fields.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }.toByteArray()) }
        val env = JsonParser().parse(c.inputStream.reader().readText()).asJsonObject
        // Any code other than "0000" fails the test. The whole envelope is returned, and callers
        // read ["result"] themselves.
        assertEquals(env.toString(), "0000", env["code"].asString)
        return env
    }

    /** A member with a house of room "友<n>号-<room>" in the community of this test's district. */
    private fun user(room: String, community: String = "甲苑", district: String = area): U {
        // %04d pads to four digits; for example, seq 7 gives 13919000007.
        val phone = "1391900%04d".format(++seq)
        api("common/getCaptcha", null, "phone" to phone, "scope" to 1)
        val reg = api("member/register", null, "phone" to phone, "password" to "pw", "captcha" to Host.server.captcha(phone, "1"))
        // This U carries only the token, with houseId 0, so house/create runs as the new member.
        val u = U(phone, reg["result"].asJsonObject["member"].asJsonObject["token"].asString, 0)
        // room(room) adds the test's prefix, so "102" becomes 友n号-102.
        val h = api("house/create", u, "district" to district, "community" to community, "room" to room(room),
            "nickname" to "n$phone", "avatar" to "", "preId" to 0)
        // A new U holding the created houseId.
        return U(phone, u.token, h["result"].asJsonObject["houseId"].asLong)
    }

    /**
     * For example, with n = 3 and r = "102", the room is 友3号-102.
     */
    private fun room(r: String) = "友${n}号-$r"

    private fun ask(from: U, to: U) = api("friends/addFriendsRequest", from, "toHouseId" to to.houseId)

    private fun befriend(a: U, b: U) {
        ask(a, b)
        api("friends/agreeFriendsRequest", b, "toHouseId" to a.houseId, "agreeType" to 1)
    }

    /** Logs the app in as u, as LoginViewModel does with the answer of member/login. */
    private fun signIn(u: U) {
        Host.app()
        // Logs in over HTTP; the result object is parsed into LoginInfo and saved as the app's
        // login.
        val r = api("member/login", null, "phone" to u.phone, "password" to "pw")["result"]
        // u keeps this login's token, so later api calls as u send it.
        u.token = r.asJsonObject["member"].asJsonObject["token"].asString
        AppInfo.saveLoginInfo(gson.fromJson(r, LoginInfo::class.java))
    }

    /**
     * The backend's view, from u's house, of its relation to of's house: isFriends,
     * isFriendsRequest and remark.
     */
    private fun details(u: U, of: U) = api("friends/getFriendsDetails", u, "toHouseId" to of.houseId)["result"].asJsonObject

    private fun open(cls: Class<*>, vararg extras: Pair<String, Any>): Activity {
        val i = Intent(Host.app(), cls)
        // Long, Int and Boolean keep their types; any other value is sent as its string.
        for ((k, v) in extras) when (v) {
            is Long -> i.putExtra(k, v); is Int -> i.putExtra(k, v); is Boolean -> i.putExtra(k, v); else -> i.putExtra(k, v.toString())
        }
        return Host.start(i)
    }

    /**
     * v first, then every descendant in depth-first order.
     */
    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /**
     * Needs the whole text to match exactly, and only views on screen count.
     */
    private fun find(root: View, text: String): TextView? =
        all(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun shows(a: Activity, text: String) = find(a.window.decorView, text) != null

    /** Waits until the screen shows text (the room of a house when it is a room name). */
    private fun until(a: Activity, text: String) = assertTrue("$text:\n" + Host.screen(a), Host.waitFor { shows(a, text) })

    /** Taps the view showing text, or the nearest ancestor of it that takes clicks. */
    private fun click(root: View, text: String) {
        // Throws if no shown view has exactly this text; otherwise the climb stops at the first
        // clickable view.
        var v: View = find(root, text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        Host.idle()
    }

    private fun click(a: Activity, text: String) = click(a.window.decorView, text)

    /** Taps a list row where the row itself (or the view laid over it) takes clicks. */
    private fun tap(row: View) {
        // The first view in tree order, other than a TextView, that has a click listener.
        all(row).first { it.hasOnClickListeners() && it !is TextView }.performClick()
        Host.idle()
    }

    /** The list row (a direct child of a RecyclerView) showing text. */
    private fun row(a: Activity, text: String): View {
        var v: View = find(a.window.decorView, text)!!
        // Climbs until the parent is a RecyclerView, so the result is the row itself.
        while (v.parent !is android.support.v7.widget.RecyclerView) v = v.parent as View
        return v
    }

    private fun rv(a: Activity, id: Int) = a.findViewById<android.support.v7.widget.RecyclerView>(id)

    /** The names of the rows of a list, top down. */
    private fun names(a: Activity, id: Int, text: Int = R.id.textv_name) = rv(a, id).let { r ->
        (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<TextView>(text)?.text?.toString() }
    }

    /**
     * Reads the inner adapter's itemCount rather than the adapter the tests scroll with.
     */
    private fun count(a: Activity, id: Int) = (rv(a, id) as creation.widget.RecyclerView).getInnerAdapter()!!.itemCount

    /**
     * The text must match exactly inside the latest dialog's window.
     */
    private fun dialogClick(text: String) = click(ShadowDialog.getLatestDialog().window!!.decorView, text)

    private fun toast(text: String) = assertTrue(text, Host.waitFor { ShadowToast.getTextOfLatestToast() == text })

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** Pulls the list down with a finger and lets go. */
    private fun drag(v: View) {
        // Down at y 10, then 12 moves from 60 to 610 in steps of 50, then up at 610: a 600-pixel
        // pull.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 50f, y, 0).also { v.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 60..610 step 50) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 610f)
        Host.idle()
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, such as delayed
     * searches.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // ------------------------------------------------------------------ friends and neighbours

    @Test
    fun friendsTabPinsAndNeighboursTabAgreesAndAdds() {
        // Five houses in the same community of this test's district.
        val me = user("101"); val b = user("102"); val c = user("103"); val d = user("104"); val e = user("105")
        // b and c become friends; d only asks.
        befriend(b, me); befriend(c, me); ask(d, me)
        signIn(me)
        val a = open(FriendsCommunityActivity::class.java)
        until(a, room("102"))
        // c, befriended after b, is listed above it.
        assertEquals(listOf(room("103"), room("102")), names(a, R.id.recycler_view))
        row(a, room("102")).performLongClick()
        Host.idle()
        dialogClick("置顶")
        // After pinning, b moves to the top.
        assertTrue(Host.waitFor { names(a, R.id.recycler_view) == listOf(room("102"), room("103")) })

        // The neighbours tab lists every house of the community under the header "<district> 甲苑".
        click(a, "小区门牌")
        until(a, room("105"))
        assertTrue(shows(a, "$area 甲苑"))
        assertEquals("已同意", find(row(a, room("102")), "已同意")?.text)
        // Agreeing to d's request in its row makes d a friend on the backend.
        click(row(a, room("104")), "同意")
        assertTrue(Host.waitFor { find(row(a, room("104")), "已同意") != null })
        assertTrue(details(me, d)["isFriends"].asBoolean)
        // e is a stranger, so its row offers 加好友, which sends a request.
        click(row(a, room("105")), "加好友")
        toast("请求发送成功")
        assertTrue(details(e, me)["isFriendsRequest"].asBoolean)
    }

    @Test
    fun bothTabsPageOnScroll() {
        val me = user("100")
        // 21 friends: a first page of 20, then 1 more on scroll.
        repeat(21) { befriend(user("${200 + it}"), me) }
        signIn(me)
        val a = open(FriendsCommunityActivity::class.java)
        // 220, the last friend added, is the one waited for.
        until(a, room("220"))
        val r = rv(a, R.id.recycler_view)
        assertEquals(20, count(a, R.id.recycler_view))
        r.scrollToPosition(r.adapter!!.itemCount - 1)
        assertTrue(Host.waitFor { count(a, R.id.recycler_view) == 21 })
        r.scrollToPosition(r.adapter!!.itemCount - 1)
        // 200, the first friend added, shows once paging reaches the end.
        until(a, room("200"))
        // the neighbours: the 22 houses of the community
        click(a, "小区门牌")
        // The neighbours tab pages the same way: 20 first, then 22.
        assertTrue(Host.waitFor { count(a, R.id.recycler_view) == 20 })
        r.scrollToPosition(r.adapter!!.itemCount - 1)
        assertTrue(Host.waitFor { count(a, R.id.recycler_view) == 22 })
    }

    @Test
    fun noFriendsShowsTheEmptyState() {
        signIn(user("100"))
        val a = open(FriendsCommunityActivity::class.java)
        until(a, "暂无好友")
    }

    // ------------------------------------------------------------------ another house, remark

    @Test
    fun houseInfoAgreesMessagesRemarksAndDeletes() {
        val me = user("101"); val b = user("102")
        ask(b, me)
        signIn(me)
        val a = open(HouseInfoActivity::class.java, "houseId" to b.houseId)
        until(a, "同意")
        // 发消息 is hidden until the houses are friends.
        assertFalse(shows(a, "发消息"))
        click(a, "同意")
        until(a, "删除好友")
        assertTrue(details(me, b)["isFriends"].asBoolean)

        click(a, "发消息")
        val chat = shadowOf(Host.app()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(b.houseId, chat.getLongExtra("toHouseId", 0))
        // The chat is started with b's house id and room as the title.
        assertEquals(room("102"), chat.getStringExtra("title"))

        a.findViewById<View>(R.id.rel_remark).performClick()
        // rel_remark starts SetFriendsRemarkActivity for a result. The test starts it itself, then
        // hands its result back to a.
        val ask = shadowOf(a).nextStartedActivityForResult
        val set = Host.start(ask.intent) as SetFriendsRemarkActivity
        // Leading and trailing spaces are trimmed, giving 大哥家.
        type(set, R.id.et_remark, "  大哥家 ")
        click(set, "保存")
        assertTrue(Host.waitFor { set.isFinishing })
        shadowOf(a).receiveResult(ask.intent, shadowOf(set).resultCode, shadowOf(set).resultIntent)
        assertEquals("大哥家", a.findViewById<TextView>(R.id.textv_house).text.toString())
        assertEquals("大哥家", details(me, b)["remark"].asString)

        click(a, "删除好友")
        // Deleting the friend closes the screen, and the backend drops the friendship.
        assertTrue(Host.waitFor { a.isFinishing })
        assertFalse(details(me, b)["isFriends"].asBoolean)
    }

    @Test
    fun houseInfoOfAStrangerSendsARequest() {
        val me = user("101"); val b = user("102")
        signIn(me)
        val a = open(HouseInfoActivity::class.java, "houseId" to b.houseId)
        until(a, "加好友")
        // The remark row is disabled while the houses are not friends.
        assertFalse(a.findViewById<View>(R.id.rel_remark).isEnabled)
        click(a, "加好友")
        toast("请求发送成功")
        assertTrue(details(b, me)["isFriendsRequest"].asBoolean)
    }

    @Test
    fun houseInfoOfADismissedHouseOffersRetry() {
        val me = user("101"); val b = user("102")
        // b's house is dismissed, so its info cannot load and a dialog is shown.
        api("house/dismiss", b)
        signIn(me)
        val a = open(HouseInfoActivity::class.java, "houseId" to b.houseId)
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        dialogClick("取消")
        // 取消 in that dialog closes the screen.
        assertTrue(a.isFinishing)
    }

    @Test
    fun remarkFromTheFriendsListIsTrimmedAndShown() {
        val me = user("101"); val b = user("102")
        befriend(b, me)
        signIn(me)
        val a = open(FriendsCommunityActivity::class.java)
        until(a, room("102"))
        row(a, room("102")).performLongClick()
        Host.idle()
        dialogClick("备注")
        // The 备注 action in the row's long-press dialog opens the remark screen; Host.follow gives
        // it.
        val set = Host.follow(a) as SetFriendsRemarkActivity
        type(set, R.id.et_remark, " 老王家 ")
        click(set, "保存")
        toast("备注成功")
        assertEquals("老王家", shadowOf(set).resultIntent.getStringExtra("remark"))
        until(a, "老王家")
    }

    @Test
    fun remarkForAHouseThatIsNoFriendIsRefused() {
        val me = user("101"); val b = user("102")
        signIn(me)
        // Opened directly for a house that is not a friend, with an empty remark.
        val set = open(SetFriendsRemarkActivity::class.java, "houseId" to b.houseId, "remark" to "")
        type(set, R.id.et_remark, "老王家")
        click(set, "保存")
        toast("你们还不是家好友")
        // The refusal leaves the screen open.
        assertFalse(set.isFinishing)
    }

    // ------------------------------------------------------------------ communities, their houses

    @Test
    fun communitiesOfTheDistrictSearchAndOpenTheirHouses() {
        val me = user("101")
        // 乙苑 has two houses, 丙苑 one, and 丁苑 lies in district 别n区, so it must not be listed.
        user("201", "乙苑"); user("202", "乙苑"); user("301", "丙苑"); user("401", "丁苑", "别${n}区")
        signIn(me)
        val a = open(CommunityListActivity::class.java)
        until(a, "丙苑")
        // The three communities of this district, in this order.
        assertEquals(listOf("甲苑", "乙苑", "丙苑"), names(a, R.id.rv, R.id.textv_sub_name))
        assertFalse(shows(a, "丁苑"))
        // the typed search comes while a pull reloads the list, so it does not run then; it runs when its timer fires again
        val fragment = (a as FragmentActivity).supportFragmentManager.fragments.first { it is CommunityListFragment } as CommunityListFragment
        // Starts a pull reload.
        fragment.loadData(true, false, 1)
        type(a, R.id.et_search, "乙")
        fragment.loadData(false, true, 1)
        later(800)
        // Only the communities matching 乙 are left.
        assertTrue(Host.waitFor { !shows(a, "丙苑") && shows(a, "乙苑") })
        // Tapping a community opens its house list, which shows its two rooms and not this
        // member's room.
        tap(row(a, "乙苑"))
        val list = Host.follow(a) as CommunityHouseListActivity
        until(list, room("202"))
        assertTrue(shows(list, room("201")))
        assertFalse(shows(list, room("101")))
    }

    @Test
    fun communityWithNoMatchSaysSo() {
        signIn(user("101"))
        val a = open(CommunityListActivity::class.java)
        until(a, "甲苑")
        type(a, R.id.et_search, "没有这样的")
        // No community matches the key, so after the delay the list says so.
        later(800)
        until(a, "没有相关小区")
    }

    @Test
    fun communitiesPageBeyondAHundredThenRefreshOnPull() {
        val me = user("101")
        // 100 more communities, 苑000 to 苑099, so the district has 101 with 甲苑; the first page
        // shows 100.
        repeat(100) { user("${200 + it}", "苑%03d".format(it)) }
        signIn(me)
        val a = open(CommunityListActivity::class.java)
        assertTrue(Host.waitFor { count(a, R.id.rv) == 100 })
        val r = rv(a, R.id.rv)
        r.scrollToPosition(r.adapter!!.itemCount - 1)
        assertTrue(Host.waitFor { count(a, R.id.rv) == 101 })
        // the last one is pinned meanwhile: a pull shows the first page anew, with it under the user's own
        val last = ViewModelProviders.of(a as FragmentActivity).get(CommunityListViewModel::class.java).communityList.value!!.last()
        api("community/top", me, "communityCode" to last.communityCode, "top" to true)
        r.scrollToPosition(0)
        Host.idle()
        drag(a.findViewById(R.id.refreshLayout))
        // After the pull, the first two are 甲苑 and then the pinned 苑099.
        assertTrue(Host.waitFor { count(a, R.id.rv) == 100 && names(a, R.id.rv, R.id.textv_sub_name).take(2) == listOf("甲苑", "苑099") })
        // the new first page says there is more: scrolling pages again
        r.scrollToPosition(r.adapter!!.itemCount - 1)
        assertTrue(Host.waitFor { count(a, R.id.rv) == 101 })
    }

    @Test
    fun housesOfACommunityAddAgreeAndPage() {
        val me = user("101"); val b = user("102"); val c = user("103")
        // 23 houses in 甲苑: a first page of 20, and 23 after scrolling.
        repeat(20) { user("${200 + it}") }
        ask(b, me)
        signIn(me)
        // The community code is the one signIn stored in AppInfo.
        val a = open(CommunityHouseListActivity::class.java, "community" to "甲苑", "communityCode" to AppInfo.userHouseCommunityCode)
        until(a, room("103"))
        // The first three rows are 101, 102 and 103, in that order.
        assertEquals(listOf(room("101"), room("102"), room("103")), names(a, R.id.rv).take(3))
        // b asked, so its row offers 同意; c is a stranger and offers 加好友.
        click(row(a, room("102")), "同意")
        assertTrue(Host.waitFor { find(row(a, room("102")), "已同意") != null })
        assertTrue(details(me, b)["isFriends"].asBoolean)
        click(row(a, room("103")), "加好友")
        toast("请求发送成功")
        assertTrue(details(c, me)["isFriendsRequest"].asBoolean)
        rv(a, R.id.rv).scrollToPosition(20)
        assertTrue(Host.waitFor { count(a, R.id.rv) == 23 })
    }

    // ------------------------------------------------------------------ search all, search

    @Test
    fun searchAllFindsHousesAndCommunitiesThenMore() {
        val me = user("101")
        // Rooms 102 to 107 plus the house in 友n号苑 make eight houses whose room carries 友n号.
        for (i in 2..7) user("10$i")
        user("201", "友${n}号苑")
        signIn(me)
        val a = open(SearchAllActivity::class.java)
        later(100)
        type(a, R.id.et_search, "友${n}号")
        // The search runs on the editor's search action.
        a.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until(a, room("107"))
        assertTrue(shows(a, "$area 友${n}号苑"))
        click(a, "查看更多家门牌")
        val more = Host.follow(a) as SearchActivity
        // The more screen lists all eight matching houses.
        assertTrue(Host.waitFor { count(more, R.id.rv) == 8 })
    }

    @Test
    fun searchAllWithNoMatchOrNoKey() {
        signIn(user("101"))
        val a = open(SearchAllActivity::class.java)
        later(100)
        // With an empty key, the results section stays hidden.
        a.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.idle()
        assertFalse(a.findViewById<View>(R.id.lin_search).isShown)
        type(a, R.id.et_search, "无此门牌$n")
        a.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until(a, "没有相关家门牌")
        // A key matching nothing shows both empty messages.
        assertTrue(shows(a, "没有相关小区"))
    }

    @Test
    fun searchHousesPagesOnScroll() {
        val me = user("101")
        // 21 houses match the key: 20 on the first page, 21 after scrolling.
        repeat(20) { user("${200 + it}") }
        signIn(me)
        // Type 0 searches houses; the key is given as an extra.
        val a = open(SearchActivity::class.java, "type" to 0, "other" to true, "key" to "友${n}号")
        assertTrue(Host.waitFor { count(a, R.id.rv) == 20 })
        val r = rv(a, R.id.rv)
        r.scrollToPosition(r.adapter!!.itemCount - 1)
        assertTrue(Host.waitFor { count(a, R.id.rv) == 21 })
        // a later search pages again: its first page says there is more
        a.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A new search starts again from a first page of 20.
        assertTrue(Host.waitFor { count(a, R.id.rv) == 20 })
        r.scrollToPosition(r.adapter!!.itemCount - 1)
        assertTrue(Host.waitFor { count(a, R.id.rv) == 21 })
    }

    @Test
    fun searchCommunitiesOrHousesByKey() {
        val me = user("101")
        user("201", "友${n}号南苑"); user("202", "友${n}号北苑")
        signIn(me)
        // Type 1 searches communities.
        val c = open(SearchActivity::class.java, "type" to 1, "other" to true, "key" to "友${n}号")
        until(c, "$area 友${n}号北苑")
        assertTrue(shows(c, "相关小区"))
        // Only 友n号南苑 and 友n号北苑 carry the key; 甲苑 does not.
        assertEquals(2, count(c, R.id.rv))
        // A house search with no match shows its empty message.
        val h = open(SearchActivity::class.java, "type" to 0, "other" to true, "key" to "无此门牌$n")
        until(h, "没有相关家门牌")
    }
}
