package creation.utils

import android.content.Context

/**
 * The installed version of this app.
 */
class PackageInfo private constructor(val versionName: String, val versionCode: Int) {

    companion object {
        /**
         * Null when the package manager doesn't know this package.
         */
        fun new(context: Context): PackageInfo? {
            return try {
                @Suppress("DEPRECATION")
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                PackageInfo(info.versionName ?: "", info.versionCode)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
