/*
 * Stores per-user post drafts in the waitSendPosts SQLite table and turns a draft back into media
 * lists and editor text. Writes and deletes go through one single-thread executor under a shared
 * lock, so they apply in the order they were called. getData reads on a Task worker instead and
 * passes its result to the callback from onMain. Every row id is the caller's id with the current
 * user id appended, so the same id stays separate for each user.
 */
package com.brivira.menpaier.data

import android.os.Parcelable
import android.widget.EditText
import com.brivira.menpaier.app.App
import com.brivira.menpaier.utils.Expression
import creation.utils.Task
import creation.utils.gson
import kotlinx.android.parcel.Parcelize
import picture.data.ImageInfo
import java.util.Date
import java.util.concurrent.Executors

/*
* 待发布的帖子的数据
* */
@Parcelize
data class WaitSendPostsData(
    var content: String, var img: String, var video: String, var at: String
) : Parcelable {

    /*
    * 判断对象的各项内容是否都不为空
    * */
    fun isNotBlank() =
        content.isNotBlank() && img.isNotBlank() && video.isNotBlank() && at.isNotBlank()

    /*
    * 添加一个数据
    * id - 对应的待发布的类型的 id
    * */
    fun addData(id: String) {
        // Sends this object's current fields to the companion addData; a blank id makes that call
        // do nothing.
        addData(id, content, img, video, at)
    }

    /*
   * 返回一个 图片详情的数据的集合
   * */
    fun imageInfoList(): ArrayList<ImageInfo> {
        val arrayList = ArrayList<ImageInfo>()
        if (img.isNotBlank()) {
            // img and video each hold a JSON array of strings, and each string goes into the third
            // ImageInfo argument. Images come first, then videos: img ["a","b"] with video ["c"]
            // gives three entries, and only the last has isVideo true.
            val array = gson.fromJson(img, Array<String>::class.java)
            for (i in array) {
                arrayList.add(
                    ImageInfo("", "", i, "", "", 0, 0, isVideo = false, isChecked = true)
                )
            }
        }
        if (video.isNotBlank()) {
            val array = gson.fromJson(video, Array<String>::class.java)
            for (i in array) {
                arrayList.add(
                    ImageInfo("", "", i, "", "", 0, 0, isVideo = true, isChecked = true)
                )
            }
        }
        return arrayList
    }

    /*
    * 将内容绑定到 EditText 容器中
    * et 可以为空，为空时不做处理
    * */
    fun bindContent(et: EditText?, textSize: Int) {
        if (et != null) {
            val content1 = Expression.getCharSequence(et.context, content, textSize)
            et.setText(content1)
        }
        // Moves the cursor to the end of the new text. A null et is skipped by the safe call.
        et?.setSelection(et.text.length)
    }

    /*
    * 将内容适配成简短的绑定到 EditText 容器中
    * et 可以为空，为空时不做处理
    * */
    fun bindContentMini(et: EditText?, textSize: Int) {
        // Only one prefix is ever added, and images win. A draft with both img and video set shows
        // 【图片】 before the content.
        if (img.isNotBlank()) {
            if (et != null) {
                val content1 = Expression.getCharSequence(et.context, "【图片】$content", textSize)
                et.setText(content1)
            }
            et?.setSelection(et.text.length)
        } else if (video.isNotBlank()) {
            if (et != null) {
                val content1 = Expression.getCharSequence(et.context, "【视频】$content", textSize)
                et.setText(content1)
            }
            et?.setSelection(et.text.length)
        } else {
            if (et != null) {
                val content1 = Expression.getCharSequence(et.context, content, textSize)
                et.setText(content1)
            }
            et?.setSelection(et.text.length)
        }
    }

    companion object {
        /**
         * The addData and deleteData tasks both lock on this constant.
         */
        private const val lock = "WaitSendPostsDataAddLock"

        /*
        * 单线程执行，写入与删除按调用顺序依次进行
        * */
        private val dbExecutor = Executors.newSingleThreadExecutor()

        /*
        * 添加一个数据(最多 512 条数据)
        * id - 对应的待发布的类型的 id
        * */
        fun addData(
            id: String,
            content: String/*内容*/,
            img: String/*图片信息*/,
            video: String/*视频信息*/,
            at: String/*@信息*/
        ) {
            // A blank id returns before anything is queued, so no row is touched.
            if (id.isBlank()) {
                return
            }
            dbExecutor.execute {
                // Serialises the lookup, delete, count and insert; tasks run in call order on one
                // worker thread.
                synchronized(lock) {
                    // The id is built inside the task, so AppInfo.userId is read when the task
                    // runs, not when addData is called. For example, id "12" with userId "u7"
                    // gives "12by_u7".
                    val realId = "${id}by_${AppInfo.userId}"
                    var id0 = ""
                    val rawQuery = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from waitSendPosts where id = ?", arrayOf(realId)
                    )
                    rawQuery?.let {
                        // Only the first matching row is read, and only to learn whether a draft
                        // exists.
                        while (rawQuery.moveToNext()) {
                            id0 = rawQuery.getString(rawQuery.getColumnIndex("id"))
                            break
                        }
                        rawQuery.close()
                    }

                    //如果有，那就移除之前的
                    if (id0.isNotBlank()) {
                        // The old row is removed before the content check. Saving a draft whose
                        // content, img and video are all blank therefore just deletes it; an at
                        // value alone is not kept.
                        App.SQLiteHelper.writableDatabase.execSQL(
                            "delete from waitSendPosts where id = ?", arrayOf(realId)
                        )
                    }

                    //只有真正有内容才写入
                    if (content.isNotBlank() || img.isNotBlank() || video.isNotBlank()) {
                        var count = 0L
                        val cursor = App.SQLiteHelper.readableDatabase.rawQuery(
                            "select count(*) from waitSendPosts", null
                        )
                        cursor?.let { cursor ->
                            cursor.moveToFirst()
                            // The count is taken after the delete above, so replacing an existing
                            // draft does not count that draft twice.
                            count = cursor.getLong(0)
                            cursor.close()
                        }

                        val db = App.SQLiteHelper.writableDatabase
                        // The oldest row by writeTime is removed when the count reaches 512, so an
                        // insert into a full table of 512 rows still leaves 512.
                        if (count >= 512) {//达到 512，那就删掉最早的一条
                            db.execSQL("delete from waitSendPosts where id in (select id from waitSendPosts order by writeTime ASC limit 1)")
                        }
                        // The values are positional: id, content, img, video, at, then the write
                        // time in milliseconds. They must match the table's column order.
                        db.execSQL(
                            "insert into waitSendPosts values(?,?,?,?,?,?)",
                            arrayOf(realId, content, img, video, at, Date().time)
                        )
                    }
                }
            }

        }

        /*删除待发布帖子*/
        fun deleteData(id: String) {
            // Runs on the same worker as addData, after any earlier pending write.
            val realId = "${id}by_${AppInfo.userId}"
            // The id is built here at call time, unlike in addData where it is built when the task
            // runs.
            dbExecutor.execute {
                synchronized(lock) {
                    App.SQLiteHelper.writableDatabase.execSQL(
                        "delete from waitSendPosts where id = ?", arrayOf(realId)
                    )
                }
            }
        }

        /*
        * 获取待发布的数据
        * */
        fun getData(id: String, callback: (WaitSendPostsData?) -> Unit) {
            // The read does not go through dbExecutor. It can therefore run before a pending
            // addData or deleteData and return the older state.
            Task<WaitSendPostsData>().start(object : Task.OnListener<WaitSendPostsData> {
                override fun onThread(): WaitSendPostsData? {
                    val realId = "${id}by_${AppInfo.userId}"
                    var data: WaitSendPostsData? = null
                    val rawQuery = App.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from waitSendPosts where id = ?", arrayOf(realId)
                    )
                    rawQuery?.let {
                        while (rawQuery.moveToNext()) {
                            val content = rawQuery.getString(rawQuery.getColumnIndex("content"))
                            val img = rawQuery.getString(rawQuery.getColumnIndex("img"))
                            val video = rawQuery.getString(rawQuery.getColumnIndex("video"))
                            val at = rawQuery.getString(rawQuery.getColumnIndex("at"))
                            // The first matching row is used. If no row matches, data stays null
                            // and the callback receives null.
                            data = WaitSendPostsData(content, img, video, at)
                            break
                        }
                        rawQuery.close()
                    }
                    return data
                }

                override fun onMain(result: WaitSendPostsData?) {
                    callback(result)
                }

            })

        }
    }
}
