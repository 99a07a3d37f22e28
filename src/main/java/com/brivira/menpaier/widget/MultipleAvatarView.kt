/*
 * Shows up to seven images as a honeycomb of flat-topped hexagonal cells, one in the middle and
 * six around it. Each cell is an ImageView placed by translation inside this FrameLayout. loadPath
 * builds the cells and an outline overlay on its first call. It then loads each path entry into
 * the cell with the same index through the Activity's Glide, clipping it with Transformation and
 * showing a HiveDrawable placeholder while loading and for empty slots. The nested View strokes
 * the cell outlines on top using the same centre offsets, and a click on cell i passes i to the
 * listener.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import creation.app.Activity
import creation.utils.getDp
import creation.utils.intoView

import java.security.MessageDigest

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.tan

class MultipleAvatarView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * One placeholder shared by all seven cells, sized by the first loadPath call.
     */
    private var backgroundDrawable: HiveDrawable? = null
    /**
     * Receives the cell index 0..6. Only loadPath attaches click handlers, so this must be set
     * before loadPath for clicks to work.
     */
    private var listener: ((Int) -> Unit)? = null
    private var view: View? = null
    /**
     * Cells in index order: cell i shows path[i] and reports i when clicked.
     */
    private val imgvList = ArrayList<ImageView>()

    fun setSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Can be called again with a new list. size is the outer side in px. Entries past index 6 are
     * ignored, and missing ones show the placeholder.
     */
    fun loadPath(size: Int, path: List<String>) {
        val padding = max(paddingLeft, paddingRight)
        // Side of the square the honeycomb fills: size less the larger horizontal padding on both
        // sides and 2dp. Vertical padding is not used.
        val width = size - max(padding, padding) * 2 - 2.getDp()
        val side = width / 2f
        // l is half a cell's height, so three cells stacked in the middle column make 6l = width.
        // Example: width 300 gives l = 50 and sin1 ≈ 86.6, which is three quarters of a cell's
        // width, so neighbouring columns share edges.
        val l = (width / 6f)
        // horizontal distance between the centres of neighbouring columns
        val sin1 = (l / tan(Math.toRadians(30.0))).toFloat()
        // size of one hexagon cell
        val hexWidth = 2 * (l / cos(Math.toRadians(30.0)))
        val hexHeight = 2 * l
        val image_width = hexWidth.toInt()
        val image_height = hexHeight.toInt()
        // Cells are created only once, so later calls keep the size and positions from the first
        // call.
        if (imgvList.isEmpty()) {
            // one centre cell surrounded by six neighbours
            for (i in 0..6) {
                // Centre offsets from the square's centre: 0 centre, 1 above, 2 upper right, 3
                // lower right, 4 below, 5 lower left, 6 upper left. With l = 50, cell 2 sits at
                // (86.6, −50).
                val y = when (i) {
                    0 -> 0f
                    1 -> -l * 2f
                    2 -> -l
                    3 -> l
                    4 -> l * 2f
                    5 -> l
                    6 -> -l
                    else -> 0f
                }
                val x = when (i) {
                    0 -> 0f
                    1 -> 0f
                    2 -> sin1
                    3 -> sin1
                    4 -> 0f
                    5 -> -sin1
                    6 -> -sin1
                    else -> 0f
                }
                val imgv = ImageView(context)
                imgvList.add(imgv)
                addView(imgv, image_width, image_height)
                // Shifts the cell so its centre lands at (side + x, side + y). For example, cell 0
                // with width 300 moves to (92.3, 100).
                imgv.translationX = (side + x - hexWidth / 2).toFloat()
                imgv.translationY = side + y - hexHeight / 2f
            }
            requestLayout()
        }

        // The overlay is width×width and is added after the images, so its outlines draw above
        // them.
        if (view == null) {
            view = View(context)
            addView(view, width, width)
        }
        // A single-colour bitmap at cell size, which HiveDrawable clips to the hexagon.
        if (backgroundDrawable == null) {
            val bitmap = Bitmap.createBitmap(
                image_width, image_height,
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(0xFFE6E6E6L.toInt())
            backgroundDrawable = HiveDrawable(bitmap)
        }
        // The context must be a creation.app.Activity; any other context makes this cast throw.
        val activity = context as Activity
        for (i in 0..6) {
            val imgv = imgvList[i]
            // Indexes past the end of the list get an empty string and so show the placeholder.
            val imageUri = if (i < path.size) {
                path[i]
            } else {
                ""
            }
            // The lambda reads listener at click time, so a later setSelectedListener replaces the
            // callback for cells already wired.
            if (listener != null) {
                imgv.setOnClickListener {
                    listener?.invoke(i)
                }
            }
            // Blank entries, empty or whitespace only, first cancel any Glide request for the
            // cell, so a late load cannot replace the placeholder.
            if (imageUri.isBlank()) {
                activity.glide.clear(imgv)
                if (imgv.drawable != backgroundDrawable)
                    imgv.setImageDrawable(backgroundDrawable)
            } else {
                // No request is started for a destroyed Activity, and the cell keeps what it
                // showed before.
                if (!activity.isDestroyed) {
                    // Glide sizes the image to exactly the cell size. Transformation then cuts the
                    // hexagon, and the placeholder shows until the image arrives.
                    activity.glide.load(imageUri)
                        .placeholder(backgroundDrawable)
                        .override(image_width, image_height)
                        .transforms(Transformation())
                        .intoView(imgv)
                }
            }
        }
    }

    /**
     * Paints its bitmap through a hexagon-shaped path with a BitmapShader, so only pixels inside
     * the hexagon appear. The path and intrinsic size follow the bitmap's size, not the bounds.
     */
    class HiveDrawable(bitmap: Bitmap) : Drawable() {
        lateinit var hiveBitmap: Bitmap
        var shader: BitmapShader? = null
        var rect: Rect = Rect()
        var paint: Paint = Paint()
        var path: Path = Path()

        init {
            setBitmap(bitmap)
            initPaint()
            initPath()
        }

        /**
         * Swaps the bitmap and shader. The path keeps the old size until initPath runs again,
         * which happens on setBounds.
         */
        fun setBitmap(bitmap: Bitmap) {
            hiveBitmap = bitmap
            shader = BitmapShader(hiveBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.shader = shader
        }

        private fun initPaint() {
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 3f
        }

        // hexagon with pointed left and right ends, sized to the bitmap
        private fun initPath() {
            val width = hiveBitmap.width
            val height = hiveBitmap.height
            path.reset()
            val halfHeight = height / 2f
            // sin is how far the top and bottom edges are inset: halfHeight·tan30°. For a 115×100
            // bitmap it is ≈ 28.87, giving a top edge of ≈ 57.3 against slanted sides of ≈ 57.7,
            // so the hexagon is nearly regular.
            val sin = (halfHeight * tan(Math.toRadians(30.0))).toFloat()
            path.moveTo(0f, halfHeight)
            path.lineTo(sin, 0f)
            path.lineTo(width - sin, 0f)
            path.lineTo(width.toFloat(), halfHeight)
            path.lineTo(width - sin, height.toFloat())
            path.lineTo(sin, height.toFloat())
            path.close()
        }

        /**
         * The path sits in bitmap coordinates from the origin, so the bounds' left and top do not
         * shift it.
         */
        override fun draw(canvas: Canvas?) {
            canvas?.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun getOpacity(): Int {
            return PixelFormat.UNKNOWN
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Every bounds change rebuilds the path, still from the bitmap's width and height.
         */
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            rect.set(left, top, right, bottom)
            initPath()
        }

        override fun getIntrinsicWidth(): Int {
            return hiveBitmap.width
        }

        override fun getIntrinsicHeight(): Int {
            return hiveBitmap.height
        }

    }

    /**
     * Centre-crops the loaded image to the requested size and keeps only the hexagon inside it.
     */
    class Transformation() : BitmapTransformation() {
        companion object {
            private var id = "com.brivira.menpaier.widget.Transformation"
            private val idByte = id.toByteArray(Key.CHARSET)
        }

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            val baseBitmap =
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            val paint = Paint()
            val path = Path()
            val shader = BitmapShader(baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // A new bitmap starts fully transparent, so the corners outside the path stay clear,
            // and ARGB_4444 keeps that alpha.
            val bitmap = Bitmap.createBitmap(
                outWidth, outHeight, Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            paint.shader = shader
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 3f
            path.reset()
            // clip the image to a hexagon
            val halfHeight = outHeight / 2f
            // Same hexagon as HiveDrawable, fitted to outWidth×outHeight.
            val sin = (halfHeight * tan(Math.toRadians(30.0))).toFloat()
            path.moveTo(0f, halfHeight)
            path.lineTo(sin, 0f)
            path.lineTo(outWidth - sin, 0f)
            path.lineTo(outWidth.toFloat(), halfHeight)
            path.lineTo(outWidth - sin, outHeight.toFloat())
            path.lineTo(sin, outHeight.toFloat())
            path.close()
            canvas.drawPath(path, paint)
            return bitmap
        }

        /**
         * All instances are equal and share one hash and disk-cache key, so Glide reuses cached
         * results across requests made with new Transformation objects.
         */
        override fun equals(other: Any?): Boolean {
            return other is Transformation
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(idByte)
        }
    }

    /**
     * Overlay that strokes all seven cell outlines, centred on its own canvas.
     */
    class View(context: Context) : android.view.View(context) {
        private val path = Path()
        private val paint = Paint()
        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            drawPath(canvas)
        }

        // outlines of the seven hexagon cells
        private fun drawPath(canvas: Canvas?) {
            if (canvas == null) return
            path.reset()
            paint.reset()
            paint.color = Color.parseColor("#89E6AC")
            paint.isAntiAlias = true
            paint.strokeWidth = 0.7f.getDp()
            paint.style = Paint.Style.STROKE
            val centerX = canvas.width / 2f
            val centerY = canvas.height / 2f
            // Extent of the grid, taken from the measured width less 2 px. With measuredWidth 302
            // this gives height 300, l = 50 and radius ≈ 57.7.
            val height = measuredWidth - 2f
            val l = (height / 6f)
            val sin = l
            val sin1 = (sin / tan(Math.toRadians(30.0))).toFloat()
            val radius = sin / cos(Math.toRadians(30.0))
            // n is the length of a flat top edge, 2l·tan30°, which equals radius, so each outline
            // is a regular hexagon.
            val n = (height / 3f) * tan(Math.toRadians(30.0))
            for (i in 0..6) {
                // Same centre offsets as in loadPath, so the outlines fall on the image cells.
                val y = when (i) {
                    0 -> 0f
                    1 -> -l * 2f
                    2 -> -l
                    3 -> l
                    4 -> l * 2f
                    5 -> l
                    6 -> -l
                    else -> 0f
                }
                val x = when (i) {
                    0 -> 0f
                    1 -> 0f
                    2 -> sin1
                    3 -> sin1
                    4 -> 0f
                    5 -> -sin1
                    6 -> -sin1
                    else -> 0f
                }
                // Six vertices clockwise from the cell's top-left corner: top edge, right point,
                // bottom edge, left point.
                path.moveTo((centerX - n / 2).toFloat() + x, centerY - l + y)
                path.lineTo((centerX + n / 2).toFloat() + x, centerY - l + y)
                path.lineTo((centerX + radius).toFloat() + x, centerY + y)
                path.lineTo((centerX + n / 2).toFloat() + x, centerY + l + y)
                path.lineTo((centerX - n / 2).toFloat() + x, centerY + l + y)
                path.lineTo((centerX - radius).toFloat() + x, centerY + y)
                path.close()
            }
            // One call strokes all seven hexagons, and edges shared by neighbouring cells are
            // drawn twice on the same line.
            canvas.drawPath(path, paint)
        }
    }
}
