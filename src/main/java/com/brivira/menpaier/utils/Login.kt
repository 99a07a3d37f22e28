/*
 * Login starts an IM session with the stored account and token and re-arms the kick-out dialog
 * flag. Logout clears the IM session, the house and the user, then returns to the login screen.
 * Kickout clears the session and shows its blocking dialog only while the flag is set, so repeated
 * kick events show at most one dialog until the next login.
 */
package com.brivira.menpaier.utils

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.view.LoginActivity
import creation.app.App
import creation.utils.update
import im.IM

object Login {
    fun login() {
        // A later kick-out shows its dialog again.
        com.brivira.menpaier.app.App.LogoutDialog = true
        IM.login(AppInfo.imAccount, AppInfo.imToken)
    }

    fun logout() {
        IM.logout()
        AppInfo.currentHouse update null
        AppInfo.userInfo = null
        // With no last activity, state is cleared but nothing navigates.
        App.lastActivity()?.let { activity ->
            App.finishAllActivityExceptFirst()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    fun kickout() {
        IM.logout()
        AppInfo.userInfo = null
        App.lastActivity()?.let { activity ->
            if (com.brivira.menpaier.app.App.LogoutDialog) {
                com.brivira.menpaier.app.App.LogoutDialog = false
                AlertDialog.Builder(activity).run {
                    setTitle("下线提示")
                    setMessage("账户在其他设备上登录")
                    setPositiveButton("知道了", DialogInterface.OnClickListener { _, _ ->
                        App.finishAllActivityExceptFirst()
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                    })
                    // Not cancelable, so only the button leads back to the login screen.
                    setCancelable(false)
                    show()
                }
            }
        }
    }
}
