/*
 * Turns each server reply or transport failure into one onSuccess or onError call for subclasses.
 * A reply first compares versions: if the installed one is older, IM is logged out and an update
 * starts, and that same flag then skips the house-disband event and the kickout.
 */
package com.brivira.menpaier.http

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.BaseData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.utils.AppUpdate
import com.brivira.menpaier.utils.Login

import creation.app.App
import creation.event.EventBus
import creation.http.Callback

import im.IM

abstract class APICallback<T> : Callback<BaseData<T>>() {

    override fun onResponse(any: BaseData<T>) {
        // The server demands a newer app version than the installed one
        val needUpdate = App.versionCode < any.version.AC
        if (needUpdate) {
            IM.logout()
            AppUpdate.update(false)
        }
        when (any.code) {
            "0000", "8995" -> {
                // A null result is replaced with a Null instance so onSuccess never receives null;
                // the cast is unchecked because T is erased.
                @Suppress("UNCHECKED_CAST")
                onSuccess(any.code, (any.result ?: Null()) as T, any.msg)
            }

            "8994" -> {
                // onError runs before the event is sent, so the subclass handles the error first.
                onError(any.code, any.msg)
                if (needUpdate.not()) {
                    EventBus.send("Disband_House", AppInfo.userHouseId)
                }
            }

            "8997" -> {
                onError(any.code, any.msg)
                if (needUpdate.not()) {
                    Login.kickout()
                }
            }

            else -> {
                onError(any.code, any.msg)
            }
        }
    }

    override fun onFailure(code: String, throwable: Throwable) {
        throwable.printStackTrace()
        // The code string names the failure kind; an empty code gets the parse-error message, and
        // any unlisted code gets an empty message.
        when(code){
            "ConnectException" -> {
                onError(code, "网络连接失败，检查网络连接或稍后重试")
            }

            "TimeoutException" -> {
                onError(code, "连接超时，稍后再试")
            }

            "" -> {
                onError(code, "数据解析错误")
            }

            else -> {
                onError(code, "")
            }
        }
    }

    abstract fun onSuccess(code: String, result: T, msg: String)

    abstract fun onError(code: String, msg: String)
}
