/*
 * Backs a password-reset form. setInfo stores the phone, verification code and password and
 * enables submit when the phone has 11 characters, the code has at least 4 and the password has at
 * least 6. It then calls setVerifyCode, which derives a 60-second cooldown from
 * AppInfo.lastGetVerifyCodeTime. getCode and forget set lock to true before their request and set
 * it back to false in both callbacks.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.update

class ForgetPasswordViewModel : ViewModel() {

    val lock = liveData(false)

    val forgetSuccess = liveData(false)

    val submitEnabled = liveData(false)

    val verifyCodeEnabled = liveData(false)

    val verifyCodeText = liveData("获取验证码")

    private var phone = ""
    private var verifyCode = ""
    private var password = ""

    fun setInfo(
        phone: String,
        verifyCode: String,
        password: String
    ) {
        this.phone = phone
        this.verifyCode = verifyCode
        this.password = password
        submitEnabled.update(
            phone.length == 11 && verifyCode.length >= 4 && password.length >= 6)
        setVerifyCode()
    }

    fun setVerifyCode() {
        val time = System.currentTimeMillis()
        // For example, if 15,500 ms have passed, integer division gives 15 s and the label counts
        // down from 45.
        if (time - AppInfo.lastGetVerifyCodeTime >= 60000) {
            verifyCodeText.update("获取验证码")
            // Once the cooldown has passed, the code button is enabled only for an 11-character
            // phone.
            verifyCodeEnabled.update(phone.length == 11)
        } else {
            verifyCodeText.update("${60 - (time - AppInfo.lastGetVerifyCodeTime) / 1000}秒后重新获取")
            verifyCodeEnabled.update(false)
        }
    }

    fun getCode() {
        lock.update(true)
        APIService.create().getCaptcha(phone, "2").enqueue(
            this,
            object : APICallback<Null>() {
                override fun onSuccess(
                    code: String,
                    result: Null,
                    msg: String
                ) {
                    lock.update(false)
                    msg.toast()
                    // The cooldown starts only on success, so a failed request can be retried at
                    // once; the label refreshes on the next setInfo or setVerifyCode call.
                    AppInfo.lastGetVerifyCodeTime = System.currentTimeMillis()
                }

                override fun onError(code: String, msg: String) {
                    lock.update(false)
                    msg.toast()
                }
            }
        )
    }

    fun forget() {
        lock.update(true)
        // Only the password is hashed with toMD5 before sending; the phone and code go as stored.
        APIService.create().memberForget(
            phone, password.toMD5(), verifyCode
        ).enqueue(
            this,
            object : APICallback<Null>() {
                override fun onSuccess(
                    code: String,
                    result: Null,
                    msg: String
                ) {
                    lock.update(false)
                    msg.toast()
                    // forgetSuccess is only ever set to true here and is not reset.
                    forgetSuccess.update(true)
                }

                override fun onError(code: String, msg: String) {
                    lock.update(false)
                    msg.toast()
                }
            }
        )
    }
}
