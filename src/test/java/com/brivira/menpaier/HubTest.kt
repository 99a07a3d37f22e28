/*
 * Exercises the message hub, the home tabs and the house list under Robolectric, against the local
 * backend at Host.server's port. Each test first builds members, houses, presets, joins and posts
 * through raw HTTP calls made by api. It then signs in through the real login screen and asserts
 * on views, on recorded activity starts and on AppInfo state. signOut runs both before and after
 * every test, so each test starts with no user, no current house and no preset list. started()
 * removes recorded starts as it reads them, so tests call it once to drain older starts before the
 * click they check.
 */
package com.brivira.menpaier

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.view.ChatOutListActivity
import com.brivira.menpaier.view.ContactsActivity
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseMessageActivity
import com.brivira.menpaier.view.HouseNameActivity
import com.brivira.menpaier.view.SettingActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import java.security.MessageDigest
import java.time.Duration

/** The message hub, the home tabs, my houses, a house dismissed or left. Phones 1391500xxxx. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HubTest {
    /**
     * house stays 0 until user(room) creates one, and callers pass it on as the houseId of later
     * calls.
     */
    private class User(val phone: String, val token: String, var house: Long = 0)

    companion object {
        /**
         * Kept in the companion object because JUnit builds a new HubTest for each test, so the
         * counter runs on across all tests of the run and no phone number repeats.
         */
        private var next = 0
    }

    /**
     * Pads the counter to four digits, so next = 7 yields "13915000007"; past 9999 the number
     * simply grows longer.
     */
    private fun phone() = "1391500" + "%04d".format(next++)

    /**
     * Form-encodes kv and always appends token and houseId, even when they are empty or 0. It
     * posts the form, parses the reply as a JSON envelope and asserts that its code is "0000", so
     * any backend refusal fails the test with the whole envelope as the message. The envelope is
     * returned whole, and callers read what they need from "result".
     */
    private fun api(path: String, token: String = "", houseId: Long = 0, vararg kv: Pair<String, Any>): JsonObject {
        // Each value goes through toString and UTF-8 URL encoding, so a room such as "3-1101"
        // passes unchanged while the Chinese district and community names are percent-encoded.
        val body = (kv.toList() + listOf("token" to token, "houseId" to houseId))
            .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        val c = URL("http://127.0.0.1:${Host.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        // Reading inputStream throws for an HTTP error status, so a failed request ends the test
        // here before the code check runs.
        val env = JsonParser().parse(c.inputStream.reader().readText()).asJsonObject
        assertEquals(env.toString(), "0000", env["code"].asString)
        return env
    }

    /**
     * Lowercase hex with two digits per byte. Register sends this hash, while login() types the
     * plain "secret12", so the app's sign-in has to produce the same hash for the account to
     * match.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A member made on the backend, with a house of its own when room is given. */
    private fun user(room: String? = null): User {
        val phone = phone()
        // The captcha is requested first so that the server holds one for this phone and scope
        // "1", which the register call then fetches back through Host.server.captcha.
        api("common/getCaptcha", kv = *arrayOf("phone" to phone, "scope" to "1"))
        val env = api("member/register", kv = *arrayOf("phone" to phone, "password" to md5("secret12"), "captcha" to Host.server.captcha(phone, "1")))
        // The token sits at result.member.token in the register reply.
        val u = User(phone, env["result"].asJsonObject["member"].asJsonObject["token"].asString)
        // The house is created with houseId 0, and its nickname is built from the room, so room
        // "3-1101" gives "N3-1101", which the first test reads back from the hub.
        if (room != null) u.house = api("house/create", u.token, 0, "district" to "西湖区", "community" to "翠苑$room",
            "room" to room, "nickname" to "N$room", "avatar" to "").get("result").asJsonObject["houseId"].asLong
        return u
    }

    /**
     * In these tests type 1 comes before every join, while type 3 is what the hub later shows as
     * an invitation from by's phone.
     */
    private fun preset(by: User, to: User, type: Int) =
        api("preInfo/pre", by.token, by.house, "phone" to to.phone, "preType" to type)

    private fun join(u: User, house: Long, nick: String) =
        api("house/joinHouse", u.token, 0, "toHouseId" to house, "nickname" to nick, "avatar" to "")

    /**
     * The same house is sent both as houseId and as toHouseId.
     */
    private fun post(u: User, house: Long, text: String) =
        api("posts/send", u.token, house, "source" to "1", "toHouseId" to house, "mime" to "text", "content" to text)

    /** Logs the user in through the launcher and the login screen; the screen it leads to. */
    private fun login(u: User): Activity {
        val login = Host.launch()
        login.findViewById<EditText>(R.id.et_phone).setText(u.phone)
        login.findViewById<EditText>(R.id.et_password).setText("secret12")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Waits until the app has stored a user id, so that Host.follow picks up the screen
        // reached after sign-in and not the login screen itself.
        assertTrue(Host.waitFor { AppInfo.userId != 0L })
        return Host.follow(login)
    }

    /**
     * Advances the main looper's clock by ms, which runs delayed posts that fall within that time.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns and removes the oldest start recorded by the application, or null when none is left.
     */
    private fun started(): Intent? = shadowOf(Host.app()).nextStartedActivity

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Row n is the parent of its indicator image imgv_at_n, and that parent is the view that takes
     * the click; n must lie in 0..5.
     */
    private fun row(hub: Activity, n: Int) = hub.findViewById<View>(
        listOf(R.id.imgv_at_0, R.id.imgv_at_1, R.id.imgv_at_2, R.id.imgv_at_3, R.id.imgv_at_4, R.id.imgv_at_5)[n]).parent as View

    private fun houses(home: Activity) = home.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_house)

    @Before
    @After
    fun signOut() {
        // Used both as @Before and @After, so state left by a failed test cannot leak into the
        // next one.
        Host.closeAll()
        Host.app()
        AppInfo.userInfo = null
        AppInfo.currentHouse.value = null
        AppInfo.preHouseList.value = null
    }

    /**
     * Member a owns 3-1101 and b joins it after a type-1 preset, so the hub shows a's room and
     * nickname. A post by b then appears in the family row, prefixed by ": ", and indicator 0
     * becomes visible.
     */
    @Test
    fun hubShowsHouseAndLatestMessageAndOpensEachRow() {
        val a = user("3-1101")
        val b = user()
        preset(a, b, 1)
        join(b, a.house, "Ben")
        val hub = login(a)
        assertTrue(hub is HouseMessageActivity)
        assertEquals("3-1101", text(hub, R.id.textv_room))
        assertEquals("N3-1101", text(hub, R.id.textv_name))
        post(b, a.house, "晚饭好了")
        assertTrue(Host.waitFor { text(hub, R.id.textv_news_jiali) == ": 晚饭好了" })
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.imgv_at_0).visibility)
        // Drains earlier starts so that each started() in the loop returns the start caused by
        // that row's click.
        started()
        val opens = listOf(0 to HomeActivity::class.java, 1 to ChatOutListActivity::class.java, 2 to HomeActivity::class.java,
            3 to HomeActivity::class.java, 4 to ContactsActivity::class.java, 5 to HomeActivity::class.java)
        // Maps a row to the HomeActivity tab it must request, so rows 0, 2, 3 and 5 open tabs 0,
        // 1, 2 and 3; rows 1 and 4 open other screens and have no index to check.
        val tabs = mapOf(0 to 0, 2 to 1, 3 to 2, 5 to 3)
        for ((n, screen) in opens) {
            row(hub, n).performClick()
            val intent = started()!!
            assertEquals(screen.name, intent.component!!.className)
            // For example, row 3 must start HomeActivity with "index" 2.
            tabs[n]?.let { assertEquals(it, intent.getIntExtra("index", -1)) }
        }
    }

    /**
     * Member a owns a house with nobody preset, and the test asserts sikpYSMode is on. A type-3
     * preset from c then shows as an invitation with c's phone in the last row. Rows 0–3 and 5
     * stay dimmed to alpha 0.4 and start nothing, while row 4 still opens ContactsActivity.
     */
    @Test
    fun hubRowsLockedUntilHousePresetsAndInvitationShows() {
        val a = user("5-0201")
        val c = user("6-0301")
        val hub = login(a)
        assertTrue(AppInfo.sikpYSMode)
        preset(c, a, 3)
        assertTrue(Host.waitFor { text(hub, R.id.textv_news_wode) == "“${c.phone}”想和你成为家庭好友" })
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.imgv_at_5).visibility)
        started()
        for (n in listOf(0, 1, 2, 3, 5)) {
            assertEquals(0.4f, row(hub, n).alpha)
            row(hub, n).performClick()
            // Null because started() was drained before the loop, and a locked row records no
            // start.
            assertNull(started())
        }
        row(hub, 4).performClick()
        assertEquals(ContactsActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun friendRequestShowsInOutsideRow() {
        val a = user("5-0501")
        val c = user("6-0601")
        val hub = login(a)
        api("friends/addFriendsRequest", c.token, c.house, "toHouseId" to a.house)
        // The row shows the requesting house's room, followed by a full-width colon and the
        // request text.
        assertTrue(Host.waitFor { text(hub, R.id.textv_news_jiawai) == "6-0601：请求添加你为家好友" })
    }

    @Test
    fun homeTabsSwitchHideTabBarAndHostPopup() {
        val a = user("7-0101")
        val b = user()
        preset(a, b, 1)
        join(b, a.house, "Ben")
        post(b, a.house, "在家吗")
        val hub = login(a)
        // Row 5 opens HomeActivity on tab 3, as the first test shows, and the pager is checked for
        // that.
        row(hub, 5).performClick()
        val home = Host.follow(hub) as HomeActivity
        val pager = home.findViewById<android.support.v4.view.ViewPager>(R.id.vp_home)
        assertEquals(3, pager.currentItem)
        val tabs = home.findViewById<android.support.design.widget.TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        tabs.getTabAt(0)!!.select()
        assertEquals(0, pager.currentItem)
        // Gives the pager time to create the chat fragment; before that, inChatFragment's view
        // would still be null.
        later(500)
        val chat = (pager.adapter as com.brivira.menpaier.adapter.HomePagerAdapter).inChatFragment.view!!
        // Opening the chat's more menu hides the tab bar fl_tab, and back restores it.
        chat.findViewById<View>(R.id.imgv_more).performClick()
        later(500)
        assertEquals(View.GONE, home.findViewById<View>(R.id.fl_tab).visibility)
        home.onBackPressed()
        later(500)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fl_tab).visibility)
        val list = chat.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv)
        // Waits until b's post is on screen, because the long press below needs its text view.
        assertTrue(Host.waitFor { Host.screen(home).contains("在家吗") })
        findText(list, "在家吗")!!.performLongClick()
        later(100)
        val dialog = home.findViewById<android.view.ViewGroup>(R.id.fl_dialog)
        // A long press on the message places exactly one popup in fl_dialog, and back takes it out
        // again.
        assertEquals(1, dialog.childCount)
        home.onBackPressed()
        assertEquals(0, dialog.childCount)
    }

    /**
     * Searches depth-first and returns the first TextView whose text contains s, or null.
     */
    private fun findText(v: View, s: String): View? {
        if (v is TextView && v.text.toString().contains(s)) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), s)?.let { return it }
        return null
    }

    /**
     * Member a owns 8-0101, has joined b's 8-0202 after a preset, and holds a type-3 invitation
     * from c. The list must show both houses and two presets, one marked joined and one with an
     * agree button. The create entry is hidden because a owns a house, and a's own house starts as
     * current. Clicking the second row makes b's house current, and pinning it through the
     * long-press dialog moves it to the top. Long-pressing the joined preset and confirming
     * deletes it, leaving one. Finally the control described as settings opens SettingActivity.
     */
    @Test
    fun myHousesSwitchPinPresetsAndSettings() {
        val a = user("8-0101")
        val b = user("8-0202")
        val c = user("8-0303")
        preset(b, a, 1)
        join(a, b.house, "Ada")
        preset(c, a, 3)
        val hub = login(a)
        HomeActivity.start(3)
        val home = Host.follow(hub)
        // Lets delayed loading in the house tab run before the adapters are polled.
        later(1600)
        assertTrue(Host.waitFor { houses(home).adapter?.itemCount == 2 })
        assertTrue(Host.waitFor { home.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_preset).adapter?.itemCount == 2 })
        assertTrue(Host.screen(home).contains("[button] 已加入") && Host.screen(home).contains("[button] 同意"))
        assertEquals(View.GONE, home.findViewById<View>(R.id.cl_created_house).visibility)
        assertEquals(a.house, AppInfo.userHouseId)
        // Gives the list a layout pass, because names reads laid-out children rather than the
        // adapter.
        later(100)
        assertEquals(listOf("8-0101", "8-0202"), names(home))
        houses(home).getChildAt(1).findViewById<View>(R.id.v_root).performClick()
        assertEquals(b.house, AppInfo.userHouseId)
        assertEquals("我的家门牌 (当前：8-0202)", text(home, R.id.textv_tag))
        houses(home).getChildAt(1).findViewById<View>(R.id.v_root).performLongClick()
        Host.idle()
        // ShadowDialog.getLatestDialog is the dialog opened by the long press just before.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "置顶")!!.performClick()
        assertTrue(Host.waitFor { names(home) == listOf("8-0202", "8-0101") })
        val presets = home.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_preset)
        findText(presets, "已加入")!!.let { it.parent as View }.performLongClick()
        (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).getButton(-1).performClick()
        assertTrue(Host.waitFor { presets.adapter!!.itemCount == 1 })
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        started()
        findByDescription(home.window.decorView, "设置")!!.performClick()
        assertEquals(SettingActivity::class.java.name, started()!!.component!!.className)
    }

    /**
     * Reads room names in on-screen child order, so it only sees rows the RecyclerView has laid
     * out.
     */
    private fun names(home: Activity) = (0 until houses(home).childCount)
        .map { houses(home).getChildAt(it).findViewById<TextView>(R.id.textvName).text.toString() }

    /**
     * Depth-first search for an exact contentDescription match, or null.
     */
    private fun findByDescription(v: View, s: String): View? {
        if (v.contentDescription == s) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findByDescription(v.getChildAt(i), s)?.let { return it }
        return null
    }

    /**
     * Member a only belongs to b's house, so the list holds one house and the create entry is
     * visible. Its third child (index 2) opens HouseNameActivity.
     */
    @Test
    fun createEntryShownOnlyWithoutOwnHouse() {
        val b = user("9-0101")
        val a = user()
        preset(b, a, 1)
        join(a, b.house, "Ada")
        val hub = login(a)
        HomeActivity.start(3)
        val home = Host.follow(hub)
        later(1600)
        assertTrue(Host.waitFor { houses(home).adapter?.itemCount == 1 })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.cl_created_house).visibility)
        started()
        home.findViewById<android.view.ViewGroup>(R.id.cl_created_house).getChildAt(2).performClick()
        assertEquals(HouseNameActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun dismissedCurrentHouseLeavesListAndNextBecomesCurrent() {
        val a = user()
        val b = user("2-0202")
        val c = user("2-0303")
        preset(b, a, 1)
        join(a, b.house, "Ada")
        preset(c, a, 1)
        join(a, c.house, "Ada")
        val hub = login(a)
        // With no house of its own, a signs in with b's house as current, the first house a
        // joined.
        assertEquals(b.house, AppInfo.userHouseId)
        HomeActivity.start(3)
        val home = Host.follow(hub)
        later(1600)
        assertTrue(Host.waitFor { houses(home).adapter?.itemCount == 2 })
        started()
        // Once b dismisses its house on the backend, the app must make c's house current, show the
        // dismissed toast, drop the house from the list and start a screen with "index" 3.
        api("house/dismiss", b.token, b.house)
        assertTrue(Host.waitFor { AppInfo.userHouseId == c.house })
        assertEquals("当前门牌已解散", ShadowToast.getTextOfLatestToast())
        assertEquals(1, houses(home).adapter!!.itemCount)
        assertEquals(3, started()!!.getIntExtra("index", -1))
    }

    @Test
    fun leftLastHouseElsewhere8994RoutesToCreate() {
        val b = user("4-0101")
        val a = user()
        preset(b, a, 1)
        join(a, b.house, "Ada")
        val hub = login(a)
        // Leaves with AppInfo.userToken, the token the app received at sign-in, and not with
        // a.token.
        api("house/exit", AppInfo.userToken, b.house)
        HomeActivity.start(3)
        Host.follow(hub)
        // Drains the HomeActivity start, so the next start read is the one the app makes after
        // noticing that it has no house.
        started()
        later(1600)
        assertTrue(Host.waitFor { AppInfo.currentHouse.value == null })
        assertEquals("当前门牌已解散", ShadowToast.getTextOfLatestToast())
        val next = started()!!
        assertEquals(HouseNameActivity::class.java.name, next.component!!.className)
        // The HouseNameActivity start must carry backHome set to true, since the default passed
        // here is false.
        assertTrue(next.getBooleanExtra("backHome", false))
    }
}
