package com.brivira.menpaier

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.Server
import com.brivira.menpaier.app.App
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host around the app under Robolectric: the backend stand-in on a loopback port, the app booted from its
 * manifest (App first, with the application loaded lazily so that the settings are in place), the screens it
 * starts followed as Android would start them, and what a screen shows.
 */
object Host {
    val server: Server by lazy {
        Server.start(0).also {
            System.setProperty("api.base.url", "http://127.0.0.1:${it.port()}/")
            System.setProperty("oss.endpoint", "http://localhost:${it.port()}")
        }
    }

    fun app(): App {
        server
        return RuntimeEnvironment.getApplication() as App
    }

    /** Starts the launcher activity as the system would, and follows the screens it opens. */
    fun launch(): Activity {
        val app = app()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts the activity of an intent and follows the screens it opens at once. */
    fun start(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .also { controllers += it }.setup().get()
        idle()
        return follow(activity)
    }

    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Hands a started screen a new intent, as the system does when a single-task screen is opened again. */
    fun newIntent(activity: Activity, intent: Intent) {
        controllers.first { it.get() === activity }.newIntent(intent)
        idle()
    }

    /**
     * Destroys the screens started so far, newest first, so that their event receivers (EventBus is static) don't
     * act in a later test.
     */
    fun closeAll() {
        controllers.reversed().forEach { runCatching { it.destroy() } }
        controllers.clear()
    }

    /** The screen that an activity started last, built and shown; the activity itself if it started none. */
    fun follow(activity: Activity): Activity {
        val next = shadowOf(app()).nextStartedActivity ?: return activity
        if (next.component == null) return follow(activity)
        return start(next)
    }

    /** Runs what is due on the main thread, and waits (10 s at most) for the background work until done() holds. */
    fun waitFor(done: () -> Boolean = { true }): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts, fields with their hints and the buttons of the visible views, a line each. */
    fun screen(activity: Activity): String {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            when (view) {
                is EditText -> lines += "[field] ${view.hint ?: ""}${if (view.text.isNotEmpty()) ": ${view.text}" else ""}"
                is Button -> lines += "[button] ${view.text}"
                is TextView -> if (view.text.isNotBlank()) lines += if (view.isClickable) "[button] ${view.text}" else view.text.toString()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }
}
