/*
 * Holds process-wide state in the companion: the application context, the list of live activities,
 * a foreground flag, network-type flags and the app version. onCreate stores the context in every
 * process, but the rest of the setup runs only when the process name matches the package name:
 * version lookup, an initial network read plus a connectivity receiver that repeats it, a crash
 * handler that writes a JSON log before passing the crash on, and lifecycle callbacks that
 * maintain ActivityList and InApp. Memory callbacks are forwarded to Glide's cache.
 */
package creation.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.support.multidex.MultiDexApplication
import com.bumptech.glide.Glide
import creation.utils.PackageInfo
import creation.utils.Timer
import creation.utils.Utils
import creation.utils.getExternalAppRootDirectory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class App : MultiDexApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var Context: Context
        /**
         * Activities are appended on creation and removed on destruction, so the list is in
         * creation order and its last entry is the most recently created live activity.
         */
        val ActivityList = ArrayList<Activity>()

        //当前应用是否在前台
        var InApp = false

        //正在使用的网络
        var IsWifiNetwork = false
        var IsMobileNetwork = false

        //正在使用移动网络，没有显示提示
        var MobileNetworkHint = false

        /**
         * These keep "" and 0 unless onCreate runs in the main process and PackageInfo.new returns
         * a value.
         */
        var VersionName = ""
        var VersionCode = 0

        // The names callers use for the fields above.
        val context: Context
            /**
             * Java callers see these as context(), versionName(), versionCode() and
             * mobileNetworkHint() instead of getX() names; each accessor reads or writes the
             * capitalized field, so both spellings share one value.
             */
            @JvmName("context") get() = Context
        val versionName: String
            @JvmName("versionName") get() = VersionName
        @JvmName("versionNameOf")
        fun getVersionName(): String = VersionName
        val versionCode: Int
            @JvmName("versionCode") get() = VersionCode
        var mobileNetworkHint: Boolean
            @JvmName("mobileNetworkHint") get() = MobileNetworkHint
            @JvmName("mobileNetworkHint") set(value) {
                MobileNetworkHint = value
            }

        /**
         * App最后一个被打开的Activity
         */
        fun lastActivity(): Activity? {
            return ActivityList.lastOrNull()
        }

        /** 使用 Timer 销毁所有Activity */
        fun finishAllActivity() {
            // The copy freezes the set of activities at call time, so activities created before
            // the Timer fires are not finished, and later removals in onActivityDestroyed do not
            // touch the list being iterated.
            val activities = ArrayList<Activity>()
            activities.addAll(ActivityList)
            Timer { activities.forEach { it.finish() } }.start(1)
        }

        /** 使用 Timer 销毁除第一个Activity外所有Activity */
        fun finishAllActivityExceptFirst() {
            val activities = ArrayList<Activity>()
            activities.addAll(ActivityList)
            // Drops the earliest created activity; ActivityList must hold at least one entry,
            // since removeAt(0) throws on an empty list.
            activities.removeAt(0)
            Timer { activities.forEach { it.finish() } }.start(1)
        }

        /** 更新当前网络状态信息 */
        private fun setNetworkInfo() {
            val connectivityManager = App.Context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // No network, or none available, clears all three flags; a type other than mobile or
            // Wi-Fi leaves them unchanged.
            if (networkInfo != null && networkInfo.isAvailable)
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        IsMobileNetwork = true
                        IsWifiNetwork = false
                        // Every mobile reading sets the hint again, so a hint a caller cleared
                        // through mobileNetworkHint comes back on the next connectivity broadcast
                        // while on mobile data.
                        MobileNetworkHint = true
                    }

                    ConnectivityManager.TYPE_WIFI -> {
                        IsMobileNetwork = false
                        IsWifiNetwork = true
                        MobileNetworkHint = false
                    }
                }
            else {
                IsMobileNetwork = false
                IsWifiNetwork = false
                MobileNetworkHint = false
            }
        }
    }

    /**
     * The handler that was installed before ours, kept so a crash can be passed on after logging.
     */
    private var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned before the process check, so App.Context is usable in every process even though
        // the other setup is limited to the main one.
        Context = this

        if (isMainProcess(this)) { //只有在主进程中才执行初始化数据
            PackageInfo.new(this)?.let {
                VersionName = it.versionName
                VersionCode = it.versionCode
            }

            //更新当前网络状态信息
            setNetworkInfo()

            //注册广播接收器,监听网络状态变化
            val mReceiver = NetworkChangeReceiver()
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // Each connectivity broadcast re-runs setNetworkInfo through NetworkChangeReceiver.
            registerReceiver(mReceiver, filter)

            //捕获运行时所有异常
            setUncaughtException()

            //清空保存的所有Activity页面
            ActivityList.clear()
            //注册Activity生命周期回调
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    ActivityList.add(activity)
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {
                    InApp = true
                }

                override fun onActivityPaused(activity: Activity) {
                    InApp = false
                }

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

                override fun onActivityDestroyed(activity: Activity) {
                    ActivityList.remove(activity)
                }
            })
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    /** 判断当前进程是否在主进程中运行 */
    fun isMainProcess(context: Context): Boolean {
        var mainProcess = false
        val packageName = context.applicationContext.packageName
        processName()?.let { processName -> return packageName == processName }
        processName(context)?.let { processName -> mainProcess = packageName == processName }
        return mainProcess
    }

    /** 捕获程序运行时所有的异常 */
    private fun setUncaughtException() {
        // Saved before replacing it, so the new handler can delegate to it afterwards.
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                val jsonObj = JSONObject()
                //使用 JSONArray 把错误信息放在一起，不然json格式错误
                val jsonArr = JSONArray()

                //加入异常标题
                throwable.cause?.let {
                    jsonArr.put(it.message)
                }
                throwable.stackTrace.forEach {
                    jsonArr.put(it.toString())
                }
                //新建时间格式器
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                val calendar = Calendar.getInstance()
                val timeStr = dateFormat.format(calendar.time)

                jsonObj.put("Model", Build.MODEL)
                // SUPPORTED_ABIS exists only from API 21, so older devices report the single
                // CPU_ABI value.
                jsonObj.put("ABI", if (Build.VERSION.SDK_INT >= 21) Build.SUPPORTED_ABIS[0] else Build.CPU_ABI)
                jsonObj.put("SDK", Build.VERSION.SDK_INT)
                jsonObj.put("SystemVersionName", Build.VERSION.RELEASE)
                jsonObj.put("AppVersionName", VersionName)
                jsonObj.put("AppVersionCode", VersionCode)
                jsonObj.put("Log", jsonArr)

                //在崩溃之前把日志写入文件夹
                val errorDir = "${getExternalAppRootDirectory()}${File.separator}error"
                Utils.mkdir(errorDir)
                //使用缓存管理，将错误日志文件夹大小控制在1M以内
                Utils.cleanCacheDirectory(errorDir, 1024L * 1024L, 1024L * 512L)

                // The file is named by the crash time to the second, so two crashes in the same
                // second write to the same name.
                val errorFile = "$errorDir${File.separator}$timeStr.json"
                Utils.writeFile(errorFile, jsonObj.toString().toByteArray())

                // If a previous handler exists it receives the crash; otherwise the process is
                // killed directly.
                uncaughtExceptionHandler?.uncaughtException(thread, throwable)
                        ?: Process.killProcess(Process.myPid())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun processName(): String? {
        var reader: BufferedReader? = null
        try {
            // cmdline holds the process name followed by a NUL byte; the loop stops at that 0 or
            // at end of stream (-1), and ISO-8859-1 maps each byte to one char. Any exception
            // falls through to return null.
            reader = BufferedReader(InputStreamReader(FileInputStream("/proc/${Process.myPid()}/cmdline"), "iso-8859-1"))
            val buffer = StringBuilder()
            var c = reader.read()
            while (c > 0) {
                buffer.append(c.toChar())
                c = reader.read()
            }
            return buffer.toString()
        } catch (e: Exception) {
        } finally {
            reader?.close()
        }
        return null
    }

    private fun processName(context: Context): String? {
        var processName: String? = null
        val manager = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as ActivityManager
        // 一直等待，直到拿到当前进程的名字
        while (true) {
            // The list is scanned again on each pass, sleeping 100 ms between passes, and the
            // method returns only once an entry with this pid has a non-empty name.
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == Process.myPid()) {
                    processName = processInfo.processName
                    break
                }
            }
            if (!processName.isNullOrEmpty()) {
                return processName
            }
            Thread.sleep(100)
        }
    }

    /** 监听网络连接状态变化 */
    class NetworkChangeReceiver : BroadcastReceiver() {
        /**
         * The intent is not inspected; the current state is re-read from ConnectivityManager
         * instead.
         */
        override fun onReceive(context: Context, intent: Intent) {
            setNetworkInfo()
        }
    }
}
