/*
 * Runs the settings screen's actions. cleanCache empties and recreates the internal and external
 * app cache directories on a background Task, then shows a toast on the main thread. logout and
 * update pass straight through.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.utils.AppUpdate
import com.brivira.menpaier.utils.Login
import creation.app.App
import creation.utils.Task
import creation.utils.Utils
import creation.utils.liveData
import creation.utils.toast

class SettingViewModel : creation.app.ViewModel() {
    val lock = liveData(false)

    /**
     * Set before the task starts and cleared only in onMain, so repeated calls are ignored while a
     * clear is still running.
     */
    private var cleanCache = false
    fun cleanCache() {
        if (this.cleanCache) {
            return
        }
        this.cleanCache = true

        Task<Boolean>().start(object : Task.OnListener<Boolean> {
            override fun onThread(): Boolean? {
                val appCacheDirectory = creation.utils.getAppCacheDirectory(App.context)!!
                val externalAppCacheDirectory = creation.utils.getExternalAppCacheDirectory(App.context)!!

                Utils.deleteFiles(appCacheDirectory)
                Utils.deleteFiles(externalAppCacheDirectory)

                // Recreated after the delete so both cache directories exist again for later
                // writes.
                Utils.mkdir(appCacheDirectory)
                Utils.mkdir(externalAppCacheDirectory)

                return true
            }

            override fun onMain(result: Boolean?) {
                cleanCache = false
                "清除成功".toast()
            }
        })
    }

    fun logout() = Login.logout()

    fun update() = AppUpdate.update(false)
}
