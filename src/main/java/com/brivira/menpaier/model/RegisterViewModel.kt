/*
 * Backs the phone registration form. setInfo stores phone, code and password. It enables submit
 * for an 11-character phone, a code of at least 4 characters, a password of at least 6 and a
 * checked agreement, then refreshes the code button. getCode requests a code and, on success,
 * records the time in AppInfo.lastGetVerifyCodeTime, which drives a 60-second cooldown. register
 * sends phone, password MD5 and code, saves the returned login info and raises registerSuccess.
 * lock stays true while either request runs.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.LoginInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.update

class RegisterViewModel : ViewModel() {

    /**
     * 加锁
     */
    val lock = liveData(false)

    /**
     * 注册成功
     */
    val registerSuccess = liveData(false)

    /**
     * 提交按钮可用
     */
    val submitEnabled = liveData(false)
    /**
     * 获取验证码可用状态
     */
    val verifyCodeEnabled = liveData(false)

    /**
     * 获取验证码文本
     */
    val verifyCodeText = liveData("获取验证码")

    private var phone = ""
    private var verifyCode = ""
    private var password = ""

    fun setInfo(phone: String, verifyCode: String, password: String, agreement: Boolean) {
        this.phone = phone
        this.verifyCode = verifyCode
        this.password = password
        update(submitEnabled, phone.length == 11 && verifyCode.length >= 4 && password.length >= 6 && agreement)
        // The cooldown is re-evaluated on each edit. The countdown text only changes when
        // setVerifyCode is called again, since nothing here repeats it.
        setVerifyCode()
    }

    /**
     * 设置验证码可用状态
     */
    fun setVerifyCode() {
        val now = System.currentTimeMillis()
        val interval = now - AppInfo.lastGetVerifyCodeTime
        // Example: 15,400 ms after the last fetch, the interval is below 60000. Integer division
        // gives 15, so the text reads 45 seconds. From 60,000 ms on, the button is enabled, but
        // only for an 11-character phone.
        if (interval >= 60000) {
            update(verifyCodeText, "获取验证码")
            update(verifyCodeEnabled, phone.length == 11)
        } else {
            update(verifyCodeText, "${60 - (now - AppInfo.lastGetVerifyCodeTime) / 1000}秒后重新获取")
            update(verifyCodeEnabled, false)
        }
    }

    /**
     * 获取验证码
     */
    fun getCode() {
        update(lock, true)
        enqueue(APIService.create().getCaptcha(phone, "1"), this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                update(lock, false)
                toast(msg)
                // The cooldown starts only after a successful request. setVerifyCode has to run
                // again before the button reflects it.
                AppInfo.lastGetVerifyCodeTime = System.currentTimeMillis()
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
            }
        })
    }

    /**
     * 注册
     */
    fun register() {
        update(lock, true)
        enqueue(APIService.create().memberRegister(phone, password.toMD5(), verifyCode), this, object : APICallback<LoginInfo>() {
            override fun onSuccess(code: String, result: LoginInfo, msg: String) {
                AppInfo.saveLoginInfo(result)
                update(lock, false)
                // Registration only raises a flag here, and moving to the next screen is left to
                // observers.
                update(registerSuccess, true)
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
            }
        })
    }
}
