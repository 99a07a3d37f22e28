package com.brivira.menpaier

import android.widget.EditText
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.view.LoginActivity
import com.brivira.menpaier.view.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTest {
    private fun type(activity: android.app.Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        Host.idle()
    }

    @Test
    fun launchSendsNewUserToLogin() {
        val activity = Host.launch()
        assertTrue(activity is LoginActivity)
        assertTrue(Host.screen(activity).contains("[field] 请输入手机号"))
    }

    @Test
    fun registerWithCaptchaThenLogIn() {
        val login = Host.launch()
        click(login, R.id.textv_register)
        val register = Host.follow(login) as RegisterActivity
        type(register, R.id.et_phone, "13800000001")
        click(register, R.id.btn_code)
        assertTrue(Host.waitFor { Host.server.captcha("13800000001", "1") != null })
        type(register, R.id.et_verify_code, Host.server.captcha("13800000001", "1"))
        type(register, R.id.et_password, "secret12")
        click(register, R.id.btn_submit)
        assertTrue(Host.waitFor { AppInfo.userId != 0L })
        assertTrue(Host.follow(register) is LoginActivity)
    }

    @Test
    fun wrongCaptchaIsRefused() {
        val register = Host.start(android.content.Intent(Host.app(), RegisterActivity::class.java).putExtra("phone", "13800000002"))
        click(register, R.id.btn_code)
        type(register, R.id.et_verify_code, "000000".takeIf { it != Host.server.captcha("13800000002", "1") } ?: "111111")
        type(register, R.id.et_password, "secret12")
        click(register, R.id.btn_submit)
        assertTrue(Host.waitFor { ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().contains("验证码已发送") })
        assertEquals(0L, AppInfo.userId)
    }
}
