/*
 * Caches lists as JSON rows in a SQLite table, keyed by user, cache id and type. addData writes on
 * a new background thread, locked on this object. It updates an existing row, or first evicts the
 * oldest row of its group and then inserts a new one. getData reads the current user's row for the
 * same id, type and Code on a Task background thread. It parses the row into an array of T and
 * hands the list to a callback on the main thread. Friends rows are counted and evicted apart from
 * all other types.
 */
package com.brivira.menpaier.data

import com.brivira.menpaier.BuildConfig
import com.brivira.menpaier.app.App
import creation.utils.Task
import creation.utils.Utils
import creation.utils.gson
import creation.utils.toJson
import java.util.Date

object ListCacheData
{

    /**
     * 缓存格式版本，读取时只取同版本的数据
     */
    const val Code = "20190522"

    /**
     * 门牌邀请中成员列表
     */
    const val Type_HouseInvitingMember = "Type_HouseInvitingMember"

    /**
     * 门牌成员列表
     */
    const val Type_HouseMember = "Type_HouseMember"

    /**
     * 好友列表
     */
    const val Type_Friends = "Type_Friends"

    /**
     * 社区列表
     */
    const val Type_Community = "Type_Community"

    /**
     * 门牌列表
     */
    const val Type_House_List = "Type_House_List"

    /**
     * 黑名单列表
     */
    const val Type_BlackList = "Type_BlackList"

    /**
     * 新朋友列表
     */
    const val Type_NewFriends = "Type_NewFriends"

    /**
     * 帖子
     */
    const val Type_Posts = "Type_Posts"

    /**
     * 社区门牌列表
     */
    const val Type_CommunityHouse = "Type_CommunityHouse"

    /**
     * 邀请列表
     */
    const val Type_Inviting = "Type_Inviting"

    // Returns at once; the write happens later on its own thread.
    fun addData(type: String, data: List<Any>, id: String = "")
    {
        // A blank id writes nothing.
        if (id.isBlank())
        {
            return
        }

        Thread {
            // Serializes concurrent addData calls, so count, lookup and write of one call do not
            // interleave with another.
            synchronized(this@ListCacheData){
                val userId = AppInfo.userId.toString()
                var count: Long = 0;
                // The count covers rows of all users: friends rows for Type_Friends, every
                // non-friends row otherwise.
                if (type == Type_Friends)
                {
                    val rawQuery =
                        App.SQLiteHelper.getReadableDatabase().rawQuery("select count(*) from listCache where type = ?", arrayOf(type))
                    if (rawQuery != null)
                    {
                        rawQuery.moveToFirst()
                        count = rawQuery.getLong(0)
                        rawQuery.close()
                    }
                }
                else
                {
                    val rawQuery =
                        App.SQLiteHelper.getReadableDatabase().rawQuery("select count(*) from listCache where type != ?", arrayOf(Type_Friends))
                    if (rawQuery != null)
                    {
                        rawQuery.moveToFirst()
                        count = rawQuery.getLong(0)
                        rawQuery.close()
                    }
                }

                // Stays blank when no row exists for this user, id and type, which selects insert
                // below.
                var tableId = ""
                val rawQuery = App.SQLiteHelper.getReadableDatabase()
                    .rawQuery("select * from listCache where userId = ? and cacheId = ? and type = ?", arrayOf(userId, id, type))

                if (rawQuery != null)
                {
                    if (rawQuery.moveToNext())
                    {
                        tableId = rawQuery.getString(rawQuery.getColumnIndex("id"))
                    }
                    rawQuery.close()
                }

                val writableDatabase = App.SQLiteHelper.getWritableDatabase()

                try
                {
                    val addData = ArrayList<Any>()
                    // The three house types are stored whole; every other type is cut to a maximum
                    // size.
                    when (type)
                    {
                        Type_House_List          -> addData.addAll(data)
                        Type_HouseInvitingMember -> addData.addAll(data)
                        Type_HouseMember         -> addData.addAll(data)
                        else                     ->
                        {
                            var size: Long = BuildConfig.Config_PageSize
                            // For example, 150 friends keep the first 100 items; other types keep
                            // Config_PageSize items.
                            if (type == Type_Friends || type == Type_Community) size = 100
                            var index = 0
                            for (item in data)
                            {
                                if (index++ < size) addData.add(item)
                            }
                        }
                    }

                    // An update keeps the row id and refreshes writeTime, so the row moves to the
                    // back of the eviction order.
                    if (!tableId.isBlank())
                    {
                        writableDatabase.execSQL("update listCache set data = ?, writeTime = ? where id = ?", arrayOf(addData.toJson(), Date().time, tableId))
                    }
                    else
                    {
                        if (type == Type_Friends)
                        {
                            // With 65 friends rows, the one with the smallest writeTime is deleted
                            // before the insert, leaving 65 after it.
                            if (count > 64) writableDatabase.execSQL("delete from listCache where id in (select id from listCache where type = ? order by writeTime ASC limit 1)", arrayOf(type))
                        }
                        else
                        {
                            if (count > 1024) writableDatabase.execSQL("delete from listCache where id in (select id from listCache where type != ? order by writeTime ASC limit 1)", arrayOf(Type_Friends))
                        }

                        // Values are positional, so they must match the table's column order: row
                        // id, user, cache id, type, data, Code, writeTime.
                        writableDatabase.execSQL("insert into listCache values(?,?,?,?,?,?,?)",
                            arrayOf(Utils.newGuid(), userId, id, type, addData.toJson(), Code, Date().time))
                    }
                }
                catch (e: Exception)
                {
                    // Failures are only printed; no retry or callback follows.
                    e.printStackTrace()
                }
            }

        }.start()
    }

    // Inline and reified so that Array<T>::class.java resolves to the caller's element type for
    // gson.
    inline fun <reified T> getData(type: String, id: String = "", crossinline callback: (List<T>) -> Unit)
    {
        Task<List<T>?>().start(object : Task.OnListener<List<T>?>
        {
            override fun onThread(): List<T>?
            {
                // Rows whose code differs from Code are not matched, so data stored under another
                // format version is skipped.
                val rawQuery =
                    App.SQLiteHelper.getReadableDatabase().rawQuery("select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(AppInfo.userId.toString(), id, type, Code))

                var content = ""
                if (rawQuery != null)
                {
                    if (rawQuery.moveToNext())
                    {
                        content = rawQuery.getString(rawQuery.getColumnIndex("data"))
                    }
                    rawQuery.close()
                }

                // Any parse failure yields an empty list instead of throwing.
                return try
                {
                    gson.fromJson(content, Array<T>::class.java).toMutableList()
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                    ArrayList()
                }
            }

            override fun onMain(result: List<T>?)
            {
                // Runs on the main thread with the list built in onThread.
                callback(result ?: throw NullPointerException())
            }
        })
    }
}
