/*
 * Holds the posts for one conversation, selected by the source, target house, target member and
 * community code given to init, and keeps that list in step with the server, a local list cache
 * and posts pushed in from elsewhere. Each list change (a loaded page, the cached first page, an
 * added post, a deleted post) copies postsList and edits the copy on a worker thread under the
 * ViewModel's monitor. It then diffs the copy against the old list, swaps it in, writes the cache,
 * and hands the list and diff to the caller on the main thread. The send methods upload any media
 * to object storage first, then call the API, and on success pass the new post to ChatData,
 * ChatOutData, MessageData and the "Posts" event.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.support.v7.util.DiffUtil
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.brivira.menpaier.BuildConfig
import com.brivira.menpaier.data.AccId
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.BaseData
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.ChatData
import com.brivira.menpaier.data.ChatOutData
import com.brivira.menpaier.data.ListCacheData
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.data.PostsListCallback
import com.brivira.menpaier.data.makeBottomTime
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.utils.Compress
import com.brivira.menpaier.utils.OSS
import creation.app.App
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.SimpleTask
import creation.utils.Task
import creation.utils.Utils
import creation.utils.add
import creation.utils.getExternalAppCacheDirectory
import creation.utils.gson
import creation.utils.liveData
import creation.utils.toJson
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.update
import retrofit2.Call
import java.io.File
import com.brivira.menpaier.app.App as MainApp

class ChatViewModel : ViewModel() {

    /**
     * One fixed file in the app's external cache directory; every recording reuses it, and
     * sendAudio uploads whatever is there when it is called.
     */
    val AudioPath = getExternalAppCacheDirectory(App.context) + File.separator + "audio.amr"

    /**
     * The page request in flight; loadData cancels it before starting another.
     */
    private var loadCall: Call<BaseData<BaseListData<Posts>>>? = null
    /**
     * Token for the latest loadData call, set from the clock; callbacks compare their captured
     * copy against it and drop themselves if a newer load has started.
     */
    private var loadId = 0L
    /**
     * Load state driven by loadData and the delete path: 1 before a load with nothing shown, 3
     * when the resulting list is empty, 4 after a failed first page with no cache shown, 0
     * otherwise.
     */
    val loadType: MutableLiveData<Int> = liveData(0)
    /**
     * Filled from the page response's otherInfo on each accepted load.
     */
    val voice = liveData(false)
    val video = liveData(false)

    /**
     * Shared list the adapter mirrors; worker-thread edits and cache() lock on this ViewModel, so
     * they never interleave.
     */
    val postsList = ArrayList<Posts>()
    var source = ""
    var toHouseId = AppInfo.userHouseId
    var toMemberId = 0L
    var communityCode = ""
    /**
     * Overwritten with the server's page number after each accepted network page, and reset to 1
     * when the cached first page is shown.
     */
    var pageNumber = 1L
    /**
     * Only set by init for sources "1" and "4"; other sources leave the current value in place.
     */
    var message = ""
    /**
     * Identifies this conversation in the list cache, for example source "4", toHouseId 10,
     * toMemberId 0, communityCode "c1" gives "4-10-0-c1"; the same id is used to write in cache()
     * and to read in loadData.
     */
    private fun getCacheId() = "$source-${toHouseId}-${toMemberId}-${communityCode}"

    /**
     * Decides whether an incoming post belongs to this conversation; a post from a different
     * source is always rejected. For "2" and "3", since && binds tighter than ||, it matches when
     * the post is from the user's house and addressed to the user's house or to toHouseId, or when
     * the post comes from toHouseId. Unknown sources never match.
     */
    private fun matchedChat(posts: Posts) =
        if (posts.source != source) false
        else when (source) {
            "1" -> posts.houseId == AppInfo.userHouseId
            "2", "3" -> (posts.toHouseId == AppInfo.userHouseId || posts.toHouseId == toHouseId) && posts.houseId == AppInfo.userHouseId || posts.houseId == toHouseId
            "4" -> posts.communityCode == communityCode
            else -> false
        }

    /**
     * Must run before loading or sending, because every request and the cache id read these
     * fields.
     */
    fun init(
        source: String,
        toHouseId: Long,
        toMemberId: Long,
        communityCode: String
    ) {
        this.source = source
        this.toHouseId = toHouseId
        this.toMemberId = toMemberId
        this.communityCode = communityCode

        when (source) {
            "1" -> message = "邀请家人一起聊天吧"
            "4" -> message = "开始与邻居们互动吧"
        }
    }

    /**
     * Sends the id list as JSON; on failure only a toast is shown and result is never invoked.
     */
    fun getAccId(idList: List<Long>, result: (List<AccId>) -> Unit) {
        APIService.create().houseMemberIdListToAccIdList(idList.toJson()).enqueue(
            this,
            object : APICallback<List<AccId>>() {
                override fun onSuccess(code: String, data: List<AccId>, msg: String) {
                    result(data)
                }

                override fun onError(code: String, msg: String) {
                    msg.toast()
                }
            })
    }

    /**
     * Posts that fail matchedChat are dropped with no callback. The state goes to 0 at once, since
     * the list will hold at least this post.
     */
    fun addPosts(posts: Posts, result: (list: ArrayList<Posts>, diffResult: DiffUtil.DiffResult?) -> Unit) {
        //过滤数据
        if (!matchedChat(posts)) return

        loadType.update(0)

        val list = ArrayList<Posts>()
        var diffResult: DiffUtil.DiffResult? = null
        // The copy, diff and swap run on the worker thread; result then receives the new list and
        // the diff on the main thread.
        SimpleTask().start(object : SimpleTask.OnListener {
            override fun onThread() {
                // The qualified this is needed: inside the listener object a bare this would lock
                // the listener, not the monitor cache() uses.
                synchronized(this@ChatViewModel) {
                    list.addAll(postsList)
                    // postsId is passed to the add helper as the key.
                    list.add(posts) { it.postsId }
                    list.makeBottomTime()
                    val callback = PostsListCallback()
                    // The diff must be computed while postsList still holds the old contents, so
                    // clear and addAll come after calculateDiff; doing them first would diff the
                    // new list against itself.
                    callback.oldList = postsList
                    callback.newList = list
                    // The true argument asks DiffUtil to detect moved items as well as inserts and
                    // removals.
                    diffResult = DiffUtil.calculateDiff(callback, true)
                    postsList.clear()
                    postsList.addAll(list)
                }

                // Runs after the lock is released; cache() takes the same lock itself.
                cache()
            }

            override fun onMain() {
                result(list, diffResult)
            }
        })
    }

    /**
     * Removes the first post with this id. When no post matches, postsList is left as it was and
     * result is not called.
     */
    fun deletePosts(postsId: Long, result: (list: ArrayList<Posts>, diffResult: DiffUtil.DiffResult?) -> Unit) {
        val list = ArrayList<Posts>()
        var diffResult: DiffUtil.DiffResult? = null
        SimpleTask().start(object : SimpleTask.OnListener {
            override fun onThread() {
                synchronized(this@ChatViewModel) {
                    list.addAll(postsList)
                    // Linear scan; -1 means not found.
                    var index = -1
                    for (i in 0 until list.size) {
                        if (list[i].postsId == postsId) {
                            index = i
                            break
                        }
                    }

                    if (index != -1) {
                        list.removeAt(index)
                        list.makeBottomTime()
                        val callback = PostsListCallback()
                        callback.oldList = postsList
                        callback.newList = list
                        diffResult = DiffUtil.calculateDiff(callback, true)
                        postsList.clear()
                        postsList.addAll(list)
                    }
                }

                // Runs even when nothing was removed, rewriting the unchanged list to the cache.
                cache()
            }

            override fun onMain() {
                // A non-null diff means a post was removed, which is the only case the caller
                // hears about.
                if (diffResult != null) {
                    result(list, diffResult)
                    // Deleting the last post moves the state to 3.
                    if (list.isEmpty()) loadType.update(3)
                }
            }
        })
    }

    /**
     * Merges a page into postsList and delivers the merged list with its diff; shared by the
     * cached first page and the network pages.
     */
    private fun loadData(
        firstPage: Boolean,
        newList: List<Posts>,
        result: (list: ArrayList<Posts>, diffResult: DiffUtil.DiffResult?) -> Unit
    ) {
        val list = ArrayList<Posts>()
        var diffResult: DiffUtil.DiffResult? = null
        SimpleTask().start(object : SimpleTask.OnListener {
            override fun onThread() {
                synchronized(this@ChatViewModel) {
                    // The first page replaces the whole list, so posts that are not in it
                    // disappear.
                    if (firstPage) list.addAll(newList)
                    else {
                        list.addAll(postsList)
                        // Later pages hold older posts and go on top. Inserting from the last
                        // element to the first at index 0 keeps the page's order: with postsList
                        // [C, D] and page [A, B], B is inserted first giving [B, C, D], then A
                        // giving [A, B, C, D].
                        for (i in newList.size - 1 downTo 0) {
                            list.add(0, newList[i]) { it.postsId }
                        }
                    }
                    list.makeBottomTime()
                    val callback = PostsListCallback()
                    callback.oldList = postsList
                    callback.newList = list
                    diffResult = DiffUtil.calculateDiff(callback, true)
                    postsList.clear()
                    postsList.addAll(list)
                }

                cache()
            }

            override fun onMain() {
                result(list, diffResult)
            }
        })
    }

    /**
     * Public page load. loadMoreComplete receives whether this was the first page, whether it
     * succeeded, whether more pages remain, and the merged list with its diff.
     */
    fun loadData(
        pageNumber: Long,
        loadMoreComplete: (
            firstPage: Boolean,
            isSuccess: Boolean,
            hasMore: Boolean,
            list: ArrayList<Posts>,
            diffResult: DiffUtil.DiffResult?
        ) -> Unit
    ) {
        // With no current house the call returns without invoking loadMoreComplete.
        if (AppInfo.currentHouse.value == null) return

        // Any page number of 1 or below counts as the first page.
        val firstPage = pageNumber <= 1
        loadCall?.cancel()
        // The new token makes callbacks from earlier loads, both cache and network, ignore their
        // results.
        loadId = System.currentTimeMillis()
        // Local copy captured by the callbacks, so each one can compare its own token with the
        // field.
        val loadId = loadId
        // Set once the cached first page has been shown; onError reads it to keep that cached list
        // on screen.
        var loadCache = false

        // Only when nothing is shown yet; with posts on screen a reload keeps the current state.
        if (postsList.isEmpty()) loadType.update(1)

        // Deferred so that the first page can show the cache first and start the request only
        // afterwards.
        val load = {
            loadCall = APIService.create().postsGetPage(
                source,
                toHouseId,
                toMemberId,
                communityCode,
                pageNumber,
                BuildConfig.Config_PageSize
            )

            loadCall?.enqueue(this, object : APICallback<BaseListData<Posts>>() {
                override fun onSuccess(code: String, result: BaseListData<Posts>, msg: String) {
                    loadData(firstPage, result.list) { list, diffResult ->
                        if (loadId == this@ChatViewModel.loadId) {
                            // Reached only when this load is still the latest; stale replies still
                            // merge into postsList but are not reported.
                            this@ChatViewModel.pageNumber = result.pageNumber
                            loadMoreComplete(
                                firstPage,
                                true,
                                result.pageNumber < result.totalPage,
                                list,
                                diffResult
                            )

                            // voice and video are only updated when the response carries
                            // otherInfo.
                            result.otherInfo?.let {
                                voice.update(it.voice)
                                video.update(it.video)
                            }

                            if (list.isEmpty()) this@ChatViewModel.loadType.update(3)
                            else this@ChatViewModel.loadType.update(0)
                        }
                    }
                }

                // Every failure reports isSuccess false with hasMore true, an empty list and no
                // diff.
                override fun onError(code: String, msg: String) {
                    if (loadId == this@ChatViewModel.loadId) {
                        msg.toast()
                        // A failed first page clears the list and sets state 4 only if the cache
                        // was not shown; otherwise the cached posts stay on screen.
                        if (firstPage && !loadCache) {
                            synchronized(this@ChatViewModel) { postsList.clear() }
                            loadType.update(4)
                        }
                        loadMoreComplete(firstPage, false, true, ArrayList(), null)
                    }
                }
            })
        }

        // Later pages skip the cache and go straight to the network.
        if (firstPage) {
            // Show the cached first page before requesting it from the server
            val cacheId = getCacheId()
            Task<List<Posts>>().start(object : Task.OnListener<List<Posts>> {
                override fun onThread(): List<Posts>? {
                    // Reads the cached row for this user, cache id and type; only the first
                    // matching row is used.
                    val cursor = MainApp.SQLiteHelper.readableDatabase.rawQuery(
                        "select * from listCache where userId = ? and cacheId = ? and type = ? and code =?",
                        arrayOf(
                            AppInfo.userId.toString(),
                            cacheId,
                            "Type_Posts",
                            "20190522"
                        )
                    )

                    var data = ""
                    cursor?.let {
                        if (cursor.moveToNext()) {
                            data = cursor.getString(cursor.getColumnIndex("data"))
                        }
                        cursor.close()
                    }

                    // A stored value that fails to parse yields an empty list, which falls through
                    // to the network load.
                    return try {
                        gson.fromJson(data, Array<Posts>::class.java).toMutableList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        arrayListOf()
                    }
                }

                override fun onMain(cached: List<Posts>?) {
                    // onThread always returns a list here, so the !! relies on that.
                    if (!cached!!.isEmpty()) {
                        loadCache = true
                        // The cached posts go through the same merge; the callback reports hasMore
                        // false, since the real paging comes from the network reply.
                        loadData(firstPage, cached) { list, diffResult ->
                            if (loadId == this@ChatViewModel.loadId) {
                                this@ChatViewModel.pageNumber = 1
                                loadMoreComplete(firstPage, true, false, list, diffResult)
                                if (list.isEmpty()) loadType.update(3)
                                else loadType.update(0)
                            }
                            // The network request starts only after the cached list has been
                            // merged, and it starts even when this load has been superseded.
                            load()
                        }
                    } else load()
                }
            })
        } else load()
    }

    /**
     * Deletes on the server first; local stores and listeners change only on success, so a failed
     * delete only shows a toast.
     */
    fun deletePosts(info: Posts) {
        APIService.create().postsDelete(info.postsId).enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, data: Null, msg: String) {
                // Other screens listening for this event can drop the post, including this
                // ViewModel's list if it is wired to the event.
                EventBus.send("Delete_Posts", info.postsId)
                ChatData.deletePosts(info)
                ChatOutData.deletePosts(info)

                // Uses the post's own source, not this ViewModel's, to choose the MessageData
                // type; other sources remove nothing there.
                when (info.source) {
                    "1" -> MessageData.removePosts(info.postsId, MessageData.type_In)
                    "2" -> MessageData.removePosts(info.postsId, MessageData.type_Out)
                    "3" -> MessageData.removePosts(info.postsId, MessageData.type_Chat)
                    "4" -> MessageData.removePosts(info.postsId, MessageData.type_Community)
                }
            }

            override fun onError(code: String, msg: String) {
                msg.toast()
            }
        })
    }

    /**
     * Compresses the chosen images, reads each one's size, uploads them all, then creates one post
     * per image in a single API call; complete reports the overall outcome.
     */
    fun sendImage(pathArray: ArrayList<String>, complete: (isSuccess: Boolean) -> Unit) {

        val images = ArrayList<HashMap<String, Any>>()

        Task<ArrayList<String>>().start(object : Task.OnListener<ArrayList<String>> {
            override fun onThread(): ArrayList<String>? {
                val dir = getExternalAppCacheDirectory(App.context) + File.separator + "sendPosts"
                // The working directory is emptied before each send, so files from a previous send
                // never get uploaded.
                Utils.deleteFiles(dir)
                Utils.mkdir(dir)
                val paths = ArrayList<String>()
                // Output names are 1.jpg up to n.jpg, in the same order as pathArray.
                for (i in 1..pathArray.size) {
                    paths.add(dir + File.separator + i + ".jpg")
                }

                // Compresses each input into the output path at the same index.
                Compress.image(pathArray.toTypedArray(), paths.toTypedArray())

                paths.forEach {
                    // Decoding with inJustDecodeBounds only fills outWidth and outHeight, without
                    // loading pixels.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    options.inSampleSize = 1
                    BitmapFactory.decodeFile(it, options)

                    val map = HashMap<String, Any>()
                    map["width"] = options.outWidth
                    map["height"] = options.outHeight
                    images.add(map)
                }

                return paths
            }

            override fun onMain(result: ArrayList<String>?) {
                if (result == null) {
                    "发送失败，尝试重新发送".toast()
                    complete(false)
                } else {

                    // images and result share the same order, so index i - 1 pairs each compressed
                    // file with its size map.
                    val paths = ArrayList<String>()
                    for (i in 1..result.size) {
                        // The storage key hashes a sum, not a concatenation: with i 2, userId 7
                        // and a clock of 1000 the hashed text is "1009".
                        images[i - 1]["path"] =
                                "temp/" +
                                        ((i.toLong() + AppInfo.userId + System.currentTimeMillis()).toString()).toMD5() +
                                        ".jpg"
                        paths.add(images[i - 1]["path"].toString())
                    }

                    // Uploads each local path to the storage key at the same index.
                    OSS.uploadList(result, paths, object : OSS.OnListListener {
                        override fun onStart(task: OSSAsyncTask<PutObjectResult>) {

                        }

                        override fun onSuccess() {
                            // The size maps, each now holding width, height and path, are sent as
                            // one JSON array.
                            APIService.create().postsBatchSendImage(
                                source,
                                "image",
                                "",
                                toHouseId,
                                toMemberId,
                                communityCode,
                                images.toJson()
                            ).enqueue(this@ChatViewModel, object : APICallback<ArrayList<Posts>>() {
                                override fun onSuccess(code: String, data: ArrayList<Posts>, msg: String) {
                                    // complete runs before the stores and listeners are updated.
                                    complete(true)
                                    val houseId = AppInfo.userHouseId
                                    data.forEach {
                                        ChatData.addData(houseId, it)
                                        ChatOutData.addData(houseId, "0", it.toHouse, it)
                                        // Each returned post is recorded under the user's house
                                        // for the type that matches this conversation's source;
                                        // other sources skip MessageData.
                                        when (source) {
                                            "1" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_In, it.toJson(), false)
                                            "2" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Out, it.toJson(), false)
                                            "3" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Chat, it.toJson(), false)
                                            "4" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Community, it.toJson(), false)
                                        }
                                        // The second element is always true for posts sent from
                                        // here.
                                        EventBus.send("Posts", arrayOf(it, true))
                                    }
                                }

                                override fun onError(code: String, msg: String) {
                                    complete(false)
                                    msg.toast()
                                }
                            })
                        }

                        override fun onError() {
                            "发送失败，尝试重新发送".toast()
                            complete(false)
                        }

                        // Returning false from every onCancel here.
                        override fun onCancel(): Boolean {
                            return false
                        }
                    })
                }
            }
        })
    }

    /**
     * Sends whatever was recorded to AudioPath, so the recording must be finished before this
     * call. size and recorderTime go to the API unchanged, and width and height are sent as 0.
     */
    fun sendAudio(recorderTime: Long, size: Long, complete: (isSuccess: Boolean) -> Unit) {

        // Storage key from the hash of userId plus the current milliseconds.
        val ossPath =
            "temp/" + ((AppInfo.userId + System.currentTimeMillis()).toString()).toMD5() + ".amr"
        OSS.uploadList(arrayListOf(AudioPath), arrayListOf(ossPath), object : OSS.OnListListener {
            override fun onStart(task: OSSAsyncTask<PutObjectResult>) {

            }

            override fun onSuccess() {
                // Same post-send fan-out as sendText, after the upload finishes.
                APIService.create().postsSend(
                    source,
                    "audio",
                    ossPath,
                    toHouseId,
                    toMemberId,
                    communityCode,
                    size,
                    0,
                    0,
                    recorderTime
                ).enqueue(this@ChatViewModel, object : APICallback<Posts>() {
                    override fun onSuccess(code: String, data: Posts, msg: String) {
                        complete(true)
                        val houseId = AppInfo.userHouseId
                        ChatData.addData(houseId, data)
                        ChatOutData.addData(houseId, "0", data.toHouse, data)
                        when (source) {
                            "1" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_In, data.toJson(), false)
                            "2" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Out, data.toJson(), false)
                            "3" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Chat, data.toJson(), false)
                            "4" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Community, data.toJson(), false)
                        }

                        EventBus.send("Posts", arrayOf(data, true))
                    }

                    override fun onError(code: String, msg: String) {
                        complete(false)
                        msg.toast()
                    }
                })
            }

            override fun onError() {
                "发送失败，尝试重新发送".toast()
                complete(false)
            }

            override fun onCancel(): Boolean {
                return false
            }
        })
    }

    fun sendVideo(path: String, complete: (isSuccess: Boolean) -> Unit) {
        // Filled on the worker thread from the compressed file's metadata and read later in onMain
        // for the API call; they stay 0 if compression returns null.
        var width = 0L
        var height = 0L
        var size = 0L

        Task<String>().start(object : Task.OnListener<String> {
            override fun onThread(): String? {
                // A null from compression skips the metadata read, and onMain reports failure.
                val compressed = Compress.video(path)
                if (compressed != null) {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(compressed)
                    val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    // With a rotation of 90 or 270 the stored width and height are swapped, so the size
                    // sent matches how the video is displayed.
                    if (rotation.toInt() == 90 || rotation.toInt() == 270) {
                        height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toLong()
                        width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toLong()
                    } else {
                        width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toLong()
                        height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toLong()
                    }
                    retriever.release()

                    // Size of the compressed file, which is the file uploaded.
                    size = Utils.getFilesSize(compressed)
                }

                return compressed
            }

            override fun onMain(result: String?) {
                if (result == null) {
                    "发送失败，尝试重新发送".toast()
                    complete(false)
                } else {
                    val ossPath =
                        "temp/" + ((AppInfo.userId + System.currentTimeMillis()).toString()).toMD5() + ".mp4"
                    // Uploads the compressed file, not the original path.
                    OSS.uploadList(arrayListOf(result), arrayListOf(ossPath), object : OSS.OnListListener {
                        override fun onStart(task: OSSAsyncTask<PutObjectResult>) {

                        }

                        override fun onSuccess() {
                            // Width and height go in display orientation, as computed on the
                            // worker thread; the duration argument is 0.
                            APIService.create().postsSend(
                                source,
                                "video",
                                ossPath,
                                toHouseId,
                                toMemberId,
                                communityCode,
                                size,
                                width,
                                height,
                                0
                            ).enqueue(this@ChatViewModel, object : APICallback<Posts>() {
                                override fun onSuccess(code: String, data: Posts, msg: String) {
                                    complete(true)
                                    val houseId = AppInfo.userHouseId
                                    ChatData.addData(houseId, data)
                                    ChatOutData.addData(houseId, "0", data.toHouse, data)
                                    when (source) {
                                        "1" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_In, data.toJson(), false)
                                        "2" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Out, data.toJson(), false)
                                        "3" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Chat, data.toJson(), false)
                                        "4" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Community, data.toJson(), false)
                                    }
                                    EventBus.send("Posts", arrayOf(data, true))
                                }

                                override fun onError(code: String, msg: String) {
                                    complete(false)
                                    msg.toast()
                                }
                            })
                        }

                        override fun onError() {
                            "发送失败，尝试重新发送".toast()
                            complete(false)
                        }

                        override fun onCancel(): Boolean {
                            return false
                        }
                    })
                }
            }
        })
    }

    /**
     * Plain text needs no upload; the text itself goes where the media sends pass the storage key,
     * and size, width, height and duration are 0.
     */
    fun sendText(text: String, complete: (isSuccess: Boolean) -> Unit) {
        APIService.create().postsSend(
            source,
            "text",
            text,
            toHouseId,
            toMemberId,
            communityCode,
            0,
            0,
            0,
            0
        ).enqueue(this, object : APICallback<Posts>() {
            // The new post is not merged into postsList here; it reaches the list only through
            // addPosts, for example via the "Posts" event.
            override fun onSuccess(code: String, data: Posts, msg: String) {
                complete(true)
                val houseId = AppInfo.userHouseId
                ChatData.addData(houseId, data)
                ChatOutData.addData(houseId, "0", data.toHouse, data)
                // Same source-to-type mapping as the other sends; sources other than "1" to "4"
                // skip MessageData.
                when (source) {
                    "1" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_In, data.toJson(), false)
                    "2" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Out, data.toJson(), false)
                    "3" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Chat, data.toJson(), false)
                    "4" -> MessageData.addMessage(AppInfo.userHouseId, MessageData.type_Community, data.toJson(), false)
                }
                EventBus.send("Posts", arrayOf(data, true))
            }

            override fun onError(code: String, msg: String) {
                complete(false)
                msg.toast()
            }
        })
    }

    /**
     * Saves the whole current list under this conversation's cache id, so the next first-page load
     * can show it.
     */
    private fun cache() {
        // Locks the same monitor as the worker-thread edits, so the list cannot change while it is
        // being saved.
        synchronized(this) {
            ListCacheData.addData("Type_Posts", postsList, getCacheId())
        }
    }
}
