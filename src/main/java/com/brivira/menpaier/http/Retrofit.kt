/*
 * Shared client for the backend that decodes responses with ConverterFactory and adds default form
 * fields: OS, OS release, device model, app version, user token and house id.
 */
package com.brivira.menpaier.http

import android.os.Build
import android.support.v4.util.ArrayMap
import com.brivira.menpaier.data.AppInfo
import creation.app.App
import creation.http.FormParams

object Retrofit : creation.http.Retrofit("https://api2.backend.example/",
    converter = ConverterFactory(),
    defParams = FormParams {
        ArrayMap<String, Any>().also {
            it["os"] = "A"
            it["ov"] = Build.VERSION.RELEASE
            it["dn"] = Build.MODEL
            it["av"] = App.versionName
            it["token"] = AppInfo.userToken
            it["houseId"] = AppInfo.userHouseId
        }
    })
