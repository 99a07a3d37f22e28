/*
 * Drives a phone-number change. validatePassword checks the current password and sets
 * validatePasswordSuccess, getCode requests a verification code for the new number, and
 * updatePhone submits the number, hashed password and code. setInfo stores all three inputs,
 * recomputes the enable flags and refreshes the code countdown, which is kept in
 * AppInfo.lastGetVerifyCodeTime. Each request raises lock, and both callbacks lower it.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.Validate
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.update

class UpdatePhoneViewModel : ViewModel() {
    val lock = liveData(false)
    val updatePhoneSuccess = liveData(false)

    val validatePasswordSuccess = liveData(false)
    val validatePasswordEnabled = liveData(false)

    val updatePhoneEnabled  = liveData(false)

    val verifyCodeEnabled  = liveData(false)
    val verifyCodeText  = liveData("获取验证码")

    val phoneStr  = liveData("****")

    private var phone: String = ""
    private var verifyCode: String = ""
    private var password: String = ""

    fun setInfo(phone: String, verifyCode: String, password: String) {
        this.phone = phone
        this.verifyCode = verifyCode
        this.password = password

        validatePasswordEnabled.update(password.length >= 6)
        // Checks length only: the phone must be exactly 11 characters and the code at least 4.
        // Digits are not checked.
        updatePhoneEnabled.update(phone.length == 11 && verifyCode.length >= 4)

        setVerifyCode()
    }

    /**
     * Reads the clock once per call, so the countdown text changes only when this is called again;
     * nothing here schedules it.
     */
    fun setVerifyCode() {
        val currentTimeMillis = System.currentTimeMillis()
        if ((currentTimeMillis - AppInfo.lastGetVerifyCodeTime) >= 60 * 1000) {
            verifyCodeText.update("获取验证码")
            verifyCodeEnabled.update(phone.length == 11)
        } else {
            // Uses integer division: 15,900 ms since the last request gives 15, so the text reads
            // 45 and the button stays disabled.
            verifyCodeText.update("${60 - ((currentTimeMillis - AppInfo.lastGetVerifyCodeTime) / 1000)}秒后重新获取")
            verifyCodeEnabled.update(false)
        }
    }

    fun getCode() {
        lock.update(true)

        APIService.create().getCaptcha(phone, "1").enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                lock.update(false)
                msg.toast()
                // The timestamp is stored only on success, so a failed request does not start the
                // 60-second wait.
                AppInfo.lastGetVerifyCodeTime = System.currentTimeMillis()
            }

            override fun onError(code: String, msg: String) {
                lock.update(false)
                msg.toast()
            }
        })
    }

    fun validatePassword() {
        lock.update(true)

        APIService.create().memberValidatePassword(password.toMD5()).enqueue(this, object : APICallback<Validate>() {
            override fun onSuccess(code: String, result: Validate, msg: String) {
                lock.update(false)
                // A successful call can still report validate as false. In that case only a fixed
                // toast is shown and validatePasswordSuccess stays unset.
                if (result.validate) {
                    validatePasswordSuccess.update(true)
                } else {
                    "密码验证失败".toast()
                }
            }

            override fun onError(code: String, msg: String) {
                lock.update(false)
                msg.toast()
            }
        })
    }

    fun updatePhone() {
        lock.update(true)

        APIService.create().memberResetPhone(phone, password.toMD5(), verifyCode).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                // Updates the cached member's phone and writes the object back to
                // AppInfo.userInfo. This step is skipped when no user info is held.
                AppInfo.userInfo?.let {
                    it.member.phone = phone
                    AppInfo.userInfo = it
                }

                lock.update(false)
                msg.toast()
                updatePhoneSuccess.update(true)
            }

            override fun onError(code: String, msg: String) {
                lock.update(false)
                msg.toast()
            }
        })
    }
}
