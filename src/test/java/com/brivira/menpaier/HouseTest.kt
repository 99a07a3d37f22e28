/*
 * Drives the app's house screens end to end under Robolectric against the local Server that Host
 * starts. Ui builds fixtures by posting straight to the server's API (users, houses, presets) and
 * steps through screens by typing into fields and clicking views found by id or by their shown
 * text. Screens are reached in two ways: by following what the previous screen started (next,
 * follow), or by starting them directly from an intent after signIn has stored a login, as the
 * login screen would leave it. HouseTest clears the signed-in state before each test and destroys
 * the screens Host started after it.
 */
package com.brivira.menpaier

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Notice
import com.brivira.menpaier.view.CityCommunityMapActivity
import com.brivira.menpaier.view.CityCommunityCustomActivity
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseMessageActivity
import com.brivira.menpaier.view.HouseRemarkActivity
import com.brivira.menpaier.view.HouseSettingActivity
import com.brivira.menpaier.view.NoticeSettingActivity
import com.brivira.menpaier.widget.MemberInfoDialog
import org.robolectric.Robolectric
import com.brivira.menpaier.view.HouseNameActivity
import com.brivira.menpaier.view.InvitingCommunityActivity
import com.brivira.menpaier.view.LoginActivity
import com.brivira.menpaier.view.SetAvatarActivity
import com.brivira.menpaier.data.LoginInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import creation.utils.toMD5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import picture.data.ImageInfo
import picture.view.PictureActivity
import picture.view.PictureCropActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Other clients of the backend stand-in, for the fixtures (users, houses, presets), and steps through the screens. */
internal object Ui {
    /**
     * The plain password of every fixture user; it is only ever sent as its MD5 hash, both on
     * register and on login.
     */
    const val PWD = "secret12"

