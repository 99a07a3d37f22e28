/*
 * Backs the login screen. setInfo stores the typed phone and password and toggles loginEnabled.
 * login sends the phone together with the MD5 of the password, and keeps lock true until the reply
 * arrives. On success the returned info is saved and start raises exactly one of three screen
 * flags. On failure the message is shown and the user info is cleared. setInfo must run before
 * login, because login reads the stored fields.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.LoginInfo
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.utils.Login
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.isNotNull
import creation.utils.liveData
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.update

class LoginViewModel : ViewModel() {

    /**
     * 登录成功
     */
    fun start() {
        Login.login()
        //广播登录成功
        EventBus.send("Login")
        // Order matters: a current house wins over a pending house list, and the name-completion
        // flag fires only when both are absent.
        if (isNotNull(AppInfo.currentHouse)) {
            //打开当前房屋信息
            update(startHouseMessage, true)
        } else {
            if (isNotNull(AppInfo.preHouseList)) {
                //打开邀请好友
                update(startInvitingHouse, true)
            } else {
                //打开完善信息
                update(startHouseName, true)
            }
        }
    }

    /**
     * 登录
     */
    fun login() {
        update(lock, true)
        // Only the MD5 digest of the password is passed to memberLogin, never the typed text.
        enqueue(APIService.create().memberLogin(phone, password.toMD5()), this, object : APICallback<LoginInfo>() {
            override fun onSuccess(code: String, result: LoginInfo, msg: String) {
                AppInfo.saveLoginInfo(result)
                update(lock, false)
                // lock is released before start runs, so the navigation flags fire on an unlocked
                // screen.
                start()
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
                AppInfo.userInfo = null
            }
        })
    }

    //加锁
    val lock = liveData(false)

    //登录按钮可用
    val loginEnabled = liveData(false)

    //登录成功, 打开当前房屋信息
    val startHouseMessage = liveData(false)

    //登录成功, 显示邀请好友
    val startInvitingHouse = liveData(false)

    //登录成功, 显示完善信息
    val startHouseName = liveData(false)

    var phone = ""

    var password = ""

    /**
     * Only lengths are checked, not digits. For example, an 11-character phone with a 5-character
     * password leaves loginEnabled false, and a sixth character turns it true.
     */
    fun setInfo(phone: String, password: String) {
        this.phone = phone
        this.password = password
        //判断是否可用
        update(loginEnabled, phone.length == 11 && password.length >= 6)
    }
}
