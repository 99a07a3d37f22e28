/*
 * Exercises the chat screens under Robolectric against a local backend, reached over HTTP on the
 * port Host.server reports. The helpers act as other clients would: api posts a form and fails the
 * test unless the answer's code is "0000". member registers a phone, house gives that member a
 * house, family adds a second member to an owner's house, and befriend links two houses, so they
 * must run in that order. say posts text as any of these members. signIn, home and chat then open
 * the app as one member, and the tests check what the screens, the fragment's view model, the
 * local database, notifications, toasts and the clipboard show.
 */
package com.brivira.menpaier

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.brivira.menpaier.app.App
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.view.ChatActivity
import com.brivira.menpaier.view.ChatOutListActivity
import com.netease.nimlib.sdk.NimServer
import creation.utils.getAppHeight
import creation.utils.getExternalAppCacheDirectory
import com.brivira.menpaier.utils.Audio
import picture.view.PictureVideoActivity
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import im.IM
import picture.data.ImageInfo
import picture.view.PictureActivity
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.brivira.menpaier.view.ChatFragment
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseMessageActivity
import com.brivira.menpaier.widget.MemberInfoDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import creation.utils.toMD5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The chats, their messages and the pushes that feed them. Phones 1390018xxxx. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatTest {
    /**
     * JUnit runs this after every test method, so Host.closeAll releases what that test opened
     * before the next one starts.
     */
    @After
    fun close() = Host.closeAll()

    /**
     * A member as the backend registered it. id and token come from member/register; house and
     * code stay 0 and empty until house or family fills them in, so api sends houseId 0 for a
     * member without a house.
     */
    class U(val id: Long, val phone: String, val token: String, var house: Long = 0, var code: String = "")

    /**
     * JUnit builds a new instance for each test method, so default nicknames restart at 用户1 in
     * every test but never repeat within one.
     */
    private var next = 0

    companion object {
        /**
         * Shared by every instance in the run, so each member() call gets a new phone; for
         * example, the third call gives 13900180003.
         */
        private var phones = 0
    }

    /** A backend call as another client makes it; the result of a good answer. */
    private fun api(path: String, u: U?, vararg kv: Pair<String, Any>): JsonObject {
        // The given pairs come first, then token and houseId when u is not null. Each value is
        // sent as its toString, URL-encoded as UTF-8, so phone 13900180001 with scope 1 becomes
        // phone=13900180001&scope=1.
        val form = (kv.toList() + listOfNotNull(u?.let { "token" to it.token }, u?.let { "houseId" to it.house }))
            .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        val c = URL("http://127.0.0.1:${Host.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The body is written before inputStream is read, because reading the response is what
        // completes the request.
        c.outputStream.use { it.write(form.toByteArray()) }
        val env = JsonParser().parse(c.inputStream.reader().readText()).asJsonObject
        // Any code other than "0000" fails the test, with the path and the whole envelope as the
        // message. HttpURLConnection's inputStream also throws on HTTP error statuses, so those
        // fail too.
        assertEquals(path + ": " + env, "0000", env["code"].asString)
        // Callers get the result object directly when there is one; otherwise they get the
        // envelope itself.
        return if (env["result"].isJsonObject) env["result"].asJsonObject else env
    }

    private fun member(): U {
        val phone = "1390018" + (++phones).toString().padStart(4, '0')
        // The captcha is requested first with scope 1, so that Host.server.captcha(phone, "1") can
        // return the code member/register needs.
        api("common/getCaptcha", null, "phone" to phone, "scope" to 1)
        // The backend gets the MD5 of "secret12", while signIn types "secret12" itself into the
        // login screen.
        val m = api("member/register", null, "phone" to phone, "password" to "secret12".toMD5(),
            "captcha" to Host.server.captcha(phone, "1"))["member"].asJsonObject
        // Only the id, phone and token are kept; house and code are set later by house or family.
        return U(m["memberId"].asLong, phone, m["token"].asString)
    }

    /**
     * Mutates u and returns the same object, so calls nest as house(member(), ...). The nickname
     * defaults to a per-instance 用户n.
     */
    private fun house(u: U, room: String, community: String = "幸福里", nickname: String = "用户${++next}"): U {
        val h = api("house/create", u, "district" to "深圳市南山区", "community" to community, "room" to room, "nickname" to nickname)
        u.house = h["houseId"].asLong
        // communityCode is stored because say sends it with every post.
        u.code = h["house"].asJsonObject["communityCode"].asString
        return u
    }

    /** A family member of owner's house (which then counts as a house that has invited). */
    private fun family(owner: U, nickname: String): U {
        val u = member()
        // The owner pre-registers the new member's phone with preType 1 before the new member
        // joins with its own token.
        api("preInfo/pre", owner, "phone" to u.phone, "preType" to 1)
        api("house/joinHouse", u, "toHouseId" to owner.house, "nickname" to nickname)
        // The house and code are copied from the owner, because the joinHouse answer is not read.
        u.house = owner.house
        u.code = owner.code
        return u
    }

    private fun befriend(a: U, b: U) {
        // a asks with b's house as the target; b then agrees with agreeType 1, naming a's house.
        // Both members need houses first.
        api("friends/addFriendsRequest", a, "toHouseId" to b.house)
        api("friends/agreeFriendsRequest", b, "toHouseId" to a.house, "agreeType" to 1)
    }

    /**
     * Posts text as u. The tests use source 1 for the house chat, 2 for a friend house, 3 for one
     * member and 4 for the community. The target house defaults to u's own and the member to 0.
     */
    private fun say(u: U, source: String, text: String, toHouse: Long = u.house, toMember: Long = 0) =
        api("posts/send", u, "source" to source, "mime" to "text", "content" to text, "toHouseId" to toHouse,
            "toMemberId" to toMember, "communityCode" to u.code)

    /** Logs u in through the login screen; the message hub it opens, or (hub false) the login screen left behind. */
    private fun signIn(u: U, hub: Boolean = true): Activity {
        // Signed out first, as Login.logout leaves it: the app's statics outlive a test
        Host.app()
        IM.logout()
        // Clearing the house means the wait below can only pass once this login sets it again.
        AppInfo.currentHouse.value = null
        AppInfo.userInfo = null
        // Host.launch gives the screen that the phone and password fields are read from.
        val login = Host.launch()
        login.findViewById<EditText>(R.id.et_phone).setText(u.phone)
        login.findViewById<EditText>(R.id.et_password).setText("secret12")
        click(login.findViewById(R.id.btn_login))
        // Waits for both this member's id and a current house, so nothing that follows runs
        // half-logged-in.
        assertTrue(Host.waitFor { AppInfo.userId == u.id && AppInfo.currentHouse.value != null })
        // When the hub is not wanted, the pending start of the hub is dropped, so home() and
        // started() only see starts made after this point.
        if (!hub) return login.also { shadowOf(Host.app()).clearNextStartedActivities() }
        return Host.follow(login)
    }

    private fun click(v: View) {
        // Host.idle afterwards lets the work the click posted run before the caller checks
        // anything.
        v.performClick()
        Host.idle()
    }

    /**
     * Returns the result of the wait instead of asserting, so callers wrap it in assertTrue. It is
     * true only when every text is found in Host.screen(a).
     */
    private fun shows(a: Activity, vararg texts: String) = Host.waitFor { Host.screen(a).let { s -> texts.all { it in s } } }

    /**
     * Takes the first attached ChatFragment whose source matches. It throws if there is none, or
     * if home is not a HomeActivity.
     */
    private fun chat(home: Activity, source: String) =
        (home as HomeActivity).supportFragmentManager.fragments.first { it is ChatFragment && it.source == source } as ChatFragment

    private fun send(f: ChatFragment, text: String) {
        f.requireView().findViewById<EditText>(R.id.et_content).setText(text)
        click(f.requireView().findViewById(R.id.btn_send))
    }

    /**
     * Depth-first search for the first visible TextView containing text. A view that is not
     * VISIBLE hides its whole subtree from the search.
     */
    private fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && text in root.text.toString()) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks what shows text (or the row holding it), once the menus placed a moment later show. */
    private fun tap(a: Activity, text: String) {
        // Each try advances the main looper by 50 ms, so menus posted with a delay get placed
        // before the search runs.
        assertTrue(text, Host.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); find(a.window.decorView, text) != null })
        var v = find(a.window.decorView, text)!!
        // Climbs from the text to the nearest ancestor with a click listener; the climb stops at
        // the top View if none has one.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        click(v)
    }

    /** The next screen started of that class, skipping others. */
    private fun started(c: Class<*>): Intent {
        var i: Intent? = null
        assertTrue(c.name, Host.waitFor {
            // Pops started activities in order. Those of other classes are dropped for good, not
            // put back.
            while (true) { i = shadowOf(Host.app()).nextStartedActivity ?: break; if (i!!.component?.className == c.name) break }
            i != null
        })
        return i!!
    }

    /**
     * Grants camera, microphone and storage permissions to the application before the album,
     * camera and voice paths are used.
     */
    private fun grant() = shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Home on page `page`, as the hub's entries and notifications open it. */
    private fun home(u: U, page: Int): Activity {
        // Signing in without the hub clears earlier starts, so the next started activity is the
        // HomeActivity queued by HomeActivity.start(page).
        signIn(u, false)
        HomeActivity.start(page)
        return Host.start(shadowOf(Host.app()).nextStartedActivity)
    }

    private fun jpeg(name: String): String {
        val f = File(Host.app().cacheDir, name)
        // A 40×30 JPEG at quality 90; the photo test checks that the sent posts report width 40.
        f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return f.path
    }

    /** Answers the screen that the fragment opened for a result (album or camera) with data. */
    private fun answer(a: Activity, data: Intent) {
        var req = shadowOf(a).nextStartedActivityForResult
        // Starts made without a result carry a negative requestCode and are skipped; the first one
        // with a real request code is answered with RESULT_OK.
        while (req.requestCode < 0) req = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data)
        Host.idle()
    }

    /**
     * The posts in the fragment's view model with this mime that were sent by the member
     * AppInfo.userId names.
     */
    private fun mine(f: ChatFragment, mime: String) = f.vm.postsList.filter { it.mime == mime && it.memberId == AppInfo.userId }

    @Test
    fun houseChatLoadsThenFamilyPostsArriveLive() {
        val me = house(member(), "3栋101")
        val mum = family(me, "妈妈")
        say(mum, "1", "晚饭做好了")
        val hub = signIn(me) as HouseMessageActivity
        // jumpTo(0) opens home from the hub; Host.follow then picks up that home screen.
        hub.jumpTo(0)
        val home = Host.follow(hub)
        assertTrue(shows(home, "3栋101", "晚饭做好了"))
        // Sent after the screen is open, so it can only appear through live delivery, not the
        // first load.
        say(mum, "1", "快回来吃")
        assertTrue(shows(home, "快回来吃"))
        // text with an emoji from the panel
        val f = chat(home, "1")
        click(f.requireView().findViewById(R.id.imgv_expression_sw))
        val field = f.requireView().findViewById<EditText>(R.id.et_content)
        field.setText("   ")
        // A field of only blanks must not show the send button.
        assertTrue(f.requireView().findViewById<View>(R.id.btn_send).visibility != View.VISIBLE)
        field.setText("x".repeat(7000))
        // 7000 typed characters are cut to 6500 by the field.
        assertEquals(6500, field.text.length)
        // The cursor goes after the three characters, so the emoji is inserted at the end.
        field.apply { setText("马上到"); setSelection(3) }
        val emoji = (f.requireView().findViewById<ViewGroup>(R.id.ll_expression).getChildAt(0) as RecyclerView)
        assertTrue(Host.waitFor { emoji.childCount > 0 })
        click(emoji.getChildAt(0))
        assertTrue(field.text.length > 3)
        click(f.requireView().findViewById(R.id.btn_send))
        assertTrue(shows(home, "马上到"))
        // The sent post holds the text plus the emoji, so it is longer than 3 characters and
        // starts with 马上到.
        assertTrue(Host.waitFor { mine(f, "text").any { it.content.startsWith("马上到") && it.content.length > 3 } })
        // The field is emptied once the message has gone.
        assertEquals("", field.text.toString())
    }

    @Test
    fun olderPagesLoadOnPull() {
        val mum = house(member(), "3栋103")
        // With size + 3 posts, the first load shows the newest page of size posts and leaves
        // exactly 3 older ones.
        val size = BuildConfig.Config_PageSize.toInt()
        for (i in 1..size + 3) say(mum, "1", "第${i}条")
        val me = family(mum, "儿子")
        val f = chat(home(me, 0), "1")
        assertTrue(Host.waitFor { f.vm.postsList.size == size })
        // The newest post sits last in the list.
        assertEquals("第${size + 3}条", f.vm.postsList.last().content)
        // Scrolling to the top asks for the older page, which brings the count to size + 3 with
        // 第1条 first.
        f.requireView().findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
        assertTrue(Host.waitFor { f.vm.postsList.size == size + 3 })
        assertEquals("第1条", f.vm.postsList.first().content)
        // the page just shown is what the next opening shows first
        assertTrue(Host.waitFor { "第1条" in App.SQLiteHelper.readableDatabase.rawQuery(
            "select data from listCache where userId = ? and cacheId = ? and type = 'Type_Posts'",
            arrayOf(me.id.toString(), "1-${me.house}-0-")).use { if (it.moveToNext()) it.getString(0) else "" } })
    }

    @Test
    fun communityChatShowsNeighboursAndMoreMenuSwitchesNotices() {
        // Both houses are in 阳光花园, so the neighbour's community posts reach this member's
        // community chat.
        val me = house(member(), "5栋1202", "阳光花园")
        family(me, "哥哥")
        val neighbour = house(member(), "6栋301", "阳光花园")
        say(neighbour, "4", "周末有跳蚤市场")
        val home = home(me, 1)
        assertTrue(shows(home, "阳光花园", "周末有跳蚤市场"))
        say(neighbour, "4", "欢迎参加")
        assertTrue(shows(home, "欢迎参加"))
        // Notices start switched on; 关闭通知 in the more menu turns them off, and the menu then
        // offers 开启通知.
        assertTrue(AppInfo.getCommunityNotice())
        click(chat(home, "4").requireView().findViewById(R.id.v_more_community))
        tap(home, "关闭通知")
        assertTrue(Host.waitFor { !AppInfo.getCommunityNotice() })
        click(chat(home, "4").requireView().findViewById(R.id.v_more_community))
        assertTrue(shows(home, "开启通知"))
    }

    @Test
    fun friendHouseConversationAndBackToTheList() {
        val me = house(member(), "7栋201")
        family(me, "妹妹")
        val friend = house(member(), "8栋808", "远方小区")
        befriend(friend, me)
        val other = house(member(), "8栋809", "远方小区")
        befriend(other, me)
        say(friend, "2", "周末来玩", toHouse = me.house)
        signIn(me, false)
        // Opens the friend house chat directly from extras: toHouseId, toMemberId 0 and a title.
        val chat = Host.start(Intent(Host.app(), ChatActivity::class.java).putExtra("toHouseId", friend.house)
            .putExtra("toMemberId", 0L).putExtra("title", "8栋808"))
        assertTrue(shows(chat, "8栋808", "周末来玩"))
        say(friend, "2", "带上孩子", toHouse = me.house)
        assertTrue(shows(chat, "带上孩子"))
        // opened again for another friend house: back closes the new chat's emoji panel first
        say(other, "2", "明天见", toHouse = me.house)
        // The second intent goes to the same ChatActivity, which must switch to the other house
        // and its messages.
        Host.newIntent(chat, Intent(Host.app(), ChatActivity::class.java).putExtra("toHouseId", other.house)
            .putExtra("toMemberId", 0L).putExtra("title", "8栋809"))
        assertTrue(shows(chat, "8栋809", "明天见"))
        click(chat.findViewById(R.id.imgv_expression_sw))
        // The first back press only closes the emoji panel; the activity stays on screen.
        chat.onBackPressed()
        assertTrue(chat.findViewById<View>(R.id.ll_expression).visibility != View.VISIBLE && Host.follow(chat) === chat)
        chat.onBackPressed()
        // The second back press leaves for the list of outside chats, which shows the first
        // friend's latest message.
        val list = Host.follow(chat)
        assertTrue(list is ChatOutListActivity)
        assertTrue(shows(list, "带上孩子"))
    }

    @Test
    fun privateChatFromTheListAndItsLiveMessages() {
        val me = house(member(), "9栋901", "和平里", "小王")
        family(me, "王妈")
        val other = house(member(), "9栋902", "和平里", "老李")
        // Source 3 with toMember set to me.id sends a message to this one member.
        say(other, "3", "借个梯子", toHouse = me.house, toMember = me.id)
        val home = home(me, 2)
        assertTrue(shows(home, "借个梯子"))
        // the conversation is kept in the local chat table
        assertTrue(App.SQLiteHelper.readableDatabase.rawQuery("select * from chat where userId = ? and toUserId = ?",
            arrayOf(me.id.toString(), other.id.toString())).use { it.count } == 1)
        tap(home, "借个梯子")
        // started skips any other screens and gives the ChatActivity the tapped row opened.
        val chat = Host.start(started(ChatActivity::class.java))
        assertTrue(shows(chat, "借个梯子"))
        say(other, "3", "在楼下等你", toHouse = me.house, toMember = me.id)
        assertTrue(shows(chat, "在楼下等你"))
        send((chat as ChatActivity).fragment, "好的")
        assertTrue(shows(chat, "好的"))
    }

    @Test
    fun friendRequestIsAgreedInTheOutsideList() {
        val me = house(member(), "10栋1001")
        family(me, "姐姐")
        signIn(me, false)
        val stranger = house(member(), "11栋1101", "东门小区")
        // The badge is read before the request, so any rise shows the request's push arrived.
        val badge = App.BadgerCount
        api("friends/addFriendsRequest", stranger, "toHouseId" to me.house)
        assertTrue("badge", Host.waitFor { App.BadgerCount > badge })
        val list = Host.start(Intent(Host.app(), ChatOutListActivity::class.java))
        assertTrue(shows(list, "11栋1101"))
        tap(list, "同意")
        assertTrue(shows(list, "你们已经是家好友了"))
    }

    @Test
    fun aRemarkSetByFamilyRenamesTheFriendHouseInTheOutsideList() {
        val me = house(member(), "19栋1901")
        val sister = family(me, "姐姐")
        val friend = house(member(), "20栋2001", "北门小区")
        befriend(friend, me)
        say(friend, "2", "改天聚聚", toHouse = me.house)
        signIn(me, false)
        val list = Host.start(Intent(Host.app(), ChatOutListActivity::class.java))
        assertTrue(shows(list, "20栋2001", "改天聚聚"))
        // The sister sets the remark, not the signed-in member, and the already open list must
        // rename the friend house.
        api("friends/setRemark", sister, "toHouseId" to friend.house, "remark" to "老同学")
        assertTrue(shows(list, "老同学"))
    }

    @Test
    fun albumAndCameraPhotosAreUploadedAndSent() {
        val me = house(member(), "12栋1201")
        family(me, "舅舅")
        grant()
        val home = home(me, 0)
        val f = chat(home, "1")
        // The click goes to the label's parent view.
        click(f.requireView().findViewById<View>(R.id.textv_more_album).parent as View)
        answer(home, Intent().putParcelableArrayListExtra("data", arrayListOf(
            ImageInfo("a.jpg", "", jpeg("a.jpg"), "", "", 0, 0, false, true),
            ImageInfo("b.jpg", "", jpeg("b.jpg"), "", "", 0, 0, false, true))))
        assertTrue(Host.waitFor { mine(f, "image").size == 2 })
        // Uploaded paths contain /files/temp/, and the width comes from the 40-pixel-wide JPEGs.
        assertTrue(mine(f, "image").all { it.content.contains("/files/temp/") && it.width == 40L })
        click(f.requireView().findViewById<View>(R.id.textv_more_camera).parent as View)
        answer(home, Intent().putExtra("path", jpeg("c.jpg")).putExtra("isJpg", true))
        assertTrue(Host.waitFor { mine(f, "image").size == 3 })
    }

    /** A video as the phone's media store knows it: bytes, its size and its rotation. */
    private fun video(path: String, width: Int, height: Int, rotation: Int = 0): String {
        // 2048 bytes, which the sent post must report as its size.
        File(path).writeBytes(ByteArray(2048) { it.toByte() })
        // The metadata shadow answers for this path with the given width, height, bitrate and
        // rotation.
        for ((key, value) in listOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to width, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to height,
                MediaMetadataRetriever.METADATA_KEY_BITRATE to 1_000_000, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to rotation))
            ShadowMediaMetadataRetriever.addMetadata(path, key, value.toString())
        return path
    }

    @Test
    fun albumAndCameraVideosAreCompressedUploadedAndSent() {
        val me = house(member(), "12栋1202")
        family(me, "舅妈")
        grant()
        val home = home(me, 0)
        val f = chat(home, "1")
        // what Compress.video writes (the FFmpeg stand-in copies the input) is read back for its size
        val compressed = getExternalAppCacheDirectory(Host.app()) + File.separator + "/video.mp4"
        // The output path gets metadata before sending, because the post's size and dimensions are
        // read from the file written there.
        video(compressed, 640, 360)
        click(f.requireView().findViewById<View>(R.id.textv_more_album).parent as View)
        answer(home, Intent().putParcelableArrayListExtra("data", arrayListOf(
            ImageInfo("v.mp4", "", video(File(Host.app().cacheDir, "v.mp4").path, 640, 360), "", "", 3000, 0, true, true))))
        assertTrue(Host.waitFor { mine(f, "video").size == 1 })
        // 640×360 and 2048 bytes, all taken from what video() set up.
        assertTrue(mine(f, "video")[0].let { it.content.endsWith(".mp4") && it.width == 640L && it.height == 360L && it.size == 2048L })
        // a portrait recording from the camera: rotated 90, so width and height are swapped
        video(compressed, 640, 360, 90)
        Thread.sleep(600) // the fragment drops a second start within 500 ms
        click(f.requireView().findViewById<View>(R.id.textv_more_camera).parent as View)
        answer(home, Intent().putExtra("path", video(File(Host.app().cacheDir, "c.mp4").path, 640, 360, 90)).putExtra("isVideo", true))
        assertTrue(Host.waitFor { mine(f, "video").size == 2 })
        assertTrue(mine(f, "video").any { it.width == 360L && it.height == 640L })
    }

    private fun hold(f: ChatFragment, ms: Long) {
        val v = f.requireView().findViewById<View>(R.id.textv_audio)
        // The touch sits at the bottom edge of the app's height, and down, move and up all use the
        // same point.
        val y = getAppHeight(f.activity).toFloat()
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        Host.idle()
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, y, 0))
        // Real time passes between down and up: 100 ms is refused as too short, while 1200 ms is
        // sent.
        Thread.sleep(ms)
        v.dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, 10f, y, 0))
        Host.idle()
    }

    @Test
    fun voiceMessageIsSentAndTooShortIsRefused() {
        val me = house(member(), "13栋1301")
        family(me, "外婆")
        grant()
        val f = chat(home(me, 0), "1")
        // Switches the input to the hold-to-talk button.
        click(f.requireView().findViewById(R.id.imgv_audio))
        assertTrue(shows(f.activity, "按住 说话"))
        hold(f, 100)
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast())
        // The microphone's recording (no audio device here): the recorder's first segment
        File(f.vm.AudioPath + ".1").writeBytes("#!AMR\n".toByteArray() + ByteArray(600))
        hold(f, 1200)
        assertTrue(Host.waitFor { mine(f, "audio").size == 1 })
        assertTrue(mine(f, "audio")[0].content.endsWith(".amr"))
    }

    @Test
    fun tappingALinkOpensTheBrowser() {
        val me = house(member(), "14栋1401")
        val mum = family(me, "妈妈")
        say(mum, "1", "看这里 http://example.com/a")
        grant()
        val home = home(me, 0)
        chat(home, "1")
        val text = find(home.window.decorView, "看这里") as TextView
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)[0].onClick(text)
        // The first clickable span in the text starts a view of the URL.
        assertEquals("http://example.com/a", shadowOf(Host.app()).nextStartedActivity.dataString)
    }

    @Test
    fun tappingAMessagePlaysOrShowsItAndTheAvatarShowsTheSender() {
        val me = house(member(), "14栋1402")
        val mum = family(me, "妈妈")
        // Posts a media post as mum into the house chat; extra fields such as size or width go at
        // the end.
        fun post(mime: String, content: String, vararg kv: Pair<String, Any>) = api("posts/send", mum, "source" to "1", "mime" to mime,
            "content" to content, "toHouseId" to mum.house, "toMemberId" to 0, "communityCode" to mum.code, *kv)
        post("audio", "temp/a.amr", "size" to 600, "duration" to 2000)
        // Images go through posts/batchSendImage, with a JSON list of width, height and path.
        api("posts/batchSendImage", mum, "source" to "1", "mime" to "image", "toHouseId" to mum.house, "toMemberId" to 0,
            "communityCode" to mum.code, "images" to """[{"width":40,"height":30,"path":"temp/a.jpg"}]""")
        post("video", "temp/v.mp4", "width" to 64, "height" to 36)
        grant()
        val home = home(me, 0)
        val f = chat(home, "1")
        // Three posts: audio, image and video.
        assertTrue(Host.waitFor { f.vm.postsList.size == 3 })
        fun tapShown(id: Int) {
            assertTrue(Host.waitFor { shown(home.window.decorView, id) != null })
            click(shown(home.window.decorView, id)!!)
        }
        tapShown(R.id.textv_audio_left)
        // Playback has started; release() follows, and the speakerphone is checked afterwards.
        assertTrue(Audio.simpleExoPlayer!!.playWhenReady)
        Audio.release()
        assertTrue(Host.app().getSystemService(AudioManager::class.java).isSpeakerphoneOn)
        tapShown(R.id.imgv_left)
        started(PictureActivity::class.java).let {
            // The preview opens with a one-item data list whose path equals previewPath.
            assertTrue(it.getBooleanExtra("previewMode", false))
            assertEquals(listOf(it.getStringExtra("previewPath")), it.getParcelableArrayListExtra<ImageInfo>("data")!!.map { i -> i.path })
        }
        tapShown(R.id.imgv_video_left)
        started(PictureVideoActivity::class.java).let {
            assertTrue(it.getStringExtra("url")!!.endsWith("v.mp4") && it.getBooleanExtra("save", false))
        }
        tapShown(R.id.imgv_avatar_left)
        val card = (home as HomeActivity).supportFragmentManager
        // The sender's card is a fragment tagged member_info on HomeActivity, showing the family
        // nickname.
        assertTrue(Host.waitFor { card.findFragmentByTag("member_info") != null })
        assertEquals("妈妈", (card.findFragmentByTag("member_info") as MemberInfoDialog).dialog!!.findViewById<TextView>(R.id.textv_nickname).text.toString())
    }

    /** Long-presses the chat bubble with this id that shows text, once it is on show. */
    private fun press(a: Activity, id: Int, text: String) {
        assertTrue(text, Host.waitFor { shown(a.window.decorView, id, text) != null })
        shown(a.window.decorView, id, text)!!.performLongClick()
    }

    /** The first view with this id that is on show (and holds text, when given). */
    private fun shown(root: View, id: Int, text: String = ""): View? {
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window.
        if (!root.isShown) return null
        // A view matches by id, and also by containing the text when text is given; views that are
        // not TextViews count as having no text.
        if (root.id == id && text in ((root as? TextView)?.text ?: "")) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), id, text)?.let { return it }
        return null
    }

    @Test
    fun ownMessageIsDeletedOthersOnlyCopied() {
        val mum = house(member(), "15栋1501")
        val me = family(mum, "儿子")
        say(mum, "1", "别删我的话")
        val home = home(me, 0)
        send(chat(home, "1"), "发错了")
        // Own messages appear in right-side bubbles.
        press(home, R.id.textv_content_right, "发错了")
        tap(home, "删除")
        assertTrue(Host.waitFor { !Host.screen(home).contains("发错了") })
        // Other members' messages appear in left-side bubbles; these can be copied but not
        // deleted.
        press(home, R.id.textv_content_left, "别删我的话")
        tap(home, "复制")
        val clip = Host.app().getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals("别删我的话", clip!!.getItemAt(0).text.toString())
        press(home, R.id.textv_content_left, "别删我的话")
        tap(home, "删除")
        // Deleting another member's message is refused with this toast, and the message stays on
        // screen.
        assertTrue(Host.waitFor { ShadowToast.getTextOfLatestToast() == "只能删除自己发送的消息" })
        assertTrue(Host.screen(home).contains("别删我的话"))
    }

    @Test
    fun systemPushesAreHandledAndOthersIgnored() {
        val me = house(member(), "16栋1601")
        val mum = family(me, "妈妈")
        val home = home(me, 0)
        api("house/updateRemark", mum, "remark" to "温馨小家")
        // A remark changed by a family member reaches the open home screen.
        assertTrue(shows(home, "温馨小家"))
        val stranger = house(member(), "17栋1701")
        // A real post from a stranger's house, with houseId and content changed in this copy, so
        // only a handled push can make 冒充 appear.
        val posts = say(stranger, "1", "原话").apply { addProperty("houseId", me.house); addProperty("content", "冒充") }
        // Sends from the from account to acc<me.id>. Every pair becomes a string property, with
        // isBeyond false and the altered post as data.
        fun push(from: String, vararg kv: Pair<String, Any>) = NimServer.push(from, "acc${me.id}", JsonObject().apply {
            kv.forEach { addProperty(it.first, it.second.toString()) }
            addProperty("isBeyond", false)
            addProperty("data", posts.toString())
        }.toString())
        // A push from a family account must not change the screen.
        push("acc${mum.id}", "type" to "in_posts", "title" to "t", "content" to "c")
        // A push from system without a title must not change the screen either.
        push("system", "type" to "in_posts", "content" to "c")
        // Called with no condition, so time passes before the negative check.
        Host.waitFor()
        assertFalse(Host.screen(home).contains("冒充"))
        // Only the push from system with type, title and content shows the post.
        push("system", "type" to "in_posts", "title" to "t", "content" to "c")
        assertTrue(shows(home, "冒充"))
    }

    @Test
    fun postsNotifyOnlyInTheBackground() {
        val me = house(member(), "18栋1801")
        val mum = family(me, "妈妈")
        val hub = signIn(me)
        val notices = shadowOf(Host.app().getSystemService(NotificationManager::class.java))
        say(mum, "1", "在前台")
        // Not asserted: it waits until the foreground post has been counted before notifications
        // are checked.
        Host.waitFor { App.BadgerCount > 0 }
        assertEquals(0, notices.allNotifications.size)
        val badge = App.BadgerCount
        // Pausing the hub through Instrumentation puts the app in the background for the next
        // post.
        android.app.Instrumentation().callActivityOnPause(hub)
        say(mum, "1", "在后台")
        assertTrue(Host.waitFor { notices.allNotifications.size == 1 })
        // The text is the sender's nickname, a full-width colon, then the content.
        assertEquals("妈妈：在后台", notices.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(badge + 1, App.BadgerCount)
    }
}
