package com.brivira.menpaier.data

import android.arch.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import com.brivira.menpaier.app.App
import creation.utils.gson
import creation.utils.toJson
import creation.utils.SimpleTask
import creation.utils.Task
import creation.utils.Utils
import creation.utils.index
import creation.utils.data
import creation.utils.update
import java.util.ArrayList
import java.util.Date

//聊天信息
object ChatData {

    //聊天列表数据
    val chatList = MutableLiveData<ArrayList<Chat>>()

    //读取到的数据符合小区ID
    private var loadHouseId: Long = 0

    //添加数据,聊天列表使用，顺便更新聊天记录列表
    fun addData(houseId: Long, info: Posts) {

        if (info.source != "3")
            return

        val item = object : SimpleTask.OnListener {

            override fun onThread() {
                synchronized(this@ChatData) {

                    val userId = AppInfo.userId
                    var toHouseId = info.toHouseId
                    var toUserId = info.toMemberId
                    var toAvatar = info.toAvatar

                    //说明这条记录是别人发给我的，对方取发送者信息
                    if (info.toMemberId == userId) {
                        toHouseId = info.houseId
                        toUserId = info.memberId
                        toAvatar = info.avatar
                    }

                    var count = 0L
                    var dataId = 0L
                    var totalCount = 0L
                    var id = ""
                    var data = "[]"

                    //判断当前总数
                    var sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select count(*) from chat",
                        arrayOf()
                    )
                    if (sqlCursor != null) {
                        sqlCursor.moveToFirst()
                        totalCount = sqlCursor.getLong(0)
                        sqlCursor.close()
                    }

                    sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select id,dataId,count,data from chat where userId = ? and houseId = ? and toUserId = ?",
                        arrayOf(userId.toString(), houseId.toString(), toUserId.toString())
                    )
                    if (sqlCursor != null) {
                        if (sqlCursor.moveToNext()) {
                            id = sqlCursor.getString(sqlCursor.getColumnIndex("id"))
                            dataId = sqlCursor.getLong(sqlCursor.getColumnIndex("dataId"))
                            count = sqlCursor.getLong(sqlCursor.getColumnIndex("count"))
                            data = sqlCursor.getString(sqlCursor.getColumnIndex("data"))
                        }
                        sqlCursor.close()
                    }

                    if (dataId != info.postsId) {

                        if (info.toMemberId == userId) //对方回复消息
                            count++

                        val sqlDb = App.SQLiteHelper.writableDatabase

                        //如果总数超过10000条，先删掉最旧的那个
                        if (totalCount > 10000) {
                            sqlDb.execSQL(
                                "delete from chat where id in (select id from chat order by writeTime ASC limit 1)",
                                arrayOf()
                            )
                        }

                        var newList = ArrayList<Posts>()
                        
                        if (id.isBlank()) {
                            newList.add(info)
                            id = Utils.newGuid()
                            sqlDb.execSQL(
                                "insert into chat values(?,?,?,?,?,?,?,?,?,?)",
                                arrayOf(
                                    id, userId, houseId, toHouseId,
                                    toUserId, toAvatar, info.postsId, count,
                                    newList.toJson(), Date().time
                                )
                            )
                        } else {
                            var list = ArrayList<Posts>()
                            var json = JsonParser()
                                .parse(data)
                                .asJsonArray
                            json.forEach {
                                list.add(gson.fromJson(it, Posts::class.java))
                            }
                            if (list.size >= 2)
                                list.removeAt(0)
                            list.add(info)
                            newList.addAll(list)
                            sqlDb.execSQL(
                                "update chat set count = ?, toAvatar = ?, dataId = ?, data = ?, writeTime = ? where id = ?",
                                arrayOf(
                                    count, toAvatar, info.postsId,
                                    newList.toJson(), Date().time, id
                                )
                            )
                        }


                        if (houseId == loadHouseId) {
                            val index = chatList.data().index(toUserId) {
                                it.toUserId
                            }
                            if (index != -1)
                                chatList.data().removeAt(index)
                            chatList.data().add(
                                0,
                                Chat(
                                    id, houseId, userId, toHouseId,
                                    toUserId, toAvatar, count, newList
                                )
                            )
                        }
                    }
                }
            }

