/*
 * Extension functions convert camera preview bytes, Bitmaps, JPEG bytes and files into one
 * another, rotate bitmaps, and wrap a Bitmap or Drawable in a CenterAlignImageSpan. Camera frames
 * go from NV21 to JPEG to Bitmap, while Bitmaps leave as JPEG bytes that writeFile hands to
 * Utils.writeFile.
 */
package creation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.text.style.ImageSpan

import creation.text.CenterAlignImageSpan

import java.io.ByteArrayOutputStream

// Camera
/**
 * yuv数据转Bitmap
 */
@JvmOverloads
fun ByteArray.yuvToBitmap(camera: Camera, rect: Rect? = null): Bitmap? {
    // The byte array is read as one NV21 frame sized by the camera's current preview size, so its
    // length must match that size. Any failure, including reading the camera parameters, is
    // printed and yields null.
    try {
        val parameters = camera.parameters
        val size = parameters.previewSize
        val image = YuvImage(this, ImageFormat.NV21, size.width, size.height, null)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Only rect, in preview pixel coordinates, is compressed at JPEG quality 90. Without it
        // the whole frame is used, e.g. 0,0 to 640x480 for a 640x480 preview.
        image.compressToJpeg(rect
                ?: Rect(0, 0, size.width, size.height),
                90,
                byteArrayOutputStream)
        val bitmap = BitmapFactory.decodeByteArray(
                byteArrayOutputStream.toByteArray(),
                0,
                byteArrayOutputStream.size())
        byteArrayOutputStream.close()
        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

// Bitmap
fun Bitmap.toByteArray(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Quality 100 keeps the most detail, but JPEG output drops any alpha channel.
    compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    return byteArrayOutputStream.toByteArray()
}

fun Bitmap.writeFile(path: String) {
    Utils.writeFile(path, this.toByteArray())
}

fun Bitmap.centerAlignImageSpan(context: Context): ImageSpan {
    return CenterAlignImageSpan(context, this)
}

fun Bitmap.rotate(degrees: Float): Bitmap {
    val w = width
    val h = height
    val matrix = Matrix()
    matrix.setRotate(degrees)
    // createBitmap sizes the result to the rotated bounds, so rotating 100x200 by 90 degrees gives
    // 200x100; filtering smooths angles that are not right angles.
    return Bitmap.createBitmap(this, 0, 0, w, h, matrix, true)
}

// Drawable
fun Drawable.centerAlignImageSpan(): ImageSpan {
    return CenterAlignImageSpan(this)
}
