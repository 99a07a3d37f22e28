/*
 * Robolectric tests of the account flows, run through the real screens: registration with a
 * captcha, login and where it leads, password reset and change, phone change, settings, being
 * signed out when the session ends elsewhere, and app updates. Each test starts from signedOut and
 * creates accounts by posting forms straight to the local server through api and account. It then
 * signs in either through the login screen with logIn or directly with signIn. Screens are driven
 * by typing into EditTexts and clicking, then Host.idle or Host.waitFor runs before the asserts on
 * toasts, dialogs, started activities and AppInfo. The update tests change the offered version
 * with Host.server.offerVersion and restore 1,1,1 in finally.
 */
package com.brivira.menpaier

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Common
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.UserInfo
import com.brivira.menpaier.utils.AppUpdate
import com.brivira.menpaier.view.ForgetPasswordActivity
import com.brivira.menpaier.view.HouseMessageActivity
import com.brivira.menpaier.view.HouseNameActivity
import com.brivira.menpaier.view.InvitingMyHouseActivity
import com.brivira.menpaier.view.LoginActivity
import com.brivira.menpaier.view.RegisterActivity
import com.brivira.menpaier.view.SettingActivity
import com.brivira.menpaier.view.UpdatePasswordActivity
import com.brivira.menpaier.view.UpdatePhoneActivity
import com.brivira.menpaier.view.WebActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.NimDevice
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import creation.utils.Preferences
import creation.utils.gson
import creation.utils.toMD5
import com.brivira.menpaier.utils.Login
import im.IM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import com.liulishuo.okdownload.OkDownloadProvider
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTest {
    /** Each test starts as a fresh install would: signed out, no update running. */
    @Before
    fun signedOut() {
        Host.app()
        // AppInfo keeps the session and the current house between tests in the same process, so
        // they are cleared here by hand; launchRoutesSignedInUser also calls this between its
        // sign-ins.
        AppInfo.userInfo = null
        AppInfo.currentHouse.value = null
        AppInfo.preHouseList.value = null
        // 0 means no code was requested; resetRefusesUnknownPhone expects it to stay 0 after a
        // refusal.
        AppInfo.lastGetVerifyCodeTime = 0
        AppUpdate.update = false
    }

    private fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    private fun click(activity: Activity, id: Int) {
        // Idling after the click lets the work the click posts run before the test looks at the
        // screen again.
        activity.findViewById<android.view.View>(id).performClick()
        Host.idle()
    }

    @Test
    fun launchSendsNewUserToLogin() {
        val activity = Host.launch()
        assertTrue(activity is LoginActivity)
        // The phone field's hint is checked as the sign that the login form is shown.
        assertTrue(Host.screen(activity).contains("[field] 请输入手机号"))
    }

    @Test
    fun registerWithCaptchaThenLogIn() {
        val login = Host.launch()
        click(login, R.id.textv_register)
        val register = Host.follow(login) as RegisterActivity
        type(register, R.id.et_phone, "13800000001")
        click(register, R.id.btn_code)
        // The server keeps captchas per phone and scope; scope "1" is used for registration and
        // phone change, and "2" for the password reset.
        assertTrue(Host.waitFor { Host.server.captcha("13800000001", "1") != null })
        type(register, R.id.et_verify_code, Host.server.captcha("13800000001", "1"))
        type(register, R.id.et_password, "secret12")
        click(register, R.id.btn_submit)
        // userId becomes non-zero only once a session is stored, and registering then leads on to
        // the login screen.
        assertTrue(Host.waitFor { AppInfo.userId != 0L })
        assertTrue(Host.follow(register) is LoginActivity)
    }

    @Test
    fun wrongCaptchaIsRefused() {
        val register = Host.start(android.content.Intent(Host.app(), RegisterActivity::class.java).putExtra("phone", "13800000002"))
        click(register, R.id.btn_code)
        // Types "000000" unless that is the real code, and otherwise "111111", so the code typed
        // never matches.
        type(register, R.id.et_verify_code, "000000".takeIf { it != Host.server.captcha("13800000002", "1") } ?: "111111")
        type(register, R.id.et_password, "secret12")
        click(register, R.id.btn_submit)
        // Waits for a toast other than the code-sent one, which is the refusal, and then checks
        // that no session was stored.
        assertTrue(Host.waitFor { ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().contains("验证码已发送") })
        assertEquals(0L, AppInfo.userId)
    }

    // ---------------------------------------------------------------- helpers (phones 1380014xxxx)

    private val password = "secret12"

    /** A form POST to the backend stand-in, as another client of it. */
    private fun api(path: String, token: String, vararg fields: Pair<String, Any>): JsonObject {
        val c = URL("http://127.0.0.1:${Host.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // Values are URL-encoded and names are not, and the token always comes last. For example,
        // phone=13800140001 and scope=1 with token "" give "phone=13800140001&scope=1&token=".
        val form = (fields.toList() + ("token" to token)).joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
        c.outputStream.use { it.write(form.toByteArray()) }
        // The whole answer is parsed as one JSON object; any other shape throws and fails the
        // test.
        return c.inputStream.reader().use { JsonParser().parse(it).asJsonObject }
    }

    /** Registers phone on the backend, with a house of that room when one is given; returns the house (or member) id and token. */
    private fun account(phone: String, room: String? = null): Pair<Long, String> {
        // A captcha is requested first so that register has one to check, and the password is sent
        // as its MD5, just as the app sends it.
        api("common/getCaptcha", "", "phone" to phone, "scope" to "1")
        val member = api("member/register", "", "phone" to phone, "password" to password.toMD5(),
            "captcha" to Host.server.captcha(phone, "1")!!).getAsJsonObject("result").getAsJsonObject("member")
        val token = member["token"].asString
        // Without a room the member id is returned, and with a room the house id, so callers must
        // know which one they asked for.
        if (room == null) return member["memberId"].asLong to token
        val house = api("house/create", token, "district" to "西湖区", "community" to "文一小区", "room" to room,
            "nickname" to "爸爸", "avatar" to "").getAsJsonObject("result")
        return house["houseId"].asLong to token
    }

    /** Logs in from the launcher; returns the screen the login leads to. */
    private fun logIn(phone: String, pwd: String = password): Activity {
        // The cast fails if the launch leads anywhere but the login screen, for example when a
        // session is still stored.
        val login = Host.launch() as LoginActivity
        type(login, R.id.et_phone, phone)
        type(login, R.id.et_password, pwd)
        click(login, R.id.btn_login)
        // After the session appears, one more idle lets the screen the login starts be recorded
        // before follow reads it.
        assertTrue(Host.waitFor { AppInfo.userId != 0L })
        Host.idle()
        return Host.follow(login)
    }

    /** Signs in as LoginViewModel.login does with what member/login answers (the session kept in AppInfo, IM login). */
    private fun signIn(phone: String) {
        // Logs in on the server directly and then runs the app's own session steps, so the login
        // screen is never shown.
        val info = api("member/login", "", "phone" to phone, "password" to password.toMD5())["result"]
        AppInfo.saveLoginInfo(gson.fromJson(info, com.brivira.menpaier.data.LoginInfo::class.java))
        AppInfo.setUserInfoCode()
        Login.login()
    }

    /**
     * Gives "" when no toast was shown yet, so the comparisons below never meet null.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast() ?: ""

    /** The texts of the dialog on show ("" when none). */
    private fun dialogText(): String {
        // Only a dialog that is still showing counts; a dismissed latest dialog gives "".
        val dialog: Dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return ""
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Hidden and gone subtrees are skipped, so the texts of collapsed parts do not leak
            // into the result.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return texts.joinToString("|")
    }

    /**
     * which is one of the AlertDialog.BUTTON_ constants; the latest dialog must be an AlertDialog,
     * or the cast fails.
     */
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        Host.idle()
    }

    // ---------------------------------------------------------------- registration, login

    @Test
    fun launchRoutesSignedInUser() {
        // Account 0001 has a house, 0002 has none but gets a preset for 0001's house, and 0003 has
        // neither.
        val (houseId, token) = account("13800140001", "1-101")
        account("13800140002")
        account("13800140003")
        // Without a house the launcher first asks the backend for the presets.
        fun launched() = Host.launch().let { home ->
            Host.waitFor { shadowOf(Host.app()).peekNextStartedActivity() != null }
            // follow needs the next started activity to be recorded, so the waitFor comes first.
            Host.follow(home)
        }
        signIn("13800140002")
        // A cold start: the preset came after the session was stored, so only the backend knows of it.
        api("preInfo/pre", token, "phone" to "13800140002", "preType" to 1, "houseId" to houseId)
        assertTrue(launched() is InvitingMyHouseActivity)
        // Clears AppInfo between the three launches, so each one sees only the session that signIn
        // stores next.
        signedOut()
        signIn("13800140001")
        // With a house, the launch goes straight to HouseMessageActivity, so no wait for a started
        // activity is needed.
        assertTrue(Host.launch() is HouseMessageActivity)
        signedOut()
        signIn("13800140003")
        assertTrue(launched() is HouseNameActivity)
    }

    @Test
    fun loginNeedsFullPhoneAndPasswordAndRefusesWrongPassword() {
        account("13800140004")
        val login = Host.launch() as LoginActivity
        val button = login.findViewById<View>(R.id.btn_login)
        // A 10-digit phone keeps the button off; an 11-digit phone with a 5-character password
        // still keeps it off, while 7 characters turn it on.
        type(login, R.id.et_phone, "1380014000")
        type(login, R.id.et_password, "wrong12")
        Host.idle()
        assertFalse(button.isEnabled)
        type(login, R.id.et_phone, "13800140004")
        type(login, R.id.et_password, "wrong")
        Host.idle()
        assertFalse(button.isEnabled)
        type(login, R.id.et_password, "wrong12")
        Host.idle()
        assertTrue(button.isEnabled)
        click(login, R.id.btn_login)
        // The server refuses the wrong password, and the session stays empty.
        assertTrue(Host.waitFor { toast() == "手机号或密码错误" })
        assertEquals(0L, AppInfo.userId)
    }

    // ---------------------------------------------------------------- password

    @Test
    fun agreementBoxAndPage() {
        val register = Host.start(Intent(Host.app(), RegisterActivity::class.java))
        type(register, R.id.et_phone, "13800140015")
        type(register, R.id.et_verify_code, "1234")
        type(register, R.id.et_password, password)
        Host.idle()
        // With every field filled the button starts enabled; the click on the agreement box then
        // turns it off.
        assertTrue(register.findViewById<View>(R.id.btn_submit).isEnabled)
        click(register, R.id.checkv_agreement)
        assertFalse(register.findViewById<View>(R.id.btn_submit).isEnabled)
        // The common data stored at the start is over an hour old: the tap fetches it again.
        val store = AppInfo::class.java.getDeclaredField("preferences").apply { isAccessible = true }.get(null) as Preferences
        assertTrue(Host.waitFor { store.getValue("common", "{}") != "{}" })
        // Subtracts 2 × 60 × 60 × 1000 = 7,200,000 ms from the time it was saved.
        store.setValue("getCommonTime", System.currentTimeMillis() - 2 * 60 * 60 * 1000L)
        click(register, R.id.textv_agreement_view)
        assertTrue(Host.waitFor { shadowOf(Host.app()).peekNextStartedActivity() != null })
        val web = Host.follow(register) as WebActivity
        val url = web.intent.getStringExtra("url")!!
        assertTrue(url.endsWith("/agreement.html"))
        val page = web.findViewById<ViewGroup>(R.id.fl).getChildAt(0) as creation.widget.WebView
        // The embedded webView must have loaded exactly the url passed in the intent.
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)
        // Fetches the agreement page over HTTP and checks its title.
        assertTrue(URL(url).readText().contains("<title>门牌儿用户注册协议</title>"))
    }

    @Test
    fun resetForgottenPassword() {
        account("13800140005")
        val login = Host.launch()
        type(login, R.id.et_phone, "13800140005")
        click(login, R.id.textv_forget)
        val forget = Host.follow(login) as ForgetPasswordActivity
        // The phone typed on the login screen is carried over to the reset screen.
        assertEquals("13800140005", forget.findViewById<EditText>(R.id.et_phone).text.toString())
        click(forget, R.id.btn_code)
        assertTrue(Host.waitFor { AppInfo.lastGetVerifyCodeTime != 0L }) // the app has the answer
        // Lets 200 ms of posted work run before the button state and the countdown text are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(forget.findViewById<View>(R.id.btn_code).isEnabled) // the 60 s wait
        assertTrue(Host.screen(forget).contains("秒后重新获取"))
        type(forget, R.id.et_verify_code, Host.server.captcha("13800140005", "2"))
        type(forget, R.id.et_password, "newpass1")
        click(forget, R.id.btn_submit)
        assertTrue(Host.waitFor { forget.isFinishing })
        assertEquals("密码重置成功，请重新登录", toast())
        // After the reset the new password works, and an account without a house leads to
        // HouseNameActivity.
        assertTrue(logIn("13800140005", "newpass1") is HouseNameActivity)
    }

    @Test
    fun resetRefusesUnknownPhone() {
        val forget = Host.start(Intent(Host.app(), ForgetPasswordActivity::class.java).putExtra("phone", "13800140006"))
        click(forget, R.id.btn_code)
        assertTrue(Host.waitFor { toast() == "该手机号未注册" })
        // After the refusal no wait for a code is started, so lastGetVerifyCodeTime keeps its
        // reset value.
        assertEquals(0L, AppInfo.lastGetVerifyCodeTime)
    }

    // ---------------------------------------------------------------- agreement, settings

    @Test
    fun settingsClearCacheCheckUpdateLogOut() {
        account("13800140007", "7-701")
        signIn("13800140007")
        val setting = Host.start(Intent(Host.app(), SettingActivity::class.java))
        // A file placed in cacheDir must be gone after the cache is cleared.
        val junk = File(Host.app().cacheDir, "junk.tmp").apply { writeText("x") }
        click(setting, R.id.textv_clean_cache)
        assertTrue(Host.waitFor { toast() == "清除成功" })
        assertFalse(junk.exists())
        click(setting, R.id.textv_update)
        // With the server offering 1,1,1, the value the update tests restore, no update is found.
        assertTrue(Host.waitFor { toast() == "已是最新版本" })
        click(setting, R.id.textv_logout)
        assertTrue(dialogText().contains("是否退出登录"))
        // Confirming the log-out clears both the user id and the current house, as checked below.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(Host.follow(setting) is LoginActivity)
        assertEquals(0L, AppInfo.userId)
        assertNull(AppInfo.currentHouse.value)
    }

    @Test
    fun changePassword() {
        account("13800140008")
        signIn("13800140008")
        val screen = Host.start(Intent(Host.app(), UpdatePasswordActivity::class.java))
        type(screen, R.id.et_password, "wrong12")
        type(screen, R.id.et_new_password, "newpass8")
        click(screen, R.id.btn_submit)
        assertTrue(Host.waitFor { toast() == "原密码错误" })
        type(screen, R.id.et_password, password)
        click(screen, R.id.btn_submit)
        assertTrue(Host.waitFor { toast() == "密码修改成功" })
        assertTrue(Host.follow(screen) is LoginActivity)
        // Code "0000" from member/login means the new password is accepted.
        assertEquals("0000", api("member/login", "", "phone" to "13800140008", "password" to "newpass8".toMD5())["code"].asString)
    }

    @Test
    fun changePhoneAfterPasswordCheck() {
        account("13800140009")
        signIn("13800140009")
        val screen = Host.start(Intent(Host.app(), UpdatePhoneActivity::class.java))
        // The current phone is shown masked: 13800140009 appears as "138****0009".
        assertTrue(Host.screen(screen).contains("138****0009"))
        type(screen, R.id.et_password, "wrong12")
        click(screen, R.id.btn_validate_password)
        assertTrue(Host.waitFor { toast() == "密码验证失败" })
        // The form for the new phone stays hidden until the password check passes.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cl_update_phone).visibility)
        type(screen, R.id.et_password, password)
        click(screen, R.id.btn_validate_password)
        assertTrue(Host.waitFor { screen.findViewById<View>(R.id.cl_update_phone).visibility == View.VISIBLE })
        type(screen, R.id.et_phone, "13800140010")
        click(screen, R.id.btn_code)
        assertTrue(Host.waitFor { Host.server.captcha("13800140010", "1") != null })
        type(screen, R.id.et_verify_code, Host.server.captcha("13800140010", "1"))
        click(screen, R.id.btn_update_phone)
        assertTrue(Host.waitFor { screen.isFinishing })
        // The new number must reach the stored user info, not only the server.
        assertEquals("13800140010", AppInfo.userInfo!!.member.phone)
    }

    // ---------------------------------------------------------------- kick-out

    @Test
    fun secondLoginElsewhereKicksOut() {
        account("13800140011")
        signIn("13800140011")
        Host.launch()
        // Signed in again in the same process, a later kick-out shows its dialog again.
        repeat(2) { round ->
            if (round == 1) logIn("13800140011")
            assertTrue(Host.waitFor { IM.isLogin() })
            // A second IM client signs in with the app's own IM account and token; the next lines
            // expect this to end the app's session.
            NimDevice().getService(AuthService::class.java).login(LoginInfo(AppInfo.imAccount, AppInfo.imToken))
            assertTrue(Host.waitFor { dialogText().contains("账户在其他设备上登录") })
            assertEquals(0L, AppInfo.userId)
            dialogButton(AlertDialog.BUTTON_POSITIVE)
            // The login screen is started from whichever activity App.lastActivity() reports at
            // that moment.
            assertTrue(Host.follow(creation.app.App.lastActivity()!!) is LoginActivity)
        }
    }

    @Test
    fun expiredTokenKicksOut() {
        val (houseId, _) = account("13800140012", "12-1201")
        signIn("13800140012")
        // After this outside login the app's stored token is expected to be refused, which the
        // password change below brings out as the sign-out dialog.
        api("member/login", "", "phone" to "13800140012", "password" to password.toMD5())
        val screen = Host.start(Intent(Host.app(), UpdatePasswordActivity::class.java))
        type(screen, R.id.et_password, password)
        type(screen, R.id.et_new_password, "newpass12")
        click(screen, R.id.btn_submit)
        assertTrue(Host.waitFor { dialogText().contains("下线提示") })
        assertEquals(0L, AppInfo.userId)
        // Being signed out this way keeps the current house, unlike the log-out in settings, which
        // clears it.
        assertEquals(houseId, AppInfo.currentHouse.value!!.houseId)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(Host.follow(screen) is LoginActivity)
    }

    // ---------------------------------------------------------------- update

    @Test
    fun newerVersionIsDownloadedAndInstalled() {
        // The finally block restores 1,1,1 even when an assertion fails, so later tests see no
        // update.
        Host.server.offerVersion(2, 1, 1)
        try {
            // Android creates the manifest's providers at the start (Robolectric on first use), and a device has room.
            Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.brivira.menpaier.com.liulishuo.okdownload")
            // Registers 1000 total, free and available blocks for the download folder, so the
            // space check passes.
            ShadowStatFs.registerStats(AppUpdate.getParentPath(), 1000, 1000, 1000)
            val setting = Host.start(Intent(Host.app(), SettingActivity::class.java))
            click(setting, R.id.textv_update)
            assertTrue(Host.waitFor { dialogText().contains("取消") })
            dialogButton(AlertDialog.BUTTON_POSITIVE)
            // Once the download finishes, an ACTION_VIEW intent for the APK is started through the
            // app's file provider.
            assertTrue(Host.waitFor { shadowOf(Host.app()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
            val install = shadowOf(Host.app()).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("com.brivira.menpaier.fileprovider", install.data!!.authority)
            // The downloaded file must be 256 × 1024 = 262,144 bytes long.
            assertEquals(256 * 1024L, File(AppUpdate.getPath()).length())
        } finally {
            Host.server.offerVersion(1, 1, 1)
        }
    }

    @Test
    fun versionDemandedAboveTheAppsForcesUpdate() {
        Host.server.offerVersion(2, 2, 2)
        try {
            val login = Host.launch()
            type(login, R.id.et_phone, "13800140013")
            type(login, R.id.et_password, password)
            click(login, R.id.btn_login)
            assertTrue(Host.waitFor { dialogText().contains("更新") })
            // The dialog has no cancel button and cannot be cancelled, so the update cannot be
            // skipped.
            assertFalse(dialogText().contains("取消"))
            assertFalse(ShadowDialog.getLatestDialog().let { shadowOf(it).isCancelable })
        } finally {
            Host.server.offerVersion(1, 1, 1)
        }
    }

    @Test
    fun versionBelowTheMinimumIsDemandedAgainAtALaterStart() {
        Host.server.offerVersion(2, 2, 1)
        try {
            account("13800140015")
            signIn("13800140015")
            // Even with version 2 already recorded as offered, the launch below must show the
            // update again with no way to cancel.
            AppInfo.lastUpdateVersionCode = 2 // offered at an earlier start
            Host.launch()
            assertTrue(Host.waitFor { dialogText().contains("更新") })
            assertFalse(dialogText().contains("取消"))
        } finally {
            Host.server.offerVersion(1, 1, 1)
        }
    }

    // ---------------------------------------------------------------- other

    /** What a restart reads back: the session and the common data as AppInfo stored them. */
    @Test
    fun sessionAndCommonDataAreStored() {
        val (houseId, _) = account("13800140014", "14-1401")
        signIn("13800140014")
        val store = AppInfo::class.java.getDeclaredField("preferences").apply { isAccessible = true }.get(null) as Preferences
        // The session is stored as JSON under "userInfo" and read back with the same gson.
        val user = gson.fromJson(store.getValue("userInfo", ""), UserInfo::class.java)
        assertEquals(AppInfo.userId, user.member.memberId)
        assertEquals(AppInfo.imAccount, user.netease.accId)
        // The current house is stored under "currentHouse" and must hold the house that account
        // created.
        assertEquals(houseId, gson.fromJson(store.getValue("currentHouse", ""), House::class.java).houseId)
        assertEquals("13800140014", AppInfo.lastLoginPhone)
        assertTrue(Host.waitFor { store.getValue("common", "{}") != "{}" })
        var common: Common? = null
        AppInfo.getCommon { common = it } // under an hour old: answered from the store at once
        assertTrue(common!!.registerAgreementUrl.endsWith("/agreement.html"))
    }
}
