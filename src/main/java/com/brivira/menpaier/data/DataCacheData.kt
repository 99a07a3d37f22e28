/*
 * Stores and reads JSON text in a SQLite table named dataCache, where each row is keyed by user,
 * type and cacheId and obtained through App.SQLiteHelper. Inserts, updates and deletes each run on
 * a new thread, inside a lock on this object so they cannot interleave with each other. Reads are
 * not taken under that lock. A row is only returned when its code column equals Code.
 */
package com.brivira.menpaier.data

import com.brivira.menpaier.app.App
import creation.utils.Task
import creation.utils.Utils
import creation.utils.gson
import creation.utils.toJson
import java.util.Date

object DataCacheData {
    //缓存记录的code，查询时需匹配
    const val Code = "20190604"

    const val Type_Community = "Type_Community"
    const val Type_Community_Notice = "Type_Community_Notice"
    const val Type_House_Notice = "Type_House_Notice"

    /**
     * 删除数据
     * @param type 类型
     * @param id   Id
     */
    fun deleteData(type: String, id: String = "") {
        // The filter has no userId, so matching rows of every user are removed; the caller returns
        // before the delete runs.
        Thread {
            synchronized(DataCacheData) {
                App.SQLiteHelper.writableDatabase.execSQL(
                    "delete from dataCache where type = ? and cacheId = ?",
                    arrayOf(type, id)
                )
            }
        }.start()
    }

    /**
     * 添加数据
     * @param type 类型
     * @param data String
     * @param id   Id
     */
    private fun addDataText(type: String, data: String, id: String = "") {
        // A blank id stores nothing at all, so addData called with the default id has no effect.
        if (id.isBlank()) return
        Thread {
            synchronized(DataCacheData) {
                val userId = AppInfo.userId.toString()
                var c = 0L
                // Counts rows of this type across all users; the count is only used for the size
                // limit on insert.
                val cursor = App.SQLiteHelper.readableDatabase.rawQuery(
                    "select count(*) from dataCache where type = ?",
                    arrayOf(type)
                )
                if (cursor != null) {
                    cursor.moveToFirst()
                    c = cursor.getLong(0)
                    cursor.close()
                }

                //先查询是否存在
                var id1 = ""
                // Looks for this user's existing row with the same cacheId and type, whatever its
                // code; a match turns the write into an update.
                val cursor1 =
                    App.SQLiteHelper.readableDatabase.rawQuery("select * from dataCache where userId = ? and cacheId = ? and type = ?",
                        arrayOf(userId, id, type))
                cursor1?.let {
                    if (it.moveToNext()) {
                        id1 = it.getString(it.getColumnIndex("id"))
                    }
                    it.close()
                }

                App.SQLiteHelper.writableDatabase.also {
                    // The update keeps the row's guid and code, replacing only data and writeTime.
                    if (id1.isNotBlank()) {
                        it.execSQL(
                            "update dataCache set data = ?, writeTime = ? where id = ?",
                            arrayOf(data, Date().time, id1)
                        )
                    } else {
                        // Trimming happens only on insert and removes the single oldest row of
                        // this type by writeTime, from any user. With 1025 rows, one is deleted
                        // and one is added, so the total stays at 1025.
                        if (c > 1024) {//防止数据过大，删除缓存
                            it.execSQL(
                                "delete from dataCache where id in (select id from dataCache where type = ? order by writeTime ASC limit 1)",
                                arrayOf(type)
                            )
                        }
                        // The insert is positional, so the values must follow the table's column
                        // order: guid, userId, cacheId, type, data, Code, time.
                        it.execSQL(
                            "insert into dataCache values(?,?,?,?,?,?,?)",
                            arrayOf(
                                Utils.newGuid(),
                                userId,
                                id,
                                type,
                                data,
                                Code,
                                Date().time
                            )
                        )
                    }
                }
            }
        }.start()
    }

    /**
     * 添加数据
     * @param type 类型
     * @param data Object
     * @param id   Id
     */
    fun addData(type: String, data: Any, id: String = "") {
        // The object is serialized with toJson first, and the same blank-id rule applies.
        addDataText(type, data.toJson(), id)
    }

    /**
     * 获取数据
     * @param type 类型
     * @param id   Id
     */
    private inline fun <reified T : Any> getData(type: String, id: String = ""): T? {
        // Runs synchronously on the caller's thread. If no row matches, data stays empty and the
        // result is null; parse errors also give null.
        var data = ""
        val cursor = App.SQLiteHelper.readableDatabase.rawQuery(
            "select * from dataCache where userId = ? and cacheId = ? and type = ? and code =?",
            arrayOf(AppInfo.userId.toString(), id, type, Code)
        )
        // Only the first matching row is used.
        if (cursor.moveToNext()) {
            data = cursor.getString(cursor.getColumnIndex("data"))
        }
        cursor.close()
        return try {
            gson.fromJson(data, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取数据 异步 ,原始数据
     * @param type 类型
     * @param id   Id
     */
    fun getDataText(type: String, callback: (String) -> Unit, id: String = "") {
        Task<String>().start(object : Task.OnListener<String> {
            override fun onThread(): String? {
                // Stays empty when no row matches, so the callback receives an empty string, not
                // null.
                var data = ""
                val cursor = App.SQLiteHelper.readableDatabase.rawQuery(
                    "select * from dataCache where userId = ? and cacheId = ? and type = ? and code =?",
                    arrayOf(AppInfo.userId.toString(), id, type, Code)
                )
                cursor?.let {
                    if (it.moveToNext()) {
                        data = it.getString(it.getColumnIndex("data"))
                    }
                    it.close()
                }
                return data
            }

            override fun onMain(result: String?) {
                callback(result!!)
            }
        })
    }

    /**
     * 获取数据 异步  转bean
     * @param type 类型
     * @param id   Id
     */
    private inline fun <reified T : Any> getData(
        type: String,
        noinline callback: (T?) -> Unit,
        id: String = ""
    ) {
        // Parsing happens inside the callback, after Task has delivered the text; a failed parse
        // passes null.
        getDataText(type, {
            try {
                callback(gson.fromJson(it, T::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                callback(null)
            }
        }, id)
    }
}
