package com.brivira.menpaier.data

import com.brivira.menpaier.app.App
import creation.event.EventBus
import creation.utils.SimpleTask
import creation.utils.Task
import creation.utils.Utils
import creation.utils.gson
import java.util.Date

//消息中心的最新消息和未读数
object MessageData {

    //家里
    const val type_In = "type_In"
    //家外
    const val type_Out = "type_Out"
    //小区
    const val type_Community = "type_Community"
    //聊天
    const val type_Chat = "type_Chat"
    //非当前门牌收到的消息（门牌列表角标）
    const val type_House = "type_House"
    //当前门牌的"我的"角标
    const val type_Me = "type_Me"
    //其他消息，houseId 为 0
    const val type_Other = "type_Other"
    //我的预设
    const val type_addPreBy = "type_addPreBy"

    /**
     * Keeps data as the latest message of this house and type; red adds one to its unread count.
     * Listeners hear a "Red" event once it is stored.
     */
    fun addMessage(houseId: Long, type: String, data: String, red: Boolean) {
        val userId = AppInfo.userId.toString()
        SimpleTask().start(object : SimpleTask.OnListener {
            override fun onThread() {
                synchronized(this@MessageData) {
                    var id = ""
                    var count = 0L
                    val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select id,count from message where userId = ? and houseId = ? and type = ?",
                        arrayOf(userId, houseId.toString(), type)
                    )
                    if (sqlCursor != null) {
                        if (sqlCursor.moveToNext()) {
                            id = sqlCursor.getString(sqlCursor.getColumnIndex("id"))
                            count = sqlCursor.getLong(sqlCursor.getColumnIndex("count"))
                        }
                        sqlCursor.close()
                    }
                    if (red) count++
                    val sqlDb = App.SQLiteHelper.writableDatabase
                    if (id.isBlank()) {
                        sqlDb.execSQL(
                            "insert into message values(?,?,?,?,?,?,?)",
                            arrayOf(Utils.newGuid(), userId, houseId.toString(), data, count, type, Date().time)
                        )
                    } else {
                        sqlDb.execSQL(
                            "update message set data = ?, count = ?, writeTime = ? where id = ?",
                            arrayOf(data, count, Date().time, id)
                        )
                    }
                }
            }

            override fun onMain() {
                EventBus.send("Red")
            }
        })
    }

    //清除未读数
    fun removeRed(houseId: Long, type: String) {
        val userId = AppInfo.userId.toString()
        SimpleTask().start(object : SimpleTask.OnListener {
            override fun onThread() {
                synchronized(this@MessageData) {
                    App.SQLiteHelper.writableDatabase.execSQL(
                        "update message set count = ? where userId = ? and houseId = ? and type = ?",
                        arrayOf(0, userId, houseId.toString(), type)
                    )
                }
            }

            override fun onMain() {
                EventBus.send("Red")
            }
        })
    }

    /**
     * A deleted post no longer shows as the latest message of this type in any house; the unread
     * count stays.
     */
    fun removePosts(postsId: Long, type: String) {
        val userId = AppInfo.userId.toString()
        SimpleTask().start(object : SimpleTask.OnListener {
            override fun onThread() {
                synchronized(this@MessageData) {
                    val ids = ArrayList<String>()
                    val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select id,data from message where userId = ? and type = ?",
                        arrayOf(userId, type)
                    )
                    if (sqlCursor != null) {
                        while (sqlCursor.moveToNext()) {
                            val posts = try {
                                gson.fromJson(sqlCursor.getString(sqlCursor.getColumnIndex("data")), Posts::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            if (posts != null && posts.postsId == postsId)
                                ids.add(sqlCursor.getString(sqlCursor.getColumnIndex("id")))
                        }
                        sqlCursor.close()
                    }
                    ids.forEach {
                        App.SQLiteHelper.writableDatabase.execSQL(
                            "update message set data = ? where id = ?",
                            arrayOf("", it)
                        )
                    }
                }
            }

            override fun onMain() {
                EventBus.send("Red")
            }
        })
    }

    /**
     * Reads the latest message ("" when there is none) and the unread count of this house and type,
     * and hands them to cb on the main thread.
     */
    fun getMessageCount(houseId: Long, type: String, cb: (message: String, count: Long) -> Unit) {
        val userId = AppInfo.userId.toString()
        Task<Pair<String, Long>>().start(object : Task.OnListener<Pair<String, Long>> {
            override fun onThread(): Pair<String, Long>? {
                synchronized(this@MessageData) {
                    var message = ""
                    var count = 0L
                    val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select data,count from message where userId = ? and houseId = ? and type = ?",
                        arrayOf(userId, houseId.toString(), type)
                    )
                    if (sqlCursor != null) {
                        if (sqlCursor.moveToNext()) {
                            message = sqlCursor.getString(sqlCursor.getColumnIndex("data")) ?: ""
                            count = sqlCursor.getLong(sqlCursor.getColumnIndex("count"))
                        }
                        sqlCursor.close()
                    }
                    return message to count
                }
            }

            override fun onMain(result: Pair<String, Long>?) {
                cb(result?.first ?: "", result?.second ?: 0L)
            }
        })
    }
}
