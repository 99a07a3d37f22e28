package creation.transformation

import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Scales the source so it covers the target, then keeps the top-left region. E.g. width
 * 100, height 200, source 400x800: scale 0.25, region 400x800, result 100x200.
 */
class TopTransformation(val width: Int, val height: Int) : BitmapTransformation() {

    companion object {
        private var id = "creation.transformation.TopTransformation"
        private val idByteArray = id.toByteArray(Key.CHARSET)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val scale: Float = if (width / toTransform.width.toFloat() > height / toTransform.height.toFloat()) {
            width / toTransform.width.toFloat()
        } else {
            height / toTransform.height.toFloat()
        }
        // The region is in source pixels and must lie inside the source, or createBitmap throws.
        val bitmapWidth: Int = (width / scale).toInt()
        val bitmapHeight: Int = (height / scale).toInt()
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        return Bitmap.createBitmap(toTransform, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
    }

    override fun equals(other: Any?): Boolean {
        return other is TopTransformation && other.width == width && other.height == height
    }

    /**
     * Instances are equal only when their width and height match, so the hash comes from the id,
     * the width and the height.
     */
    override fun hashCode(): Int {
        return 31 * (31 * id.hashCode() + width) + height
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idByteArray)
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array())
    }

}