    /**
     * Posts the pairs as a form body to the server's port and returns the parsed JSON object; any
     * response code other than "0000" throws IllegalStateException naming the path and the whole
     * response, so a failed fixture stops the test during setup.
     */
    fun api(path: String, vararg kv: Pair<String, Any?>): JsonObject {
        val c = URL("http://127.0.0.1:${Host.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // Each value is turned into a string before URL encoding, so null is sent as "null", and
        // keys are not encoded; e.g. "phone" to "13816000001", "scope" to 1 gives
        // phone=13816000001&scope=1.
        c.outputStream.use { out -> out.write(kv.joinToString("&") { "${it.first}=${URLEncoder.encode("${it.second}", "UTF-8")}" }.toByteArray()) }
        val j = JsonParser().parse(c.inputStream.reader().readText()).asJsonObject
        check(j["code"].asString == "0000") { "$path: $j" }
        return j
    }

    /** Registers a user; returns its token. */
    fun user(phone: String): String {
        // The captcha has to be requested first so that the server holds one to hand back through
        // captcha(phone, "1"); that "1" matches the scope sent here.
        api("common/getCaptcha", "phone" to phone, "scope" to 1)
        return api("member/register", "phone" to phone, "password" to PWD.toMD5(), "captcha" to Host.server.captcha(phone, "1"))
            .getAsJsonObject("result").getAsJsonObject("member")["token"].asString
    }

    /** The user of the token creates a house in 深圳市 (community); returns its id. */
    fun house(token: String, room: String, community: String = "阳光花园"): Long =
        api("house/create", "token" to token, "district" to "深圳市", "community" to community, "room" to room,
            "nickname" to "邻居$room", "avatar" to "", "preId" to 0).getAsJsonObject("result")["houseId"].asLong

    /**
     * Presets a phone for a house as the token's user and returns the preInfoId; the tests pass
     * type 1 for the family presets that later let that phone join.
     */
    fun pre(token: String, houseId: Long, phone: String, type: Int): Long =
        api("preInfo/pre", "token" to token, "houseId" to houseId, "phone" to phone, "preType" to type)
            .getAsJsonObject("result")["preInfoId"].asLong

    /** A new app process: no one signed in. */
    fun fresh() {
        // Touching Host.app() first also starts the server and sets its URL properties before the
        // lazily loaded application is created.
        Host.app()
        // Clears the user and every house value kept in AppInfo, so that no login or house from an
        // earlier test is seen.
        AppInfo.userInfo = null
        AppInfo.currentHouse.value = null
        AppInfo.preHouseList.value = null
        AppInfo.userHouseInfo.value = null
        // Resets the toast record so toast() and waitToast only see toasts of this test.
        ShadowToast.reset()
        // Grants contacts, camera and storage permissions up front so that the screens' permission
        // checks pass.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Signs in through the login screen (optionally registering first); returns the screen it leads to. */
    fun login(phone: String, register: Boolean = true): Activity {
        // With register false the phone must already be registered, or the login screen will not
        // move on.
        if (register) user(phone)
        // With no one signed in, the launcher is expected to land on the login screen; the cast
        // throws otherwise.
        val login = Host.launch() as LoginActivity
        type(login, R.id.et_phone, phone)
        type(login, R.id.et_password, PWD)
        click(login, R.id.btn_login)
        return next(login)
    }

    /** Waits for the screen an activity starts and shows it. */
    fun next(from: Activity): Activity {
        // Peeks rather than takes, so the started intent stays queued for Host.follow; if nothing
        // starts within the 10 s of waitFor, the failure message carries the latest toast, which
        // shows what the screen reported.
        check(Host.waitFor { shadowOf(Host.app()).peekNextStartedActivity() != null }) { "no screen after ${from.javaClass.simpleName}: ${toast()}" }
        return Host.follow(from)
    }

    /**
     * Throws NullPointerException if the activity has no view with this id.
     */
    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Finds the field among the shown views by its hint (or current text); throws
     * NullPointerException if none matches and ClassCastException if the match is not an EditText.
     */
    fun type(a: Activity, hint: String, text: String) = (find(a.window.decorView, hint) as EditText).setText(text)

    /** Lets the main thread's clock run on (debounces and delayed closes). */
    fun later(ms: Long = 600) {
        // Advances the main looper's clock by ms (600 by default) and runs what falls due, so
        // delayed posts in the screens fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Signs in as the login screen would leave it (for screens that start from their own intent). */
    fun signIn(phone: String) {
        // Logs in over the API and stores the result in AppInfo, so screens started afterwards see
        // a signed-in user without passing through the login screen.
        val r = api("member/login", "phone" to phone, "password" to PWD.toMD5()).getAsJsonObject("result")
        AppInfo.saveLoginInfo(Gson().fromJson(r, LoginInfo::class.java))
    }

    /** A user with a house of their own (and a neighbour's house in the same community), signed in. */
    fun owner(phone: String, room: String = "2栋202"): Long {
        // The neighbour's phone keeps all but the first three digits, which become "139", e.g.
        // 13816000011 gives 13916000011; that user gets room 9栋909 in the default community.
        house(user("139" + phone.drop(3)), "9栋909")
        // The caller's house goes into the same default community; signing in comes only after
        // both houses exist, and the returned value is the caller's house id.
        return house(user(phone), room).also { signIn(phone) }
    }

    /**
     * Builds an explicit intent and copies the extras by type: Int, Long, Boolean and Parcelable
     * keep their type, anything else is stored as its toString, so a String stays a String.
     */
    fun start(cls: Class<out Activity>, vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(Host.app(), cls)
        for ((k, v) in extras) when (v) {
            is Int -> intent.putExtra(k, v)
            is Long -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
            is Parcelable -> intent.putExtra(k, v)
            else -> intent.putExtra(k, v.toString())
        }
        // Host.start also follows any screen this one starts at once, so the returned activity may
        // not be of class cls.
        return Host.start(intent)
    }

    fun click(a: Activity, id: Int) {
        // Throws NullPointerException if no view has this id; the idle afterwards runs what the
        // click posted to the main thread.
        a.findViewById<View>(id).performClick()
        Host.idle()
    }

    /** Clicks the first shown view with this text (or content description). */
    fun click(a: Activity, text: String) {
        // Waits up to 10 s for the text, since lists and dialogs may fill in after background
        // work; on timeout the message lists the whole screen as Host.screen prints it.
        check(Host.waitFor { find(a.window.decorView, text) != null }) { "no \"$text\" in\n" + Host.screen(a) }
        click(a.window.decorView, text)
    }

    /** Clicks the view with this text, or its nearest clickable parent. */
    fun click(root: View, text: String) {
        var v: View = find(root, text) ?: error("no \"$text\"")
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row clicks the
        // row; if no ancestor is clickable, the topmost view is clicked.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        Host.idle()
    }

    /** Clicks a button of the dialog shown last. */
    fun clickDialog(text: String) = click(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /** The shown views with this text, hint or content description. */
    fun findAll(v: View, text: String): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else if ((v as? TextView)?.text?.toString() == text) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { findAll(v.getChildAt(it), text) } else emptyList()

    /** The shown view with this text, hint or content description. */
    fun find(v: View, text: String): View? {
        // A hidden view and everything under it are skipped, so a text inside a GONE or INVISIBLE
        // container is never found.
        if (v.visibility != View.VISIBLE) return null
        // A view matches when its text, hint or content description equals the whole string.
        if ((v as? TextView)?.text?.toString() == text || (v as? TextView)?.hint?.toString() == text || v.contentDescription == text) return v
        // Searches depth first in child order and returns the first match.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Null when no toast has been shown since the reset in fresh().
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Only the latest toast counts, so a matching toast that was followed by another one fails
     * this check.
     */
    fun waitToast(text: String) = check(Host.waitFor { toast() == text }) { "toast ${toast()} != $text" }
}

/**
 * Each test runs on Robolectric with state cleared by Ui.fresh before it and Host.closeAll after
 * it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HouseTest {
    @Before
    fun fresh() = Ui.fresh()

    /**
     * Only screens started through Host are destroyed here; those built directly with
     * Robolectric.buildActivity are not on its list.
     */
    @After
    fun close() = Host.closeAll()

    /**
     * Throws NullPointerException when no current house is set, so tests read it only once a
     * screen or signIn has set one.
     */
    private val house get() = AppInfo.currentHouse.value!!

    /** Room, random avatar and nickname, a community found on the map, then a neighbour preset. */
    @Test
    fun createHouseFromTheMap() {
        // Another user's house in 翠湖花园 gives the map search a community to find.
        Ui.house(Ui.user("13916000001"), "9栋909", "翠湖花园")
        // A newly registered user with no house is led from login to the house name screen; the
        // cast checks that.
        val name = Ui.login("13816000001") as HouseNameActivity
        Ui.type(name, R.id.et_room, "1栋101")
        Ui.click(name, "下一步")
        val avatar = Ui.next(name) as SetAvatarActivity
        // Waits for the avatar the screen sets in the background before going on.
        assertTrue(Host.waitFor { avatar.vm.newAvatarPath.isNotEmpty() })
        Ui.type(avatar, R.id.et_name, "小明")
        Ui.click(avatar, "完成")
        val map = Ui.next(avatar) as CityCommunityMapActivity
        Ui.type(map, R.id.et_search, "花园")
        Ui.click(map, R.id.btn_search)
        // Both the community's row and a "关联" button must show before the click.
        assertTrue(Host.waitFor { Ui.find(map.window.decorView, "翠湖花园") != null && Ui.find(map.window.decorView, "关联") != null })
        // Clicks within that community's row, so its own "关联" button is pressed rather than the
        // first one on the screen.
        Ui.click((Ui.find(map.window.decorView, "翠湖花园")!!.parent as View), "关联")
        // Waits until the text beginning "(已有家" shows with a count other than 0.
        assertTrue(Host.waitFor { Host.screen(map).contains("(已有家") && !Host.screen(map).contains("(已有家0)") })
        Ui.click(map, "确定")
        val inviting = Ui.next(map) as InvitingCommunityActivity
        assertEquals("1栋101", house.house.room)
        assertEquals("翠湖花园", house.house.community.community)
        // The avatar saved for the house is the server path of the uploaded file.
        assertTrue(house.avatar.contains("/files/temp/"))
        Ui.type(inviting, R.id.et_search, "13816000002")
        Ui.click(inviting, "预设")
        Ui.waitToast("预设成功")
        assertTrue(Ui.next(inviting) is HouseMessageActivity)
    }

    /** The avatar taken from the album, cropped on the crop screen and uploaded with the nickname. */
    @Test
    fun avatarFromAlbum() {
        Ui.user("13816000008")
        Ui.signIn("13816000008")
        val avatar = Ui.start(SetAvatarActivity::class.java, "type" to 0, "room" to "1栋102") as SetAvatarActivity
        assertTrue(Host.waitFor { avatar.vm.newAvatarPath.isNotEmpty() })
        // A 200x300 solid red PNG in the cache directory is what the album returns.
        val picked = File(avatar.cacheDir, "picked.png")
        val red = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        picked.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Ui.click(avatar, "设置头像")
        Ui.clickDialog("从相册选择")
        // Takes the request the avatar screen started for a result and checks it opens the picture
        // screen.
        val album = shadowOf(avatar).nextStartedActivityForResult
        assertEquals(PictureActivity::class.java.name, album.intent.component!!.className)
        // Hands the picture back as if chosen in the album, as a list of ImageInfo under "data".
        shadowOf(avatar).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("data",
            arrayListOf(ImageInfo("picked.png", "", picked.path, "", "", 0, 0, false, false))))
        // The avatar screen then starts cropping for a result; the crop screen is built directly
        // so its result can be handed back by hand.
        val cropping = shadowOf(avatar).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(PictureCropActivity::class.java, cropping.intent).setup().get()
        Ui.click(crop, "完成")
        assertTrue(Host.waitFor { crop.isFinishing })
        shadowOf(avatar).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The cropped file becomes the new avatar path.
        assertEquals(avatar.vm.cropPath, avatar.vm.newAvatarPath)
        // Drops the album and crop starts still queued, so next() sees only what "完成" starts.
        shadowOf(Host.app()).clearNextStartedActivities()
        Ui.type(avatar, R.id.et_name, "小刚")
        Ui.click(avatar, "完成")
        // The key of the uploaded avatar arrives as the "avatar" extra of the screen started next.
        val key = Ui.next(avatar).intent.getStringExtra("avatar")!!
        val image = android.graphics.BitmapFactory.decodeStream(URL("http://127.0.0.1:${Host.server.port()}/files/$key").openStream())
        // The upload is square although the source was 200x300, so the crop was applied; its
        // centre pixel stays red, with a red channel above 200.
        assertEquals(image.width, image.height)
        assertTrue(Color.red(image.getPixel(image.width / 2, image.height / 2)) > 200)
    }

    /** District and community typed, a recommendation taken, created, neighbours skipped. */
    @Test
    fun createHouseTypedByHand() {
        Ui.house(Ui.user("13916000002"), "9栋909", "桃源小区")
        Ui.user("13816000002")
        Ui.signIn("13816000002")
        val map = Ui.start(CityCommunityMapActivity::class.java, "room" to "3栋303", "name" to "小红", "avatar" to "")
        Ui.click(map, "自定义")
        // The click started the custom screen at once, so follow picks it up without waiting.
        val custom = Host.follow(map) as CityCommunityCustomActivity
        Ui.type(custom, "请输入所在区域，如：南山区", "深圳市")
        Ui.type(custom, "请输入小区名称", "桃源")
        // Lets the delay after typing pass so the community suggestions are fetched.
        Ui.later()
        assertTrue(Host.waitFor { Ui.find(custom.window.decorView, "关联") != null })
        Ui.click(custom, "关联")
        // Taking the suggestion fills the community field with its full name, 桃源小区.
        assertTrue(Host.screen(custom).contains("[field] 请输入小区名称: 桃源小区"))
        Ui.click(custom, "下一步")
        val inviting = Ui.next(custom) as InvitingCommunityActivity
        assertEquals("桃源小区", house.house.community.community)
        Ui.click(inviting, "跳过")
        assertTrue(Ui.next(inviting) is HouseMessageActivity)
    }

    /** A blank room or nickname goes no further; a place not on the map is reported; a second house of one's own is refused. */
    @Test
    fun blankFieldsAndSecondHouseAreRefused() {
        Ui.user("13816000003")
        Ui.signIn("13816000003")
        val name = Ui.start(HouseNameActivity::class.java, "backHome" to true)
        // A room of spaces alone counts as blank and keeps "下一步" disabled.
        Ui.type(name, R.id.et_room, "   ")
        Ui.later()
        assertFalse(Ui.find(name.window.decorView, "下一步")!!.isEnabled)
        Ui.type(name, R.id.et_room, "1")
        Ui.later()
        assertTrue(Ui.find(name.window.decorView, "下一步")!!.isEnabled)
        // Each step is started directly, independent of the screen before it.
        val avatar = Ui.start(SetAvatarActivity::class.java, "type" to 0, "room" to "1")
        Ui.type(avatar, R.id.et_name, " ")
        Ui.later()
        assertFalse(Ui.find(avatar.window.decorView, "完成")!!.isEnabled)
        val map = Ui.start(CityCommunityMapActivity::class.java, "room" to "1", "name" to "小李", "avatar" to "")
        Ui.type(map, R.id.et_search, "火星基地")
        Ui.click(map, R.id.btn_search)
        Ui.waitToast("未搜索到数据")
        // Makes 13816000003's session give way to 13816000004, who already owns a house, so
        // creating another is refused.
        Ui.owner("13816000004")
        val custom = Ui.start(CityCommunityCustomActivity::class.java, "room" to "5栋505", "name" to "又一个", "avatar" to "")
        Ui.type(custom, "请输入所在区域，如：南山区", "深圳市")
        Ui.type(custom, "请输入小区名称", "新小区")
        Ui.click(custom, "下一步")
        Ui.waitToast("一个账号只能创建一个家门牌")
    }

    /** A family preset accepted with a nickname; without a preset joining is refused. */
    @Test
    fun joinHouseAsFamily() {
        val owner = Ui.user("13816000005")
        val houseId = Ui.house(owner, "6栋606")
        // The family preset must exist before 13816000006 can join the house.
        Ui.pre(owner, houseId, "13816000006", 1)
        Ui.user("13816000006")
        Ui.signIn("13816000006")
        val avatar = Ui.start(SetAvatarActivity::class.java, "type" to 1, "houseId" to houseId) as SetAvatarActivity
        assertTrue(Host.waitFor { avatar.vm.newAvatarPath.isNotEmpty() })
        Ui.type(avatar, R.id.et_name, "女儿")
        Ui.click(avatar, "完成")
        Ui.waitToast("加入成功")
        assertTrue(Ui.next(avatar) is HomeActivity)
        // The house of 13816000007 has no preset for 13816000006, who is still the signed-in user.
        val again = Ui.start(SetAvatarActivity::class.java, "type" to 1, "houseId" to Ui.house(Ui.user("13816000007"), "7栋707"))
        Ui.type(again, R.id.et_name, "路人")
        Ui.click(again, "完成")
        Ui.waitToast("需要该家成员预设你才能加入")
    }

    /** My own member card, then my nickname edited from it. */
    @Test
    fun memberCardEditsMyNickname() {
        Ui.owner("13816000011")
        val settings = Ui.start(HouseSettingActivity::class.java) as HouseSettingActivity
        // Opens the card for the signed-in member's own id in the current house.
        MemberInfoDialog().show(settings, house.houseId, house.memberId)
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val card = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Ui.find(card, "电话：13816000011") != null)
        // The edit icon has no text, so it is clicked by id.
        card.findViewById<View>(R.id.imgv_edit).performClick()
        val edit = Host.follow(settings) as SetAvatarActivity
        // The edit screen shows the 个人资料 title on its own line, and the field holds the fixture
        // nickname, 邻居 followed by the room.
        assertTrue(Host.screen(edit).contains("个人资料\n") && Host.screen(edit).contains(": 邻居2栋202"))
        Ui.type(edit, R.id.et_name, "爸爸")
        Ui.click(edit, "完成")
        assertTrue(Host.waitFor { edit.isFinishing })
        assertEquals("爸爸", house.nickname)
    }

    /** Another member's card (chat, house info), and the owner removes that member. */
    @Test
    fun ownerRemovesMember() {
        // Pairs the owner's token with the id of the house it creates.
        val (owner, houseId) = Ui.user("13816000012").let { it to Ui.house(it, "8栋808") }
        Ui.pre(owner, houseId, "13816000013", 1)
        val member = Ui.user("13816000013")
        // Joins through the API, which the family preset made above allows.
        val memberId = Ui.api("house/joinHouse", "token" to member, "toHouseId" to houseId, "nickname" to "儿子", "avatar" to "", "isRelated" to false)
            .getAsJsonObject("result")["memberId"].asLong
        Ui.signIn("13816000012")
        val settings = Ui.start(HouseSettingActivity::class.java) as HouseSettingActivity
        MemberInfoDialog().show(settings, houseId, memberId)
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(Ui.find(ShadowDialog.getLatestDialog().window!!.decorView, "发消息")!!.isEnabled)
        Ui.clickDialog("家信息")
        // "家信息" starts the house settings screen; the intent is only taken off the queue, not
        // started.
        assertEquals(HouseSettingActivity::class.java.name, shadowOf(Host.app()).nextStartedActivity.component!!.className)
        MemberInfoDialog().show(settings, houseId, memberId)
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        Ui.clickDialog("移除该成员")
        Ui.clickDialog("确定")
        // After the removal the house's familyAvatar list is back to one entry.
        assertTrue(Host.waitFor { house.house.familyAvatar!!.size == 1 })
        MemberInfoDialog().show(settings, houseId, memberId)
        // Opening the card of a member no longer in the house is reported with a toast.
        Ui.waitToast("该成员已不在这个家中")
    }

    /** The settings screen, and the room renamed from it. */
    @Test
    fun settingsAndRenameRoom() {
        Ui.owner("13816000014")
        val settings = Ui.start(HouseSettingActivity::class.java) as HouseSettingActivity
        // The district, a label and the community show on consecutive lines.
        assertTrue(Host.screen(settings).contains("深圳市\n小区\n阳光花园"))
        Ui.click(settings, "门牌")
        val rename = Host.follow(settings) as HouseNameActivity
        assertTrue(Host.screen(rename).contains("[field] 请输入门牌号，如：1栋101: 2栋202"))
        Ui.type(rename, R.id.et_room, "2栋203")
        Ui.click(rename, "保存")
        assertTrue(Host.waitFor { house.house.room == "2栋203" })
        Ui.later()
        // The rename screen closes only after a delay, hence later().
        assertTrue(rename.isFinishing)
        // The settings screen's first line now shows the new room.
        assertTrue(Host.screen(settings).startsWith("2栋203"))
    }

    /** A remark replaces the room in the title; an empty one is allowed and brings the room back. */
    @Test
    fun remark() {
        Ui.owner("13816000015")
        val settings = Ui.start(HouseSettingActivity::class.java) as HouseSettingActivity
        Ui.click(settings, "备注")
        val remark = Host.follow(settings)
        Ui.type(remark, "请输入备注", "爷爷家")
        Ui.click(remark, "保存")
        assertTrue(Host.waitFor { Host.screen(settings).startsWith("爷爷家") })
        Ui.later()
        assertTrue(remark.isFinishing)
        // Reopening the remark screen shows the saved remark in its field.
        val again = Ui.start(HouseRemarkActivity::class.java)
        assertTrue(Host.screen(again).contains(": 爷爷家"))
        Ui.type(again, "请输入备注", "")
        Ui.click(again, "保存")
        // With the remark emptied, the title falls back to the room 2栋202.
        assertTrue(Host.waitFor { Host.screen(settings).startsWith("2栋202") })
    }

    /** Switches flipped, saved when the screen is left. */
    @Test
    fun noticeSettingsSavedOnLeaving() {
        Ui.owner("13816000016")
        // Built directly rather than through Host, so its lifecycle is driven here and closeAll
        // does not touch it.
        val screen = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup()
        Ui.click(screen.get(), "振动")
        Ui.click(screen.get(), "响铃")
        // Leaving the screen is what saves the flipped switches.
        screen.pause().stop().destroy()
        assertTrue(Host.waitFor { !house.isShock && !house.isRing })
        assertTrue(house.notice)
        // What a push of this house is shown with: shown, without vibration or ring.
        assertTrue(Host.waitFor { AppInfo.getNotice(house.houseId) == Notice(false, false, true) })
    }

    /** A member leaves (no house left: sent on to invitations or a new house); the owner dismisses. */
    @Test
    fun leaveAndDismiss() {
        val owner = Ui.user("13816000017")
        val houseId = Ui.house(owner, "1栋111")
        Ui.pre(owner, houseId, "13816000018", 1)
        val member = Ui.user("13816000018")
        Ui.api("house/joinHouse", "token" to member, "toHouseId" to houseId, "nickname" to "妈妈", "avatar" to "", "isRelated" to false)
        Ui.signIn("13816000018")
        val leave = Ui.start(HouseSettingActivity::class.java)
        Ui.click(leave, "退出该家")
        Ui.clickDialog("退出")
        Ui.waitToast("已退出该家")
        // The member has no house left, so the current house is cleared.
        assertEquals(null, AppInfo.currentHouse.value)
        // With no house left the app goes on to the home screen.
        assertEquals(HomeActivity::class.java.name, shadowOf(Host.app()).nextStartedActivity.component!!.className)
        Ui.signIn("13816000017")
        val dismiss = Ui.start(HouseSettingActivity::class.java)
        Ui.click(dismiss, "退出该家")
        // For the owner the dialog's choice is "解散", dismissing the house instead of leaving it.
        Ui.clickDialog("解散")
        Ui.waitToast("该家已解散")
        assertEquals(null, AppInfo.currentHouse.value)
    }
}
