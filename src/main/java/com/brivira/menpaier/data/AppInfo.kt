/*
 * Keeps app-wide session state in one singleton: the logged-in user, the selected house, the
 * pre-delivery house list and various settings, most of them stored in the "AppInfo" preferences
 * store. Setting userInfo copies its credentials into separate preference keys. An observer
 * registered in init mirrors every currentHouse change into userHouseId, userHouseCommunityCode,
 * sikpYSMode and a JSON copy. On first access, init restores userInfo and currentHouse from their
 * saved JSON, so the observer is registered before that restore. Notice flags for each house and
 * community live in the dataCache SQLite table, and getCommon caches the common payload and
 * refreshes it after one hour.
 */
package com.brivira.menpaier.data

import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.view.LoginActivity
import creation.app.App
import creation.utils.Preferences
import creation.utils.gson
import creation.utils.toJson
import creation.utils.toast
import creation.utils.update

object AppInfo {

    /**
     * The properties below read and write this store on every access; only userInfo's backing
     * field and the LiveData values are held in memory.
     */
    private val preferences = Preferences.new("AppInfo")


    val userHouseInfo = MutableLiveData<HouseOld>()

    /**
     * 当前房子信息
     */
    val currentHouse = MutableLiveData<House>()

    /**
     * 预交房 列表
     */
    val preHouseList = MutableLiveData<List<PreHouse>>()



    /**
     * Null clears the IM credentials, userId, userToken and the saved JSON. A non-null value
     * copies the netease and member fields into their own keys first, so those getters stay in
     * step with userInfo, and then saves the JSON that init reads back.
     */
    var userInfo: UserInfo? = null
        set(value) {
            if (value == null) {
                field = null
                imAccount = ""
                imToken = ""
                userId = 0
                userToken = ""
                preferences.setValue("userInfo", "")
            } else {
                field = value
                imAccount = value.netease.accId
                imToken = value.netease.accToken
                userId = value.member.memberId
                userToken = value.member.token
                preferences.setValue("userInfo", value.toJson())
            }
        }

    var testApi: String
        get() = preferences.getValue("testApi", "")
        set(value) {
            preferences.setValue("testApi", value)
        }

    /**
     * Reads true until written; the currentHouse observer overwrites it with the inverse of the
     * house's pre flag.
     */
    var sikpYSMode: Boolean
        get() = preferences.getValue("sikpYSMode", true)
        set(value) {
            preferences.setValue("sikpYSMode", value)
        }

    /**
     * Reads -1 until a height has been saved.
     */
    var keyboardHeight: Int
        get() = preferences.getValue("keyboardHeight", -1)
        set(value) {
            preferences.setValue("keyboardHeight", value)
        }

    var lastUpdateVersionCode: Long
        get() = preferences.getValue("lastUpdateVersionCode", 0L)
        set(value) {
            preferences.setValue("lastUpdateVersionCode", value)
        }


    /**
     * 上次获取验证码 的时间
     */
    var lastGetVerifyCodeTime: Long
        get() = preferences.getValue("lastGetVerifyCodeTime", 0L)
        set(value) {
            preferences.setValue("lastGetVerifyCodeTime", value)
        }

    var lastLoginPhone: String
        get() = preferences.getValue("lastLoginPhone", "")
        set(value) {
            preferences.setValue("lastLoginPhone", value)
        }

    var imAccount: String
        get() = preferences.getValue("imAccount", "")
        set(value) {
            preferences.setValue("imAccount", value)
        }

    var imToken: String
        get() = preferences.getValue("imToken", "")
        set(value) {
            preferences.setValue("imToken", value)
        }

    var userId: Long
        get() = preferences.getValue("userId", 0L)
        set(value) {
            preferences.setValue("userId", value)
        }

    var userToken: String
        get() = preferences.getValue("userToken", "")
        set(value) {
            preferences.setValue("userToken", value)
        }