            override fun onMain() {
                if (houseId == loadHouseId)
                    chatList.update()
            }
        }

        val task = SimpleTask()
        task.start(item)
    }

    //删除指定聊天
    fun deleteData(toHouseId: Long, toUserId: Long) {

        val userHouseId = AppInfo.userHouseId
        val userId = AppInfo.userId


        val listener = object : SimpleTask.OnListener {
            override fun onMain() {
                if (userHouseId == loadHouseId)
                    chatList.update()
            }

            override fun onThread() {

                synchronized(this@ChatData) {


                    var id = ""

                    val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select id from chat where userId = ? and houseId = ? and toUserId = ?",
                        arrayOf(userId.toString(), userHouseId.toString(), toUserId.toString())
                    )

                    if (sqlCursor != null) {
                        if (sqlCursor.moveToNext()) {
                            id = sqlCursor.getString(sqlCursor.getColumnIndex("id"))
                        }
                        sqlCursor.close()
                    }

                    if (id.isNotBlank()) {
                        App.SQLiteHelper.writableDatabase.execSQL(
                            "delete from chat where id = ?",
                            arrayOf(id)
                        )

                        val index = chatList.data().index(id) {
                            it.id
                        }
                        if (index != -1)
                            chatList.data().removeAt(index)
                    }
                }
            }
        }

        val simpleTask = SimpleTask()
        simpleTask.start(listener)
    }


    //删除指定聊天信息
    fun deletePosts(info: Posts) {

        if (info.source != "3")
            return


        val listener = object : SimpleTask.OnListener {
            override fun onMain() {
                chatList.update()
            }

            override fun onThread() {
                synchronized(this@ChatData) {
                    val userHouseId = AppInfo.userHouseId
                    var userId = AppInfo.userId
                    var toHouseId = info.toHouseId
                    var toUserId = info.toMemberId

                    //说明这条记录是别人发给我的，对方取发送者信息
                    if (info.toMemberId == userId) {
                        toHouseId = info.houseId
                        toUserId = info.memberId
                    }

                    var id = ""
                    var data = "[]"

                    val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select id,dataId,data from chat where userId = ? and houseId = ? and toUserId = ?",
                        arrayOf(userId.toString(), userHouseId.toString(), toUserId.toString())
                    )

                    if (sqlCursor != null) {
                        if (sqlCursor.moveToNext()) {
                            id = sqlCursor.getString(sqlCursor.getColumnIndex("id"))
                            data = sqlCursor.getString(sqlCursor.getColumnIndex("data"))
                        }
                        sqlCursor.close()
                    }

                    if (!id.isBlank()) {

                        val sqlDb = App.SQLiteHelper.writableDatabase


                        //先把符合的数据全部删掉
                        var newList = ArrayList<Posts>()
                        var oldList = ArrayList<Posts>()
                        JsonParser().parse(data)
                            .asJsonArray
                            .forEach {
                                oldList.add(gson.fromJson(it, Posts::class.java))
                            }
                        oldList.forEach {
                            if (it.postsId != info.postsId)
                                newList.add(it)
                        }

                        sqlDb.execSQL(
                            "update chat set   dataId = ?, data = ?, writeTime = ? where id = ?",
                            arrayOf(
                                if (newList.isNotEmpty()) newList.last().postsId
                                else 0L, newList.toJson(), Date().time, id
                            )
                        )

                        var index = chatList.data().index(toUserId) {
                            it.toUserId
                        }
                        if (index != -1) {
                            val old = chatList.data().removeAt(index)
                            chatList.data().add(
                                0,
                                Chat(
                                    id, userHouseId, userId, toHouseId,
                                    toUserId, old.toAvatar, old.count, newList
                                )
                            )
                        }
                    }
                }
            }
        }

        val simpleTask = SimpleTask()
        simpleTask.start(listener)
    }


    //已读更新，由未读消息变成已读状态
    fun deleteRed(toHouseId: Long, toUserId: Long) {

        val userHouseId = AppInfo.userHouseId
        val userId = AppInfo.userId

        val item = object : SimpleTask.OnListener {

            override fun onThread() {
                synchronized(this@ChatData) {

                    var id = ""

                    val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select id from chat where userId = ? and houseId = ? and toUserId = ?",
                        arrayOf(userId.toString(), userHouseId.toString(), toUserId.toString())
                    )

                    if (sqlCursor != null) {
                        if (sqlCursor.moveToNext()) {
                            id = sqlCursor.getString(sqlCursor.getColumnIndex("id"))
                        }
                        sqlCursor.close()
                    }

                    if (id.isNotBlank()) {
                        App.SQLiteHelper.writableDatabase.execSQL(
                            "update chat set count = ? where id = ?",
                            arrayOf(0, id)
                        )

                        val index = chatList.data().index(id) {
                            it.id
                        }
                        if (index != -1) {
                            val old = chatList.data()[index]
                            chatList.data().removeAt(index)
                            chatList.data().add(
                                index,
                                Chat(
                                    old.id, old.houseId, old.userId,
                                    old.toHouseId, old.toUserId, old.toAvatar, 0, old.posts
                                )
                            )
                        }
                    }
                }
            }

            override fun onMain() {
                if (userHouseId == loadHouseId)
                    chatList.update()
            }
        }

        val task = SimpleTask()
        task.start(item)
    }


    //读取当前小区的聊天列表
    fun load() {

        if (AppInfo.userHouseId <= 0)
            return

        val item = object : Task.OnListener<ArrayList<Chat>> {
            override fun onThread(): ArrayList<Chat> {
                val list = ArrayList<Chat>()

                loadHouseId = AppInfo.userHouseId

                val sqlCursor = App.SQLiteHelper.readableDatabase.rawQuery(
                    "select * from chat where userId = ? and houseId = ? order by writeTime desc",
                    arrayOf(AppInfo.userId.toString(), AppInfo.userHouseId.toString())
                )

                if (sqlCursor != null) {
                    while (sqlCursor.moveToNext()) {
                        val id = sqlCursor.getString(sqlCursor.getColumnIndex("id"))
                        val houseId = sqlCursor.getLong(sqlCursor.getColumnIndex("houseId"))
                        val userId = sqlCursor.getLong(sqlCursor.getColumnIndex("userId"))
                        val toHouseId = sqlCursor.getLong(sqlCursor.getColumnIndex("toHouseId"))
                        val toUserId = sqlCursor.getLong(sqlCursor.getColumnIndex("toUserId"))
                        val toAvatar = sqlCursor.getString(sqlCursor.getColumnIndex("toAvatar"))
                        val count = sqlCursor.getLong(sqlCursor.getColumnIndex("count"))
                        val data = sqlCursor.getString(sqlCursor.getColumnIndex("data"))
                        val posts = ArrayList<Posts>()

                        JsonParser().parse(data)
                            .asJsonArray.forEach {
                                posts.add(gson.fromJson(it, Posts::class.java))
                            }

                        list.add(
                            Chat(
                                id, houseId, userId, toHouseId,
                                toUserId, toAvatar, count, posts
                            )
                        )
                    }
                    sqlCursor.close()
                }
                return list
            }

            override fun onMain(result: ArrayList<Chat>?) {
                chatList.update(result)
            }

        }

        val task = Task<ArrayList<Chat>>()
        task.start(item)
    }
}
