/*
 * Holds the state of a media picker screen as LiveData fields, plus the rules that change it.
 * loadImage scans images, and mp4 videos in video mode, on a background Task and groups them by
 * directory. On the main thread it swaps them into imageInfoList and directoryInfoList, keeping
 * earlier checked flags. The directoryPath observer in init picks which directory's items go to
 * imageInfoShowList. checked enforces the duration, count and single-video limits, and
 * updateStatus recomputes titles and button states. The preview methods fill imageInfoPreviewList,
 * and submit writes the selection into data.
 */
package picture.model

import android.arch.lifecycle.MutableLiveData

import creation.app.App
import creation.app.ViewModel
import creation.utils.Task
import creation.utils.data
import creation.utils.getImagePath
import creation.utils.getVideoPath
import creation.utils.liveData
import creation.utils.toTime
import creation.utils.toast
import creation.utils.update

import picture.data.DirectoryInfo
import picture.data.ImageInfo

class PictureViewModel: ViewModel() {
    /**
     * Set true while loadImage runs and false once its main-thread step finishes.
     */
    val lock = liveData(false)
    /**
     * Selection cap; at 1, submit takes the item at previewIndex from the shown list instead of
     * the checked list.
     */
    val maxSize = liveData(9)
    /**
     * Compared directly with ImageInfo.duration in checked, so it uses the same unit.
     */
    val maxVideoTime = liveData(240000L)
    val previewMode = liveData(false)
    /**
     * Items selected before this screen; they count toward the cap in checked and updateStatus,
     * and submit overwrites them.
     */
    val data = liveData(ArrayList<ImageInfo>())

    val videoMode = liveData(false)
    val singleVideoMode = liveData(false)

    val submit = liveData(false)

    val directoryPath = liveData("")

    val imageInfoList = liveData(ArrayList<ImageInfo>())
    val imageInfoShowList = liveData(ArrayList<ImageInfo>())
    val imageInfoPreviewList = liveData(ArrayList<ImageInfo>())
    /**
     * Plain list kept in the order items were checked; submit returns it when maxSize is above 1.
     */
    val imageInfoCheckedList = ArrayList<ImageInfo>()

    val directoryInfoList = liveData(ArrayList<DirectoryInfo>())

    val previewShow = liveData(false)
    val previewEnabled = liveData(false)

    val bottomShow = liveData(false)
    val submitShow = liveData(false)
    val submitEnabled = liveData(false)
    val submitTitle = liveData("")

    val title = liveData("")
    val directoryName = liveData("")

    val preview = liveData(false)
    val previewIndex = liveData(0)
    val previewChecked = liveData(false)

    val previewBottomShow = liveData(false)
    val previewSubmitShow = liveData(false)
    val previewSubmitEnabled = liveData(false)
    val previewSubmitTitle = liveData("")
    val previewTitle = liveData("")

    /**
     * Forces the preview bottom bar to show even in previewMode.
     */
    var previewEdit = false
    /**
     * The %time placeholder is replaced by checked with the formatted maxVideoTime.
     */
    var maxVideoTimeHint = "最多只能选择%time以下时长的视频"

    /**
     * previewMode() opens the preview at the item with this path.
     */
    var previewPath = ""

