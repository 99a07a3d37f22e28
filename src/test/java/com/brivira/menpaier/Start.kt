/*
 * Runs the app under Robolectric: after Host.launch and Host.waitFor it prints the table names in
 * App.SQLiteHelper's database, the common data AppInfo.getCommon hands its callback, the
 * activity's class and the backend's port, and then what Host.screen reports for the activity.
 */
package com.brivira.menpaier

import com.brivira.menpaier.app.App
import com.brivira.menpaier.data.AppInfo
import creation.utils.toJson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start (README): boots the app from its manifest against the backend stand-in, opens the launcher and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Start {
    @Test
    fun start() {
        val activity = Host.launch()
        Host.waitFor()
        println("== App.onCreate: SQLite tables ${tables()} ==")
        AppInfo.getCommon { println("== common data from the backend stand-in: ${it.toJson()} ==") }
        println("== ${activity.javaClass.simpleName} (backend stand-in on 127.0.0.1:${Host.server.port()}) ==")
        println(Host.screen(activity))
    }

    /**
     * Reads sqlite_master for the names of all tables, sorted by name. The sequence ends at the
     * first null, which comes once moveToNext returns false, and use closes the cursor afterwards.
     */
    private fun tables() = App.SQLiteHelper.readableDatabase
        .rawQuery("select name from sqlite_master where type = 'table' order by name", null)
        .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
}
