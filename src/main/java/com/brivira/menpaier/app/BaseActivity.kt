/*
 * Base class for the app's screens. onCreate requests portrait mode, lays content out under a
 * transparent status bar on API 21+ and records the keyboard height, all before calling the parent
 * onCreate. Once views are bound, it adds a status-bar-sized View whose color follows
 * setStatusBarColor and whose offset follows slide-back. Resume and pause switch App.Push, and
 * both try an IM login.
 */
package com.brivira.menpaier.app

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.utils.Login
import com.brivira.menpaier.utils.Notification

import creation.app.Activity
import creation.utils.Timer
import creation.utils.color
import creation.utils.statusBarHeight

import im.IM

import me.leolin.shortcutbadger.ShortcutBadger

abstract class BaseActivity : Activity() {

    private var v_status_bar: View? = null
    /**
     * -9999 means no color has been set yet, so bindViewSuccess falls back to colorPrimary;
     * otherwise it uses the color stored earlier by setStatusBarColor.
     */
    private var statusBarColor: Int = -9999

    override fun onCreate(savedInstanceState: Bundle?) {
        slideBack = true
        slideBackBackgroundColor = color(this, R.color.background)

        // Any exception from the orientation change is only printed, so window setup and
        // super.onCreate still run.
        try {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            val decorView = window.decorView
            // These flags let the content extend under the transparent status bar, and
            // bindViewSuccess later paints its own strip there.
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // The listener's second argument is copied into AppInfo.keyboardHeight on each callback.
        addLayoutListener { _, height, _ -> AppInfo.keyboardHeight = height }

        super.onCreate(savedInstanceState)
    }

    override fun bindViewSuccess() {
        if (Build.VERSION.SDK_INT >= 21) {
            val height = statusBarHeight(this)
            val rootView = rootLayout.getChildAt(0)
            // rootLayout's first child gets fitsSystemWindows so it is padded clear of the status
            // bar.
            rootView.fitsSystemWindows = true
            val v_status_bar = View(this)
            // The strip is appended to rootLayout with full width and exactly the status bar's
            // height.
            rootLayout.addView(v_status_bar, ViewGroup.LayoutParams.MATCH_PARENT, height)
            v_status_bar.setBackgroundColor(if (statusBarColor == -9999) color(this, R.color.colorPrimary) else statusBarColor)
            this.v_status_bar = v_status_bar
        }
    }

    /**
     * The color is stored so that a later bindViewSuccess uses it, and an existing strip is
     * recolored at once.
     */
    override fun setStatusBarColor(color: Int) {
        statusBarColor = color
        if (v_status_bar != null) {
            v_status_bar!!.setBackgroundColor(color)
        }
    }

    override fun onSlideBack(x: Float) {
        if (v_status_bar != null) {
            // The strip shifts by the same x as the slide-back gesture.
            v_status_bar!!.translationX = x
        }
    }

    override fun onResume() {
        super.onResume()
        Notification.hide()
        // The launcher badge and App.BadgerCount are both reset to zero.
        ShortcutBadger.applyCount(this, 0)
        App.BadgerCount = 0
        App.Push = false

        login()
    }

    override fun onPause() {
        super.onPause()
        App.Push = true

        login()
    }

    private fun login() {
        if (AppInfo.userId != 0L && !IM.isLogin()) {
            Login.login()
            // Retry once after a delay in case the first login attempt did not succeed
            Timer {
                // The timer checks again, so a second login happens only if IM is still logged out
                // and the user id is still set.
                if (AppInfo.userId != 0L && !IM.isLogin()) Login.login()
            }.start(2000)
        }
    }

}