    var userHouseId: Long
        get() = preferences.getValue("userHouseId", 0L)
        set(value) {
            preferences.setValue("userHouseId", value)
        }

    var userHouseCommunityCode: String
        get() = preferences.getValue("userHouseCommunityCode", "")
        set(value) {
            preferences.setValue("userHouseCommunityCode", value)
        }

    var houseOwner: Boolean
        get() = preferences.getValue("houseOwner", false)
        set(value) {
            preferences.setValue("houseOwner", value)
        }


    /**
     * 保存登录信息
     */
    fun saveLoginInfo(loginInfo: LoginInfo) {
        // Ownership follows whether myHouseInfo is present, independent of the hasHouse check
        // below.
        houseOwner = loginInfo.myHouseInfo !=null
        lastLoginPhone = loginInfo.member.phone
        // Goes through the userInfo setter, which also persists the IM account, IM token, userId
        // and userToken.
        userInfo = UserInfo(loginInfo.member, loginInfo.netease)

        // When hasHouse is false, currentHouse keeps whatever house was set before this login.
        if (loginInfo.hasHouse) {
            currentHouse.update(loginInfo.myHouseInfo)
        }

        // A null list leaves the previous preHouseList value in place.
        if (loginInfo.preList != null) {
            preHouseList.update(loginInfo.preList!!)
        }
    }


    fun selectHouse(house: House){
        // Updating through LiveData lets the init observer persist the house id, community code
        // and JSON.
        currentHouse.update(house)
    }


