package com.brivira.menpaier.data

import android.arch.lifecycle.MutableLiveData
import com.brivira.menpaier.app.App
import creation.utils.SimpleTask
import creation.utils.Task
import creation.utils.Utils
import creation.utils.gson
import creation.utils.toJson
import creation.utils.update
import java.util.ArrayList
import java.util.Date

//家外往来信息：好友门牌的最新动态、好友请求和好友
object ChatOutData {

    //家外列表数据
    val chatOutList = MutableLiveData<ArrayList<ChatOut>>()

    //读取到的数据所属门牌ID
    private var loadHouseId: Long = 0

    /**
     * One entry per friend house and type (ChatOutTypePosts, ChatOutTypeNewFriends,
     * ChatOutTypeFriends). A post from another member raises the entry's unread count; a settled
     * friendship replaces the house's pending request.
     */
    fun addData(houseId: Long, type: String, house: HouseInfo, posts: Posts?) {
        if (type == ChatOutTypePosts && posts == null)
            return
        val userId = AppInfo.userId
        change(houseId) { list ->
            val sqlDb = App.SQLiteHelper.writableDatabase
            var totalCount = 0L
            var sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery("select count(*) from chatOut", arrayOf())
            if (sqlCursor != null) {
                sqlCursor.moveToFirst()
                totalCount = sqlCursor.getLong(0)
                sqlCursor.close()
            }
            //如果总数超过10000条，先删掉最旧的那个
            if (totalCount > 10000) {
                sqlDb.execSQL(
                    "delete from chatOut where id in (select id from chatOut order by writeTime ASC limit 1)",
                    arrayOf()
                )
            }

            var id = ""
            var dataId = 0L
            var count = 0L
            sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                "select id,dataId,count from chatOut where userId = ? and houseId = ? and toHouseId = ? and type = ?",
                arrayOf(userId.toString(), houseId.toString(), house.houseId.toString(), type)
            )
            if (sqlCursor != null) {
                if (sqlCursor.moveToNext()) {
                    id = sqlCursor.getString(sqlCursor.getColumnIndex("id"))
                    dataId = sqlCursor.getLong(sqlCursor.getColumnIndex("dataId"))
                    count = sqlCursor.getLong(sqlCursor.getColumnIndex("count"))
                }
                sqlCursor.close()
            }

            when (type) {
                ChatOutTypePosts -> {
                    //已经记录过的动态
                    if (id.isNotBlank() && dataId == posts!!.postsId) return@change false
                    if (posts!!.memberId != userId) count++
                }
                ChatOutTypeNewFriends -> count = 1
                ChatOutTypeFriends -> {
                    //好友关系建立后，请求不再显示
                    sqlDb.execSQL(
                        "delete from chatOut where userId = ? and houseId = ? and toHouseId = ? and type = ?",
                        arrayOf(userId, houseId, house.houseId, ChatOutTypeNewFriends)
                    )
                    list?.removeAll { it.toHouseId == house.houseId && it.type == ChatOutTypeNewFriends }
                }
            }

            val postsJson = posts?.toJson() ?: ""
            if (id.isBlank()) {
                id = Utils.newGuid()
                sqlDb.execSQL(
                    "insert into chatOut values(?,?,?,?,?,?,?,?,?,?)",
                    arrayOf(
                        id, userId, houseId, house.houseId, posts?.postsId ?: 0L,
                        count, house.toJson(), postsJson, type, Date().time
                    )
                )
            } else {
                sqlDb.execSQL(
                    "update chatOut set dataId = ?, count = ?, house = ?, posts = ?, writeTime = ? where id = ?",
                    arrayOf(posts?.postsId ?: 0L, count, house.toJson(), postsJson, Date().time, id)
                )
            }

            list?.removeAll { it.toHouseId == house.houseId && it.type == type }
            list?.add(0, ChatOut(id, house.houseId, house, count, posts, type))
            true
        }
    }

    //好友备注修改
    fun updateFriendsRemark(houseId: Long, toHouseId: Long, remark: String) {
        val userId = AppInfo.userId
        change(houseId) { list ->
            val rows = ArrayList<Pair<String, HouseInfo>>()
            val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                "select id,house from chatOut where userId = ? and houseId = ? and toHouseId = ?",
                arrayOf(userId.toString(), houseId.toString(), toHouseId.toString())
            )
            if (sqlCursor != null) {
                while (sqlCursor.moveToNext()) {
                    val house = gson.fromJson(sqlCursor.getString(sqlCursor.getColumnIndex("house")), HouseInfo::class.java)
                    if (house != null)
                        rows.add(sqlCursor.getString(sqlCursor.getColumnIndex("id")) to house.copy(remark = remark))
                }
                sqlCursor.close()
            }
            rows.forEach { (id, house) ->
                App.SQLiteHelper.writableDatabase.execSQL(
                    "update chatOut set house = ? where id = ?",
                    arrayOf(house.toJson(), id)
                )
            }
            list?.run {
                for (i in indices) if (this[i].toHouseId == toHouseId) this[i] = this[i].copy(houseInfo = this[i].houseInfo.copy(remark = remark))
            }
            rows.isNotEmpty()
        }
    }

    //删除当前门牌的指定往来信息
    fun deleteData(toHouseId: Long, type: String) {
        val houseId = AppInfo.userHouseId
        val userId = AppInfo.userId
        change(houseId) { list ->
            App.SQLiteHelper.writableDatabase.execSQL(
                "delete from chatOut where userId = ? and houseId = ? and toHouseId = ? and type = ?",
                arrayOf(userId, houseId, toHouseId, type)
            )
            list?.removeAll { it.toHouseId == toHouseId && it.type == type }
            true
        }
    }

    /**
     * The entry showing a deleted post has nothing left to show and goes too.
     */
    fun deletePosts(posts: Posts) {
        val houseId = AppInfo.userHouseId
        val userId = AppInfo.userId
        change(houseId) { list ->
            App.SQLiteHelper.writableDatabase.execSQL(
                "delete from chatOut where userId = ? and type = ? and dataId = ?",
                arrayOf(userId, ChatOutTypePosts, posts.postsId)
            )
            list?.removeAll { it.type == ChatOutTypePosts && it.posts?.postsId == posts.postsId }
            true
        }
    }

    //已读更新，由未读消息变成已读状态
    fun deleteRed(toHouseId: Long) {
        val houseId = AppInfo.userHouseId
        val userId = AppInfo.userId
        change(houseId) { list ->
            App.SQLiteHelper.writableDatabase.execSQL(
                "update chatOut set count = ? where userId = ? and houseId = ? and toHouseId = ?",
                arrayOf(0, userId, houseId, toHouseId)
            )
            list?.run {
                for (i in indices) if (this[i].toHouseId == toHouseId) this[i] = this[i].copy(count = 0)
            }
            true
        }
    }

    //读取当前门牌的家外列表
    fun load() {
        if (AppInfo.userHouseId <= 0)
            return

        Task<ArrayList<ChatOut>>().start(object : Task.OnListener<ArrayList<ChatOut>> {
            override fun onThread(): ArrayList<ChatOut>? {
                synchronized(this@ChatOutData) {
                    val list = ArrayList<ChatOut>()
                    loadHouseId = AppInfo.userHouseId
                    val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from chatOut where userId = ? and houseId = ? order by writeTime desc",
                        arrayOf(AppInfo.userId.toString(), loadHouseId.toString())
                    )
                    if (sqlCursor != null) {
                        while (sqlCursor.moveToNext()) {
                            try {
                                val type = sqlCursor.getString(sqlCursor.getColumnIndex("type"))
                                val postsJson = sqlCursor.getString(sqlCursor.getColumnIndex("posts"))
                                val posts = if (postsJson.isNullOrBlank()) null else gson.fromJson(postsJson, Posts::class.java)
                                if (type == ChatOutTypePosts && posts == null) continue
                                list.add(
                                    ChatOut(
                                        sqlCursor.getString(sqlCursor.getColumnIndex("id")),
                                        sqlCursor.getLong(sqlCursor.getColumnIndex("toHouseId")),
                                        gson.fromJson(sqlCursor.getString(sqlCursor.getColumnIndex("house")), HouseInfo::class.java),
                                        sqlCursor.getLong(sqlCursor.getColumnIndex("count")),
                                        posts,
                                        type
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        sqlCursor.close()
                    }
                    return list
                }
            }

            override fun onMain(result: ArrayList<ChatOut>?) {
                chatOutList.update(result)
            }
        })
    }

    /**
     * Runs block on a worker thread against a copy of the shown list (null when houseId is not the
     * house on show); a block returning true hands the copy to chatOutList on the main thread.
     */
    private fun change(houseId: Long, block: (list: ArrayList<ChatOut>?) -> Boolean) {
        var list: ArrayList<ChatOut>? = null
        var changed = false
        SimpleTask().start(object : SimpleTask.OnListener {
            override fun onThread() {
                synchronized(this@ChatOutData) {
                    list = if (houseId == loadHouseId) chatOutList.value?.let { ArrayList(it) } else null
                    changed = block(list)
                }
            }

            override fun onMain() {
                if (changed && list != null && houseId == loadHouseId)
                    chatOutList.update(list)
            }
        })
    }
}
