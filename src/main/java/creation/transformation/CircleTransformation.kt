package creation.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Crops the centre of the source into a circle the size of the target and frames it with a white
 * ring border px wide. E.g. a 300x300 target with border 15 gives a 270 px picture in a 15 px ring.
 */
class CircleTransformation(val border: Int) : BitmapTransformation() {

    companion object {
        private var id = "creation.transformation.CircleTransformation"
        private val idByteArray = id.toByteArray(Key.CHARSET)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = Math.min(outWidth, outHeight)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val radius = size / 2f
        val inner = Math.max(radius - border, 0f)

        // The source is scaled so that its shorter side fills the inner circle, then centred.
        val scale = inner * 2 / Math.min(toTransform.width, toTransform.height)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(radius - toTransform.width * scale / 2, radius - toTransform.height * scale / 2)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)

        if (border > 0) {
            val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            ringPaint.color = Color.WHITE
            canvas.drawCircle(radius, radius, radius, ringPaint)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.shader = shader
        canvas.drawCircle(radius, radius, inner, paint)
        canvas.setBitmap(null)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleTransformation && other.border == border
    }

    override fun hashCode(): Int {
        return id.hashCode() * 31 + border
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idByteArray)
        messageDigest.update(ByteBuffer.allocate(4).putInt(border).array())
    }

}