    private fun getImage(): ArrayList<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        getImagePath(App.context, true).forEach {
            // Images get an empty string, zero duration and isVideo false; zero duration is what
            // exempts them from the video length check.
            list += ImageInfo(it.name, it.directoryName, it.path, it.directoryPath, "", 0L, it.date, false, false)
        }
        return list
    }

    private fun getVideo(): ArrayList<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        getVideoPath(App.context, true).forEach {
            // Only this MIME type is kept; other videos are dropped.
            if (it.type == "video/mp4") {
                list += ImageInfo(it.name, it.directoryName, it.path, it.directoryPath, "", it.duration, it.date, true, false)
            }
        }
        return list
    }

    init {
        directoryPath.observeForever {
            // An empty path matches the all-items entry that loadImage puts first, since that
            // entry's directoryPath is "".
            it ?: return@observeForever
            var exist = false
            directoryInfoList.data().forEach { directory ->
                directory.isChecked = false
                if (directory.directoryPath == it) {
                    directory.isChecked = true
                    directoryName.value = directory.directoryName
                    imageInfoShowList.value = directory.imageInfoList
                    exist = true
                }
            }

            // With no match, the first entry is shown but stays unchecked, because every flag was
            // cleared above.
            if (!exist && directoryInfoList.data().isNotEmpty()) {
                val first = directoryInfoList.data()[0]
                directoryName.value = first.directoryName
                imageInfoShowList.value = first.imageInfoList
            }

            directoryInfoList.update()
            updateStatus()
        }
    }

    fun updateStatus() {
        title.value = if (videoMode.data()) "视频和图片" else "图片"

        submitShow.value = maxSize.data() > 1
        bottomShow.value = imageInfoList.data().isNotEmpty()
        previewShow.value = maxSize.data() > 1

        // One-based position, e.g. index 0 of 5 items gives "1/5".
        previewTitle.value = "${previewIndex.data() + 1}/${imageInfoPreviewList.data().size}"
        previewSubmitShow.value = !previewMode.data()
        // && binds first, so this is previewEdit || (!previewMode && maxSize > 1).
        previewBottomShow.value = previewEdit || !previewMode.data() && maxSize.data() > 1

        // Guards against an empty or shorter preview list, where indexing would throw.
        if (previewIndex.data() < imageInfoPreviewList.data().size) {
            previewChecked.value = imageInfoPreviewList.data()[previewIndex.data()].isChecked
        }

        var chose = 0
        var enabled = false
        imageInfoList.data().forEach {
            if (it.isChecked) {
                chose += 1
                enabled = true
            }
        }

        previewEnabled.value = enabled

        if (!enabled) {
            submitTitle.value = "确定"
            submitEnabled.value = false
            previewSubmitTitle.value = "确定"
            // Nothing is checked here, so chose is 0 and the button is enabled only in single-pick
            // mode.
            previewSubmitEnabled.value = if (maxSize.data() <= 1) true else chose != 0
        } else {
            // Remaining room is min(maxSize, item count) minus items already checked in data. For
            // example, maxSize 9, 20 items and 2 in data give 7, so 3 chosen reads (3/7).
            val m = if (maxSize.data() > imageInfoList.data().size) imageInfoList.data().size else maxSize.data()
            var total = 0
            data.data().forEach {
                if (it.isChecked) {
                    total += 1
                }
            }
            val max = m - total

            submitTitle.value = "确定($chose/${max})"
            submitEnabled.value = true
            // The preview count is further capped by the preview list size, e.g. (3/4) when only 4
            // items are previewed.
            previewSubmitTitle.value = "确定($chose/${if (max > imageInfoPreviewList.data().size) imageInfoPreviewList.data().size else max})"
            previewSubmitEnabled.value = true
        }
    }

    fun loadImage() {
        Task<Any>().start(object : Task.OnListener<Any>{
            override fun onThread(): Any? {
                lock.update(true)

                val image = getImage()
                val directory = ArrayList<DirectoryInfo>()
                if (videoMode.data()) {
                    // Videos go in front of the images, so each directory's list keeps this scan
                    // order; only the combined list is sorted below.
                    image.addAll(0, getVideo())
                }

                image.forEach {
                    var directoryInfo: DirectoryInfo? = null
                    // Linear search by path; a directory is created only when none matches, so
                    // each path appears once.
                    directory.forEach { item ->
                        if (it.directoryPath == item.directoryPath) {
                            directoryInfo = item
                        }
                    }

                    if (directoryInfo == null) {
                        directoryInfo = DirectoryInfo(it.directoryName, it.directoryPath, ArrayList(), false)
                        directory.add(directoryInfo!!)
                    }

                    directoryInfo?.imageInfoList?.add(it)
                }

                // Newest first
                if (image.size > 1) {
                    // inv() turns a larger date into a smaller key, so ascending order is newest
                    // first; e.g. dates 5 and 9 give keys -6 and -10, putting 9 first.
                    image.sortBy { it.date.inv() }
                }

                // The lists on show are refilled on the main thread, where they are read.
                return Pair(image, directory)
            }

            override fun onMain(result: Any?) {
                val (image, directory) = result as Pair<ArrayList<ImageInfo>, ArrayList<DirectoryInfo>>
                // Checked flags carry over by path, so a reload keeps the user's selection for
                // files that still exist.
                imageInfoList.data().forEach { old ->
                    image.forEach {
                        if (it.path == old.path) {
                            it.isChecked = old.isChecked
                        }
                    }
                }
                // Cleared and refilled rather than replaced, so the all-items entry added below,
                // which shares this same list object, sees the new contents.
                imageInfoList.data().clear()
                imageInfoList.data().addAll(image)

                directoryInfoList.data().forEach { old ->
                    directory.forEach{
                        if(it.directoryPath == old.directoryPath) {
                            it.isChecked = old.isChecked
                        }
                    }
                }
                directoryInfoList.data().clear()
                directoryInfoList.data().addAll(directory)
                // The entry is named by the current title, has an empty path and holds the whole
                // sorted list.
                directoryInfoList.data().add(0, DirectoryInfo(title.data(), "", imageInfoList.data(), false))
                // If update() re-emits directoryPath, the init observer reselects the current
                // directory against the new entries and calls updateStatus.
                directoryPath.update()
                lock.update(false)
            }
        })
    }

    fun checked(info: ImageInfo, isChecked: Boolean): Boolean {
        // Only non-zero durations are checked, so images always pass; a rejected item is forced
        // unchecked.
        if (videoMode.data() && info.duration != 0L && info.duration > maxVideoTime.data()) {
            info.isChecked = false
            val time = toTime(maxVideoTime.data()).split(":")
            // The first field of toTime's output selects the hint form: both fields, the first
            // alone when the second is 0, or the second alone when the first is 0.
            if (time[0].toInt() > 0) {
                if (time[1].toInt() == 0) {
                    toast(maxVideoTimeHint.replace("%time", "${time[0].toInt()}分钟"))
                } else {
                    toast(maxVideoTimeHint.replace("%time", "${time[0].toInt()}分${time[1].toInt()}秒"))
                }
            } else {
                toast(maxVideoTimeHint.replace("%time", "${time[1].toInt()}秒"))
            }
            return false
        }


        // Counts checked items here and in data; unchecking an item is never refused by the cap
        // below.
        var total = 0
        var hasVideo = false

        imageInfoList.data().forEach {
            if (it.isChecked) {
                total += 1
                if (it.isVideo) {
                    hasVideo = true
                }
            }
        }

        data.data().forEach {
            if (it.isChecked) {
                total += 1
                if (it.isVideo) {
                    hasVideo = true
                }
            }
        }

        // In single-video mode a video excludes everything else; e.g. with one image checked,
        // checking a video gives total 1 and is refused.
        if (videoMode.data() && singleVideoMode.data()) {
            if (hasVideo && isChecked) {
                info.isChecked = false
                toast("最多只能选择${maxSize.data()}张图片或1个视频")
                return false
            } else if (total > 0 && info.isVideo && isChecked) {
                info.isChecked = false
                toast("最多只能选择${maxSize.data()}张图片或1个视频")
                return false
            }
        }

        // With maxSize 9 and 9 already checked, a tenth check is refused.
        if (isChecked && total >= maxSize.data()) {
            info.isChecked = false
            if (videoMode.data()) {
                if (singleVideoMode.data()) {
                    toast("最多只能选择${maxSize.data()}张图片或1个视频")
                } else {
                    toast("最多只能选择${maxSize.data()}张图片或视频")
                }
            } else {
                toast("最多只能选择${maxSize.data()}张图片")
            }
            return false
        }

        info.isChecked = isChecked
        if (isChecked) {
            imageInfoCheckedList += info
        } else {
            // Removes the first equal element, if present.
            imageInfoCheckedList -= info
        }
        updateStatus()
        return true
    }

    fun checked(isChecked: Boolean): Boolean {
        // previewIndex must be within imageInfoPreviewList, or this lookup throws.
        val info = imageInfoPreviewList.data()[previewIndex.data()]
        return checked(info, isChecked)
    }

    fun previewMode() {
        // Appends without clearing, and sets neither preview nor status.
        imageInfoPreviewList.data().addAll(data.data())
        previewIndex.value = 0
        imageInfoPreviewList.data().forEachIndexed { index, e ->
            if(e.path == previewPath) {
                previewIndex.value = index
            }
        }
    }

    fun preview(index: Int) {
        imageInfoPreviewList.data().clear()
        // Copied in order so that index means the same position in both lists.
        imageInfoShowList.data().forEach { imageInfoPreviewList.data().add(it) }
        previewIndex.value = index
        preview.value = true
    }

    fun previewChecked() {
        imageInfoPreviewList.data().clear()
        // Only checked items are previewed, in imageInfoList order, which is newest first.
        imageInfoList.data().forEach {
            if (it.isChecked) {
                imageInfoPreviewList.data().add(it)
            }
        }
        previewIndex.value = 0
        preview.value = true
    }

    fun previewIndex(index: Int) {
        previewIndex.value = index
        updateStatus()
    }

    fun submit() {
        data.data().clear()
        if (maxSize.data() == 1) {
            (0 until imageInfoShowList.data().size).forEach {
                if (it == previewIndex.data()) {
                    data.data() += imageInfoShowList.data()[it]
                }
            }
        } else {
            data.data().addAll(imageInfoCheckedList)
        }

        submit.value = true
    }

    fun getPreviewInfo(): ArrayList<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        // Returns the checked items of the current preview list in preview order.
        imageInfoPreviewList.data().forEach {
            if (it.isChecked) {
                list += it
            }
        }
        return list
    }
}
