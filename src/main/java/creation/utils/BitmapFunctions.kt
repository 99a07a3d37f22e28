package creation.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.media.ExifInterface
import android.text.style.ImageSpan

import java.io.File
import java.io.FileOutputStream

/**
 * Plain-call forms of the extensions in BitmapUtils.kt, and the image compression used before
 * uploads.
 */
object BitmapUtils {

    // The longer side of a compressed image, in px.
    private const val MAX_SIDE = 1920
    private const val QUALITY = 80

    /**
     * Re-encodes the image at srcPath as a JPEG at dstPath (the same path may be given), scaled down
     * so that its longer side is at most 1920 px and turned upright by its EXIF orientation.
     * Transparent parts become white. A GIF, or a file that can't be decoded, is copied unchanged.
     */
    fun compress(srcPath: String, dstPath: String) {
        val src = File(srcPath)
        val dst = File(dstPath)
        dst.parentFile?.mkdirs()

        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcPath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || bounds.outMimeType == "image/gif") {
            copy(src, dst)
            return
        }

        // Power-of-two decoding first, then an exact scale to the limit.
        var sample = 1
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        var bitmap = BitmapFactory.decodeFile(srcPath, options)
        if (bitmap == null) {
            copy(src, dst)
            return
        }

        val matrix = Matrix()
        val longer = Math.max(bitmap.width, bitmap.height)
        if (longer > MAX_SIDE) {
            val scale = MAX_SIDE / longer.toFloat()
            matrix.postScale(scale, scale)
        }
        val degrees = exifDegrees(srcPath)
        if (degrees != 0) {
            matrix.postRotate(degrees.toFloat())
        }
        if (!matrix.isIdentity) {
            val transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (transformed != bitmap) {
                bitmap.recycle()
                bitmap = transformed
            }
        }
        if (bitmap.hasAlpha()) {
            val opaque = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(opaque)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            bitmap.recycle()
            bitmap = opaque
        }

        FileOutputStream(dst).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it)
            it.flush()
        }
        bitmap.recycle()
    }

    private fun exifDegrees(path: String): Int {
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    private fun copy(src: File, dst: File) {
        if (src.absolutePath != dst.absolutePath) {
            src.copyTo(dst, true)
        }
    }
}

fun yuvToBitmap(data: ByteArray, camera: Camera, rect: Rect? = null): Bitmap? = data.yuvToBitmap(camera, rect)

fun writeFile(bitmap: Bitmap, path: String) = bitmap.writeFile(path)

fun centerAlignImageSpan(drawable: Drawable): ImageSpan = drawable.centerAlignImageSpan()