    /**
     * Resets only userHouseId and userHouseInfo; currentHouse and userInfo stay as they are. It
     * then closes every activity except the first and opens LoginActivity from the last one left,
     * if there is one.
     */
    fun exitAllHouse() {
        userHouseId = 0

        userHouseInfo.update(null)
        App.finishAllActivityExceptFirst()
        App.lastActivity()?.apply {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }




    /**
     * 获取提醒
     */
    fun getNotice(houseId: Long):Notice{
        // Each row is keyed by userId, the house id, a type string and a fixed code string.
        val cursor = com.brivira.menpaier.app.App.SQLiteHelper.readableDatabase.rawQuery(
            "select * from dataCache where userId = ? and cacheId = ? and type = ? and code =?",
            arrayOf(userId.toString(), houseId.toString(), "Type_House_Notice", "20190604")
        )
        // With no row the JSON is empty, which Gson turns into null rather than an exception, so
        // the default below applies.
        val json: String = if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndex("data")) else ""
        cursor.close()
        val datas: Notice? = try {
            gson.fromJson(json, Notice::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Missing or unparsable data sets all three flags to true.
        return datas ?: Notice(true,true,true)
    }

    fun updateNotice(house: House){
        // Stores the shock, ring and notice flags under the house id so getNotice can read them
        // back.
        DataCacheData.addData("Type_House_Notice",Notice(house.isShock,house.isRing,house.notice),house.houseId.toString())
    }

    fun updateNotice(houseList: List<House>?){
        // A null list writes nothing; otherwise each house gets its own entry.
        houseList?.apply {
            forEach {
                DataCacheData.addData("Type_House_Notice",Notice(it.isShock,it.isRing,it.notice),it.houseId.toString())
            }
        }
    }




    /**
     * 获取物业提醒设置
     */
    fun getCommunityNotice(communityId: String = userHouseCommunityCode):Boolean{
        // Same lookup as getNotice, keyed by the community code, which defaults to that of the
        // current house.
        val cursor = com.brivira.menpaier.app.App.SQLiteHelper.readableDatabase.rawQuery(
            "select * from dataCache where userId = ? and cacheId = ? and type = ? and code =?",
            arrayOf(userId.toString(), communityId, "Type_Community_Notice", "20190604")
        )
        val json: String = if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndex("data")) else ""
        cursor.close()
        val datas: Boolean? = try {
            // javaObjectType requests java.lang.Boolean, so a missing value comes back as null
            // instead of a primitive.
            gson.fromJson(json, Boolean::class.javaObjectType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Reads true when nothing is cached or parsing fails.
        return datas ?: true
    }

    fun updateCommunityNotice(notice: Boolean){

        // Always writes under the current house's community code, which is the key
        // getCommunityNotice reads by default.
        DataCacheData.addData("Type_Community_Notice",notice,userHouseCommunityCode)
    }





    private fun getGetCommonTime(): Long {
        return preferences.getValue("getCommonTime", 0L)
    }

    private fun setGetCommonTime(value: Long) {
        preferences.setValue("getCommonTime", value)

    }

    /**
     * With a cache younger than one hour, the callback gets the cached value at once. An older
     * cache triggers a fetch that falls back to the cache on error. Example: cached at t=0, a call
     * at 30 minutes returns the cache, and a call at 61 minutes fetches.
     */
    fun getCommon(common: (Common) -> Unit) {
        // The time is captured before the request, so the stored fetch time is when the request
        // started.
        val time = System.currentTimeMillis()
        // The "{}" default also serves as the no-cache marker checked next.
        val json = preferences.getValue("common", "{}")

        if (json != "{}") {
            // 缓存超过一小时则重新请求
            if (time - getGetCommonTime() >= 1000 * 60 * 60) {
                APIService.create().getCommon().enqueue(object : APICallback<Common>() {
                    override fun onSuccess(code: String, result: Common, msg: String) {
                        setGetCommonTime(time)
                        preferences.setValue("common", result.toJson())
                        common(result)
                    }

                    override fun onError(code: String, msg: String) {
                        // On a network error the stale cache is still delivered.
                        val cached: Common = gson.fromJson(json, Common::class.java)
                        common(cached)
                    }
                })
            } else {
                val cached: Common = gson.fromJson(json, Common::class.java)
                common(cached)
            }
        } else {
            APIService.create().getCommon().enqueue(object : APICallback<Common>() {
                override fun onSuccess(code: String, result: Common, msg: String) {
                    setGetCommonTime(time)
                    preferences.setValue("common", result.toJson())
                    common(result)
                }

                override fun onError(code: String, msg: String) {
                    // Without a cache, an error only shows a toast and the callback is never
                    // called.
                    toast(msg)
                }
            })
        }
    }


    /**
     * 保存 ICode
     */
    fun setUserInfoCode(){
        // Stores the constant UserInfoCode; changing the constant makes equalsUserInfoCode return
        // false until this is called again.
        preferences.setValue("userInfoCode", UserInfoCode)
    }

    /**
     * 判断 ICode 是否一致
     */
    fun equalsUserInfoCode():Boolean{
        return preferences.getValue("userInfoCode","") == UserInfoCode
    }

    private const val UserInfoCode = "2.3"

    init {
        // The observer is never removed. Null clears the id and community code. Example: a house
        // with pre = true sets sikpYSMode to false and stores its houseId and communityCode.
        currentHouse.observeForever {
            if (it == null) {
                userHouseId = 0
                userHouseCommunityCode = ""
                preferences.setValue("currentHouse", "")
            } else {
                sikpYSMode = !it.pre
                userHouseId = it.houseId
                userHouseCommunityCode = it.house.communityCode
                preferences.setValue("currentHouse", it.toJson())
            }

        }


        // An empty or unparsable value throws here, because a null result fails the non-null
        // declaration, and the catch resets currentHouse to null. If only the house fails,
        // userInfo is already restored.
        try {
            val infoStr = preferences.getValue("userInfo", "")
            val info: UserInfo = gson.fromJson(infoStr, UserInfo::class.java)
            userInfo = info


            val houseStr = preferences.getValue("currentHouse", "")
            val house: House = gson.fromJson(houseStr, House::class.java)
            // Runs after the observer is registered, so restoring the house rewrites the derived
            // house keys.
            currentHouse.update(house)


        } catch (e: Exception) {
            currentHouse.update(null)
        }
    }


}
