/*
 * Checks a fixed set of runtime permissions and reports the outcome through one of two callbacks.
 * checkPermission stores both callbacks and runs the success one at once when every permission is
 * already granted. Otherwise it asks the Activity for them on API 23 and above, or runs the error
 * callback below that level. The Activity must forward its result to onRequestPermissionsResult,
 * which relies on the stored callbacks, so checkPermission has to run first.
 */
package creation.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

class PermissionsRequest(val requestCode: Int,
                         val context: Context,
                         private vararg val permissionsArray: String) {

	private var permission: (() -> Unit)? = null
	private var error: (() -> Unit)? = null

	fun checkPermission(permission: () -> Unit, error: () -> Unit) {
		this.permission = permission
		this.error = error
		var authority = true
		// Any permission that isn't granted sets authority to false for good. An empty
		// permissionsArray leaves it true, so the success callback runs.
		for (the in permissionsArray) authority = if (checkPermission(context, the)) authority else false
		// The cast requires context to be an Activity whenever a request has to be made.
		if (authority) permission.invoke()
		else
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) (context as Activity).requestPermissions(permissionsArray, requestCode) else error.invoke()
	}

	/**
	 * Results for other request codes are ignored. An empty grantResults array leads to the
	 * error callback.
	 */
	fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
		if (requestCode == this.requestCode) {
			var noGranted = grantResults.isNotEmpty()
			for (the in grantResults)
				// A single non-granted result fixes the outcome as false; for example, [GRANTED,
				// DENIED] leads to the error callback.
				noGranted = if (the == (PackageManager.PERMISSION_GRANTED)) noGranted else false
			if (noGranted) {
				this.permission?.invoke()
			} else {
				error?.invoke()
			}
		}
	}

	companion object {

		val INTERNET = "android.permission.INTERNET"                              //连接网络权限
		val ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE"      //获取网络状态
		val ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE"            //获取当前wifi状态
		val CHANGE_WIFI_STATE = "android.permission.CHANGE_WIFI_STATE"            //允许程序改变wifi连接状态
		val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
		val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
		val READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"              //读取设备硬件信息
		val READ_CONTACTS = "android.permission.READ_CONTACTS"
		val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"   //读取外部存储
		val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE" //写入外部存储
		val WRITE_SETTINGS = "android.permission.WRITE_SETTINGS"                  //读取或写入系统设置
		val BROADCAST_STICKY = "android.permission.BROADCAST_STICKY"
		val RECEIVE_USER_PRESENT = "android.permission.RECEIVE_USER_PRESENT"      //接收唤醒屏幕广播权限
		val VIBRATE = "android.permission.VIBRATE"                                //控制振动器
		val CAMERA = "android.permission.CAMERA"
		val RECORD_AUDIO = "android.permission.RECORD_AUDIO"                      //录音权限，进行录音
		val MODIFY_AUDIO_SETTINGS = "android.permission.MODIFY_AUDIO_SETTINGS"    //修改音频设置权限

		/**
		 * Looks up the package name through getPackageInfo and returns false if that lookup
		 * throws. Otherwise it returns true only when PackageManager reports this permission as
		 * granted to that package.
		 */
		fun checkPermission(context: Context, permissions: String): Boolean {
			val packageManager = context.packageManager
			val packageName : String
			packageName = try {
				packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).applicationInfo.packageName
			} catch (e: Exception) {
				e.printStackTrace()
				return false
			}
			return if (packageManager.checkPermission(permissions, packageName) == PackageManager.PERMISSION_GRANTED) true else false
		}

	}

}
