/*
 * Wraps the NetEase NIM client as a process-wide singleton. init(context) sets the SDK storage
 * folder and initialises NIMClient, and the second init swaps the observers that callers pass for
 * incoming calls and custom notifications. login skips repeats, logs out any earlier session, and
 * registers the internal observers only after it succeeds. Those observers turn system
 * notifications into message calls and a no-auto-login status into a logout call, and logout
 * unregisters them again.
 */
package im

import android.content.Context

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomNotification

import creation.utils.Utils
import creation.utils.getExternalAppRootDirectory

import org.json.JSONException
import org.json.JSONObject

object IM {
    /**
     * Receives parsed system notifications; optional fields arrive as 0 or an empty string when
     * the JSON lacks them.
     */
    var message:((boolean:Boolean,type: String, title: String, content: String, houseId: Long, memberId: Long, postsId: Long, dataJson:String, senderHouseInfo:String) -> Unit)? = null
    var logout: (() -> Unit)? = null
    /**
     * True from the start of a login until it succeeds or logout runs; onFailed checks it before
     * retrying.
     */
    private var startLogin = false
    private var startTime = 0L
    /**
     * Account of the last successful login, used to skip a login that is already in place.
     */
    private var lastLoginAccount = ""
    private var inComingCallObserver: Observer<AVChatData>? = null
    private var customNotificationObserver: Observer<CustomNotification>? = null
    private var startLoginAccount = ""
    private var retryLogin = false

    /**
     * IM初始化
     */
    fun init(context: Context) {
        val loginInfo = LoginInfo("account", "token")
        val options = SDKOptions.DEFAULT
        // The storage folder is created before NIMClient.init is given it.
        val storagePath = getExternalAppRootDirectory(context) + "/im"
        Utils.mkdir(storagePath)
        options.sdkStorageRootPath = storagePath
        NIMClient.init(context, loginInfo, options)
    }

    //注册来电与自定义通知监听，先注销之前注册的监听
    fun init(
        inComingCallObserver: Observer<AVChatData>,
        customNotificationObserver: Observer<CustomNotification>
    ) {
        // The previous observer is kept so it can be passed back with false to unregister it;
        // otherwise each call would add one more registration.
        IM.inComingCallObserver?.let {
            AVChatManager.getInstance().observeIncomingCall(it, false)
        }
        IM.inComingCallObserver = inComingCallObserver
        AVChatManager.getInstance().observeIncomingCall(inComingCallObserver, true)

        IM.customNotificationObserver?.let {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeCustomNotification(it, false)
        }
        IM.customNotificationObserver = customNotificationObserver
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(
            customNotificationObserver,
            true
        )
    }

    /**
     * IM登入
     */
    fun login(account: String, token: String) {
        // The flag is read and cleared at once, so it affects only this single call.
        val isRetry = retryLogin
        retryLogin = false

        if (account == lastLoginAccount && isLogin()) {
            return
        }
        // Drops a repeat for the same account within 500 ms of the last started attempt: after a
        // start at 1000 ms, a call at 1300 ms returns here and one at 1600 ms proceeds.
        if (System.currentTimeMillis() - startTime < 500 && account == startLoginAccount) {
            return
        }

        // Ends any earlier session and its observers; startLogin is set back to true right after
        // because logout clears it.
        logout()
        startLogin = true
        startLoginAccount = account
        startTime = System.currentTimeMillis()
        observe(false)
        NIMClient.getService(AuthService::class.java)?.login(LoginInfo(account, token))
            ?.setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(info: LoginInfo?) {
                    // Observers are registered only on success, so a pending or failed login never
                    // delivers notifications or status changes.
                    observe(true)
                    lastLoginAccount = account
                    startLogin = false
                }

                override fun onException(exception: Throwable?) {
                }

                override fun onFailed(code: Int) {
                    // Retries once while startLogin stays true. logout() clears it, which stops
                    // the retry.
                    if (startLogin && !isRetry) {
                        NIMClient.getService(AuthService::class.java).logout()
                        retryLogin = true
                        IM.login(account, token)
                    }
                }
            })
    }

    /**
     * IM登出
     */
    fun logout() {
        startLogin = false
        observe(false)
        // An exception from the SDK logout is printed and does not reach the caller.
        try {
            NIMClient.getService(AuthService::class.java).logout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * IM是否登入
     */
    fun isLogin():Boolean{
        return NIMClient.getStatus() == StatusCode.LOGINED
    }

    /**
     * 注册服务器监听
     */
    private fun observe(register: Boolean) {
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatus, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(customNotification, register)
    }

    private val onlineStatus: Observer<StatusCode> = Observer { status ->
        if (status.wontAutoLogin()) {
            logout?.invoke()
        }
    }
    private val customNotification: Observer<CustomNotification> =
        Observer {
            // Only notifications from the system account are parsed.
            if (it.fromAccount == "system") {
                try {
                    val json = JSONObject(it.content)
                    // isBeyond, type, title and content are required: if one is missing,
                    // JSONException is thrown, printed, and message is not called.
                    val isBeyond = json.getBoolean("isBeyond")
                    val type = json.getString("type")
                    val houseId = if (json.has("houseId")) json.getLong("houseId") else 0L
                    val memberId = if (json.has("memberId")) json.getLong("memberId") else 0L
                    val postsId = if (json.has("postsId")) json.getLong("postsId") else 0L
                    val dataJson = if (json.has("data")) json.getString("data") else ""
                    val senderHouseInfo = if (json.has("senderHouseInfo")) json.getString("senderHouseInfo") else ""
                    message?.invoke(isBeyond, type, json.getString("title"), json.getString("content"), houseId, memberId, postsId, dataJson, senderHouseInfo)
                }catch (e:JSONException){
                    e.printStackTrace()
                }
            }
        }
}
