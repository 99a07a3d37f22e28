/*
 * Shows the login screen, binds LoginViewModel and this activity into the layout, and keeps the
 * view model's phone and password in step with the two input fields through onPhoneChanged and
 * onPasswordChanged. The view model drives the screen through LiveData flags: lock shows or hides
 * the loading indicator, and each start flag closes this screen and opens its matching
 * destination. Closing always goes through the overridden finish, which calls
 * AppInfo.setUserInfoCode first. Back does not close the screen.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityLoginBinding
import com.brivira.menpaier.model.LoginViewModel
import com.brivira.menpaier.utils.passwordInputFilter

import creation.utils.color

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {
    // Lateinit, so it must be assigned in bindView before initialize or any field callback reads
    // it.
    lateinit var vm: LoginViewModel

    override fun bindView() {
        setSlideBack(false)
        StatusBarUtil.setLightMode(this)

        vm = viewModel(LoginViewModel::class.java)
        bindView<ActivityLoginBinding>(R.layout.activity_login).run {
            this.vm = this@LoginActivity.vm
            this.activity = this@LoginActivity
        }
    }

    override fun initialize() {
        // Each flag is force-unwrapped, so a null value posted to any of these LiveData throws.
        vm.lock.observe(this, Observer { if (it!!) showLoading() else hideLoading() })
        // finish runs before the next screen opens, so setUserInfoCode is called on every
        // successful navigation.
        vm.startHouseMessage.observe(this, Observer { if (it!!) { finish(); startHouseMessage() } })
        vm.startInvitingHouse.observe(this, Observer { if (it!!) { finish(); startInvitingHouse() } })
        vm.startHouseName.observe(this, Observer { if (it!!) { finish(); startHouseName() } })

        et_phone.setText(AppInfo.lastLoginPhone)
        // Puts the cursor after the prefilled phone, e.g. at index 11 for an 11-character number.
        et_phone.setSelection(AppInfo.lastLoginPhone.length)

        et_password.filters = passwordInputFilter

        // 设置登录界面下方文字颜色和下划线
        val spanableInfo = SpannableString(textv_register.text)
        // Colours from index 3 to the end of the text, so for an 8-character label only characters
        // 3 to 7 change.
        spanableInfo.setSpan(ForegroundColorSpan(color(R.color.color_2488e5)), 3, spanableInfo.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanableInfo.setSpan(UnderlineSpan(), 3, spanableInfo.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textv_register.text = spanableInfo
    }

    override fun finish() {
        AppInfo.setUserInfoCode()
        super.finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent to this running activity restarts the view model instead of recreating the
        // screen.
        vm.start()
    }

    override fun onBackPressed() {
        // Sends the whole task to the background, so Back neither finishes this screen nor calls
        // setUserInfoCode.
        moveTaskToBack(true)
    }

    /**
     * 方法描述: 当手机号输入量发生变化时
     */
    fun onPhoneChanged() {
        val phone = et_phone.text.toString()
        var password = et_password.text.toString()

        // A different number invalidates the typed password, so both the field and the value sent
        // to the view model are cleared.
        if (vm.phone != phone) {
            password = ""
            et_password.setText("")
        }
        vm.setInfo(phone, password)
    }

    /**
     * 方法描述: 当密码输入量发生变化时
     */
    fun onPasswordChanged() {
        val phone = et_phone.text.toString()
        val password = et_password.text.toString()

        vm.setInfo(phone, password)
    }

    /**
     * 方法描述：切换输入框输入内容时明密文状态
     */
    fun showPassword() {
        // isClose is true while the password is shown as plain text; the tap then masks it,
        // otherwise it reveals it.
        val isClose = et_password.transformationMethod == HideReturnsTransformationMethod.getInstance()
        if (isClose) {
            et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end of the text after the display mode changes.
            et_password.setSelection(et_password.text.length)
            btn_eyes.setImageResource(R.drawable.ic_eyes_close)
        } else {
            et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            et_password.setSelection(et_password.text.length)
            btn_eyes.setImageResource(R.drawable.ic_eyes_open)
        }
    }

    /**
     * 方法描述：跳转密码找回页面
     */
    fun startForget() {
        startActivity(Intent(this, ForgetPasswordActivity::class.java).apply {
            putExtra("phone", et_phone.text.toString())
        })
        // The password is cleared before the user returns from the other screen.
        et_password.setText("")
    }

    /**
     * 方法描述：跳转注册页面
     */
    fun startRegister() {
        startActivity(Intent(this, RegisterActivity::class.java).apply {
            putExtra("phone", et_phone.text.toString())
        })
        et_password.setText("")

    }

    private fun startHouseMessage() {
        HomeActivity.startHouseMessage()
    }

    private fun startInvitingHouse() {
        startActivity(Intent(this, InvitingMyHouseActivity::class.java))
    }

    private fun startHouseName() {
        startActivity(Intent(this, HouseNameActivity::class.java).apply {
            putExtra("backHome", true)
        })
    }
}
