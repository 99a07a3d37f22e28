/*
 * Drives the picture screens under Robolectric against a fake media store. Before each test,
 * media() registers a content provider for the media authority and seeds image and video rows.
 * Each test then hands an intent to Host.start, acts on the views and reads the activity's result
 * intent, toasts or dialogs. The seeding must happen before any picker starts, and close() shuts
 * the activities after each test. The camera tests add camera infos to ShadowCamera, and the photo
 * test also installs a YUV-to-JPEG shadow so that a preview frame can be encoded.
 */
package com.brivira.menpaier

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.view.MotionEvent
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import creation.utils.toMD5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import picture.data.ImageInfo
import picture.view.PictureActivity
import picture.view.PictureCropActivity
import picture.view.PictureVideoActivity
import java.awt.image.BufferedImage
import java.io.File
import java.io.OutputStream
import javax.imageio.ImageIO
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** The picture module: picker, preview, crop and video, on files in the phone's media store. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PictureTest {
    /** The phone's media store: rows put in by the test, answered for the image and video tables. */
    class Media : ContentProvider() {
        /**
         * Reports successful creation; the provider holds no state of its own, since all rows live
         * in the shared companion list.
         */
        override fun onCreate() = true
        /**
         * Answers from the rows whose "table" entry equals the full query URI, which keeps image
         * and video rows apart; selection, arguments and sort order are ignored, so rows come back
         * in insertion order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Each cell takes the row's value for that projection column, or null when the row
            // never had that key; e.g. asking the images URI for DATA and DURATION gives three
            // rows, each with a path and a null duration.
            rows.filter { it["table"] == uri.toString() }.forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Stores every inserted pair plus a "table" entry holding the URI; because "table" is
            // added last, it wins over any inserted key of that name.
            rows += values!!.keySet().associateWith { values.get(it) } + ("table" to uri.toString())
            // Returns the table URI itself rather than a URI for the new row.
            return uri
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * The rows sit in the companion object so they outlive whichever provider instance
             * answers; media() clears them before each test, otherwise earlier rows would add to
             * the grid counts.
             */
            val rows = mutableListOf<Map<String, Any?>>()
        }
    }

    /**
     * Evaluated on every access; the !! fails the test if the app has no external files directory.
     */
    private val root get() = Host.app().getExternalFilesDir(null)!!

    /**
     * Writes a 40 by 30 PNG of one colour under root, creating parent folders such as DCIM/Camera
     * first; PNG is lossless, so the quality of 100 has no effect.
     */
    private fun png(path: String, color: Int = Color.RED): File = File(root, path).also { file ->
        file.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun image(path: String, date: Long) = png(path).also {
        // The row carries the file path, its byte length and one date used for both the modified
        // and added times.
        Host.app().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, it.path); put(MediaStore.Images.Media.SIZE, it.length())
            put(MediaStore.Images.Media.DATE_MODIFIED, date); put(MediaStore.Images.Media.DATE_ADDED, date)
        })
    }

    private fun video(path: String, date: Long, duration: Long) = File(root, path).also {
        it.parentFile.mkdirs()
        // The file holds just the bytes 0 to 63, not a playable stream; the tests only copy it or
        // list its row.
        it.writeBytes(ByteArray(64) { i -> i.toByte() })
        Host.app().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.DATA, it.path); put(MediaStore.Video.Media.SIZE, it.length())
            // Duration is in milliseconds, which is what the picker's length check is tested
            // against.
            put(MediaStore.Video.Media.DURATION, duration); put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.DATE_MODIFIED, date); put(MediaStore.Video.Media.DATE_ADDED, date)
        })
    }

    @After
    fun close() = Host.closeAll()

    @Before
    fun media() {
        // The application is obtained before the provider is built and before files are written
        // under its external directory.
        Host.app()
        Media.rows.clear()
        // Registers Media for the media-store authority, so content-resolver queries on the image
        // and video URIs reach the seeded rows.
        Robolectric.buildContentProvider(Media::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        // Three pictures over two folders: a (date 100) and b (300) in DCIM/Camera, and c (200) in
        // Screenshots.
        image("DCIM/Camera/a.png", 100)
        image("DCIM/Camera/b.png", 300)
        image("Screenshots/c.png", 200)
        // Two videos in DCIM/Camera: v lasts 10 000 ms, and long lasts 5 × 60 000 = 300 000 ms,
        // five minutes, which the refusal test expects the picker to reject.
        video("DCIM/Camera/v.mp4", 400, 10_000)
        video("DCIM/Camera/long.mp4", 50, 5 * 60_000)
    }

    private fun picker(vararg extras: Pair<String, Any>): PictureActivity {
        val intent = Intent(Host.app(), PictureActivity::class.java)
        // Booleans and Ints keep their types as extras; every other value, such as a hint text, is
        // put as its toString() string.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Host.start(intent) as PictureActivity
    }

    private fun grid(a: Activity) = a.findViewById<RecyclerView>(R.id.rv_image)

    /** The grid cell of the file with that name. */
    private fun cell(a: Activity, name: String): View {
        val rv = grid(a)
        // Looks the name up in the adapter's info list; a missing name gives index -1, and the !!
        // below then fails.
        val i = ((rv as creation.widget.RecyclerView).innerAdapter as picture.adapter.ImageItemAdapter).infoList.value!!.indexOfFirst { it.name == name }
        // Scrolling and idling first ensures a view holder is bound at that position before it is
        // looked up.
        rv.scrollToPosition(i)
        Host.idle()
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun check(a: Activity, name: String): Boolean {
        // Returns the box's state after the click has been handled: false means the picker refused
        // the pick, which the tests pair with the latest toast.
        val box = cell(a, name).findViewById<CheckBox>(R.id.checkv)
        box.performClick()
        Host.idle()
        return box.isChecked
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        Host.idle()
    }

    private fun result(a: Activity): List<ImageInfo> {
        // Passes only when the activity is finishing with RESULT_OK; each call reads the "data"
        // list afresh from the same result intent.
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        return shadowOf(a).resultIntent.getParcelableArrayListExtra<ImageInfo>("data")!!
    }

    private fun confirm(button: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Either of the two labels picks the positive button; any other label, such as the cancel
        // text in the network test, picks the negative one.
        dialog.getButton(if (button == "保存" || button == "播放") AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        Host.idle()
    }

    @Test
    fun pickPicturesAndAVideoAcrossFolders() {
        val a = picker("videoMode" to true, "maxSize" to 3)
        // Video mode lists all five seeded files.
        assertTrue(Host.waitFor { grid(a).adapter!!.itemCount == 5 })
        assertTrue(Host.screen(a).contains("视频和图片"))
        assertTrue(check(a, "v.mp4"))
        assertTrue(check(a, "a.png"))
        assertTrue(Host.screen(a).contains("确定(2/3)"))
        // the folder chooser: Screenshots holds one picture
        click(a, R.id.cl_bottom)
        val folders = a.findViewById<RecyclerView>(R.id.rv_directory)
        // The chooser lists three entries for the two seeded folders.
        assertEquals(3, folders.adapter!!.itemCount)
        // Only child views currently attached are searched, and the first whose label mentions
        // Screenshots is tapped.
        val names = (0 until folders.childCount).map { folders.getChildAt(it) }
        names.first { it.findViewById<android.widget.TextView>(R.id.textv).text.contains("Screenshots") }.performClick()
        assertTrue(Host.waitFor { grid(a).adapter!!.itemCount == 1 })
        // Picks made in another folder persist, so the result lists all three in the order they
        // were checked, the video first.
        assertTrue(check(a, "c.png"))
        click(a, R.id.textv_submit)
        assertEquals(listOf("v.mp4", "a.png", "c.png"), result(a).map { it.name })
        assertTrue(result(a)[0].isVideo)
    }

    @Test
    fun pickerRefusesLongVideosAndPicksOverTheMaximum() {
        var a = picker("videoMode" to true, "maxSize" to 2)
        assertTrue(Host.waitFor { grid(a).adapter!!.itemCount == 5 })
        // long.mp4, at 300 000 ms, is refused with a duration toast.
        assertFalse(check(a, "long.mp4"))
        assertEquals("最多只能选择4分钟以下时长的视频", ShadowToast.getTextOfLatestToast())
        assertTrue(check(a, "a.png"))
        assertTrue(check(a, "b.png"))
        // With maxSize 2, a third pick is refused once a and b are held.
        assertFalse(check(a, "c.png"))
        assertEquals("最多只能选择2张图片或视频", ShadowToast.getTextOfLatestToast())
        // one video or pictures, not both
        a = picker("videoMode" to true, "singleVideoMode" to true, "maxSize" to 2, "maxVideoTime" to 0, "maxVideoTimeHint" to "视频不能超过%time")
        assertTrue(Host.waitFor { grid(a).adapter!!.itemCount == 5 })
        assertTrue(check(a, "a.png"))
        assertFalse(check(a, "v.mp4"))
        assertEquals("最多只能选择2张图片或1个视频", ShadowToast.getTextOfLatestToast())
        // pictures only
        a = picker("maxSize" to 9)
        // Without videoMode, only the three pictures are listed.
        assertTrue(Host.waitFor { grid(a).adapter!!.itemCount == 3 })
        assertTrue(Host.screen(a).contains("图片"))
    }

    @Test
    fun previewPagerChecksAndSubmits() {
        val a = picker("maxSize" to 9)
        assertTrue(Host.waitFor { grid(a).adapter!!.itemCount == 3 })
        // The expected pages fit newest-first order by date: b (300), c (200), a (100), so c opens
        // as page 2 of 3 and page 0 is b.
        cell(a, "c.png").findViewById<View>(R.id.imgv).performClick()
        Host.idle()
        assertTrue(Host.screen(a).contains("2/3"))
        click(a, R.id.textv_check)
        // Either denominator is accepted: the maximum of 9 or the three files shown.
        assertTrue(Host.screen(a).contains("确定(1/9)") || Host.screen(a).contains("确定(1/3)"))
        a.findViewById<android.support.v4.view.ViewPager>(R.id.vp_image).currentItem = 0
        Host.idle()
        assertTrue(Host.screen(a).contains("1/3"))
        // Checks b on page 0; going back returns to the grid with two of three checked.
        click(a, R.id.textv_check)
        a.onBackPressed()
        Host.idle()
        assertTrue(Host.screen(a).contains("确定(2/3)"))
        click(a, R.id.textv_submit)
        // The result follows the order of checking: c, then b.
        assertEquals(listOf("c.png", "b.png"), result(a).map { it.name })
    }

    @Test
    fun previewImagesAndSaveOneToThePhone() {
        val one = png("view/one.png", Color.BLUE)
        val two = png("view/two.png", Color.GREEN)
        val data = arrayListOf(one, two).map { ImageInfo(it.name, "view", it.path, it.parent, "", 0, 0, false, true) }
        val a = Host.start(Intent(Host.app(), PictureActivity::class.java).putExtra("previewMode", true)
            .putParcelableArrayListExtra("data", ArrayList(data)).putExtra("previewPath", two.path)) as PictureActivity
        assertTrue(Host.screen(a).contains("2/2"))
        // Waits until the fragment for the second file has created its image view, which the long
        // click needs.
        val page = Host.waitFor { a.supportFragmentManager.fragments.any { it is picture.view.ImageFragment && it.url == two.path && it.imgv != null } }
        assertTrue(page)
        val fragment = a.supportFragmentManager.fragments.filterIsInstance<picture.view.ImageFragment>().first { it.url == two.path }
        fragment.imgv!!.performLongClick()
        Host.idle()
        confirm("保存")
        // The name is built from the MD5 of the source path under the public Pictures directory,
        // e.g. IMG_ followed by that hash and .jpg.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_${two.path.toMD5()}.jpg")
        assertTrue(Host.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("图片已保至") == true })
        // Byte-for-byte equal to the PNG source, so the save is expected to copy the file, not
        // re-encode it, despite the .jpg name.
        assertTrue(saved.readBytes().contentEquals(two.readBytes()))
        a.onBackPressed()
        // Going back in preview mode finishes with the list as it was passed in.
        assertEquals(listOf("one.png", "two.png"), result(a).map { it.name })
    }

    @Test
    fun cameraSwitchesRecordsRetakesAndConfirmsAVideo() {
        // Adds camera 0 facing back and camera 1 facing front, so the switch has a second camera
        // to open.
        for (facing in 0..1) ShadowCamera.addCameraInfo(facing, Camera.CameraInfo().also { it.facing = facing })
        val a = Host.start(Intent(Host.app(), picture.view.PictureCameraActivity::class.java).putExtra("recorder", true)) as picture.view.PictureCameraActivity
        val cv = a.findViewById<creation.widget.CameraView>(R.id.cv)
        assertTrue(Host.waitFor { cv.camera != null })
        val back = cv.camera
        click(a, R.id.v_switch_camera)
        // The switch must open a new camera object rather than keep the back one.
        assertTrue(cv.camera != null && cv.camera !== back)
        // each release shows the video once
        var shown = 0
        // observeForever needs no lifecycle owner and counts every true emission, which proves
        // each recording shows its video exactly once.
        a.vm.showVideo.observeForever { if (it == true) shown++ }
        // hold the button 1.3 s (recording starts after 250 ms); the recorder's output stands in the video path.
        // Frames wait meanwhile: under Robolectric an animator ends at its first frame.
        fun record() {
            val main = a.findViewById<View>(R.id.v_main_0)
            ShadowChoreographer.setPaused(true)
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            // Advances the paused main looper clock by 250 ms, enough for recording to start,
            // which sets the video path read next.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            // These 256 bytes are later checked as the confirmed file's length.
            File(a.vm.videoPath.value!!).writeBytes(ByteArray(256) { it.toByte() })
            // Robolectric's media player shadow only accepts data sources that have media info
            // registered; this one reports 1300 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.vm.videoPath.value), ShadowMediaPlayer.MediaInfo(1300, 0))
            // A real-time wait matching the 1300 ms duration registered above.
            Thread.sleep(1300)
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
            ShadowChoreographer.setPaused(false)
            // the frame held meanwhile (and the messages queued behind it) runs
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // the recorded video is shown for retake / confirm
            assertTrue(a.vm.showYesOrNo.value!! && a.vm.showVideo.value!!)
        }
        record()
        assertEquals(1, shown)
        // Retake hides the yes/no buttons and the video and brings back camera switching.
        click(a, R.id.imgv_no)
        assertFalse(a.vm.showYesOrNo.value!! || a.vm.showVideo.value!!)
        assertTrue(a.vm.showSwitchCamera.value!!)
        record()
        assertEquals(2, shown)
        click(a, R.id.imgv_yes)
        assertTrue(Host.waitFor { a.isFinishing })
        val data = shadowOf(a).resultIntent
        // The 256 bytes are those written in record(), so the returned path is the recorded file.
        assertTrue(data.getBooleanExtra("isVideo", false) && File(data.getStringExtra("path")!!).length() == 256L)
    }

    /** The phone's JPEG encoder for camera frames (NV21), which Robolectric's legacy graphics leaves out. */
    @Implements(YuvImage::class)
    class JpegEncoder {
        /**
         * Robolectric injects the YuvImage being encoded, giving access to its data and size.
         */
        @field:RealObject
        private lateinit var image: YuvImage

        @Implementation
        fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
            // NV21 layout: a full-size luma plane of width × height bytes, then interleaved V,U
            // pairs at half resolution each way, one pair per 2 × 2 block.
            val yuv = image.yuvData
            val w = image.width
            val rgb = BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_INT_RGB)
            // Truncates toward zero, then clamps to one byte channel.
            fun c(n: Double) = n.toInt().coerceIn(0, 255)
            for (y in 0 until rectangle.height()) for (x in 0 until rectangle.width()) {
                val px = rectangle.left + x
                val py = rectangle.top + y
                val l = yuv[py * w + px].toInt() and 0xff
                // Skips the luma plane, takes chroma row py/2 and rounds px down to even; e.g. for
                // width 4, height 2 and pixel (3,1), luma is at 1×4+3 = 7 and chroma at 8+0×4+2 =
                // 10, with V at 10 and U at 11.
                val uv = w * image.height + py / 2 * w + (px and 1.inv())
                val v = (yuv[uv].toInt() and 0xff) - 128
                val u = (yuv[uv + 1].toInt() and 0xff) - 128
                // Full-range BT.601 conversion; with every byte at 100, as in the photo test, l =
                // 100 and u = v = −28, giving R 60, G 129 and B 50.
                rgb.setRGB(x, y, (c(l + 1.402 * v) shl 16) or (c(l - 0.344 * u - 0.714 * v) shl 8) or c(l + 1.772 * u))
            }
            // Returns whether ImageIO found a writer for the JPEG.
            return ImageIO.write(rgb, "jpg", stream)
        }
    }

    @Test
    @Config(shadows = [JpegEncoder::class])
    fun cameraTakesAPhotoOnATap() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val a = Host.start(Intent(Host.app(), picture.view.PictureCameraActivity::class.java)) as picture.view.PictureCameraActivity
        val cv = a.findViewById<creation.widget.CameraView>(R.id.cv)
        assertTrue(Host.waitFor { cv.camera != null })
        val main = a.findViewById<View>(R.id.v_main_0)
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // the next frame of the preview is the photo
        val size = cv.camera!!.parameters.previewSize
        // A preview frame of width × height × 3 / 2 bytes, the NV21 size, with every byte set to
        // 100; it is delivered between down and up and becomes the photo.
        shadowOf(cv.camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2) { 100 })
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(Host.waitFor { a.vm.showImage.value!! && a.vm.showYesOrNo.value!! })
        click(a, R.id.imgv_yes)
        assertTrue(Host.waitFor { a.isFinishing })
        val data = shadowOf(a).resultIntent
        // The photo result is flagged isJpg and points to a non-empty file.
        assertTrue(data.getBooleanExtra("isJpg", false) && File(data.getStringExtra("path")!!).length() > 0)
    }

    @Test
    fun cropWritesTheCropToItsOutPath() {
        val source = png("crop/in.png")
        val out = File(root, "crop/out.jpg")
        // Crops with a square aspect of 1 and a title that must appear on screen.
        val a = Host.start(Intent(Host.app(), PictureCropActivity::class.java).putExtra("path", source.path)
            .putExtra("outPath", out.path).putExtra("title", "裁剪头像").putExtra("aspect", 1f))
        assertTrue(Host.screen(a).contains("裁剪头像"))
        val imgv = a.findViewById<com.alexvasilkov.gestures.views.GestureImageView>(R.id.imgv)
        // The test waits for the image to be loaded before it submits the crop.
        assertTrue(Host.waitFor { imgv.drawable != null })
        click(a, R.id.textv_submit)
        assertTrue(Host.waitFor { a.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(out.length() > 0)
    }

    @Test
    fun playAVideoAndSaveIt() {
        val file = video("movies/clip.mp4", 1, 1000)
        // "save" enables the long-click save dialog checked below.
        val a = Host.start(Intent(Host.app(), PictureVideoActivity::class.java).putExtra("url", file.path).putExtra("save", true))
        a.findViewById<View>(R.id.playerv).performLongClick()
        Host.idle()
        assertEquals("视频保存至手机?", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        confirm("保存")
        // Saved under public Pictures as VIDEO_ plus the path's MD5 and .mp4, with bytes equal to
        // the source.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VIDEO_${file.path.toMD5()}.mp4")
        assertTrue(Host.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("视频已保至") == true })
        assertTrue(saved.readBytes().contentEquals(file.readBytes()))
    }

    @Test
    fun aRemoteVideoAsksBeforeUsingMobileDataOnly() {
        val connectivity = shadowOf(Host.app().getSystemService(ConnectivityManager::class.java))
        // Sets the active network, then broadcasts the connectivity change and idles, so the
        // player can react to it.
        fun network(info: NetworkInfo?) {
            connectivity.setActiveNetworkInfo(info)
            Host.app().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            Host.idle()
        }
        fun open() = Host.start(Intent(Host.app(), PictureVideoActivity::class.java).putExtra("url", "http://localhost:1/clip.mp4"))
        // A connected mobile network (subtype 0, available).
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        val a = open()
        assertEquals("使用移动网络播放?", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        // Cancelling the mobile-data prompt closes the player.
        confirm("取消")
        assertTrue(a.isFinishing)
        // offline: no longer on mobile data
        network(null)
        open()
        // isShowing is false whether no dialog opened at all or the latest dialog is still the
        // cancelled prompt from above.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
