/*
 * Two overloads size an ImageView for a post image and then load it with Glide. The view is sized
 * from the declared width and height when both are positive; otherwise a bitmap is fetched first
 * and its pixel size is used. In both cases the longer side is scaled to maxSize. Images whose
 * short-to-long ratio is at most 0.3 get a fixed half-by-full box and are cropped from the top.
 * boundPosts is shared by both overloads: each call records its info, and an async callback whose
 * info is no longer the recorded one does nothing.
 */
package com.brivira.menpaier.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.data.PostsAttachment
import creation.app.Activity
import creation.transformation.TopTransformation
import creation.utils.dp
import creation.utils.intoView
import creation.utils.toActivity
import java.util.WeakHashMap

// The post each view was last bound to, so a bitmap that arrives for an earlier post is dropped
private val boundPosts = WeakHashMap<ImageView, Any>()

/**
 * Always fetches a bitmap first and then loads that bitmap again into the view, with the current
 * drawable as placeholder.
 */
fun ImageView.bindPosts(info: PostsAttachment, maxSize: Int) {
    val width = info.width.toInt()
    val height = info.height.toInt()
    // Scales the view to maxSize; very long images get a fixed 1:2 box
    class Layout {
        var w = 0
        var h = 0
        var l = false
        operator fun invoke(x: Int, y: Int) {
            if (x < y) {
                // Example: 300x1200 gives 0.25, so the image counts as long; with maxSize 600 the
                // box becomes 300x600.
                l = x / y.toFloat() <= 0.3f
                // n brings the longer side to exactly maxSize, e.g. 400x800 with maxSize 600 gives
                // n 0.75 and a 300x600 box.
                val n = maxSize / y.toFloat()
                w = (x * n).toInt()
                h = (y * n).toInt()
                if (l) {
                    w = maxSize / 2
                    h = maxSize
                }
            } else {
                // Equal sides land here, so a square always gets maxSize by maxSize.
                l = y / x.toFloat() <= 0.3f
                val n = maxSize / x.toFloat()
                w = (x * n).toInt()
                h = (y * n).toInt()
                if (l) {
                    w = maxSize
                    h = maxSize / 2
                }
            }
            // requestLayout runs only when the size really changes, so rebinding at the same size
            // does not trigger a relayout.
            if (layoutParams.width != w || layoutParams.height != h) {
                layoutParams.width = w
                layoutParams.height = h
                requestLayout()
            }
        }
    }
    var layout = Layout()
    if (width > 0 && height > 0) {
        layout(width, height)
    }
    val activity = context.toActivity<Activity>()
    // Recorded before the load starts so the callback can tell whether the view has since been
    // bound to something else.
    boundPosts[this] = info
    activity.glide.asBitmap()
            .load(OSS.imageProcess(info.path, 540))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // This compares identity, not equality, so an equal but distinct info object
                    // also counts as stale.
                    if (boundPosts[this@bindPosts] !== info) return
                    // Only runs when the declared size was missing; otherwise the view was already
                    // sized before loading.
                    if (width <= 0 || height <= 0) {
                        layout(resource.width, resource.height)
                    }
                    // The long-image test is repeated on the bitmap's pixel size, not on the
                    // declared size.
                    val type = if (resource.width < resource.height) {
                        (resource.width / resource.height.toFloat() <= 0.3f)
                    } else {
                        (resource.height / resource.width.toFloat() <= 0.3f)
                    }
                    if (type) {
                        // Long images are cropped from the top
                        var w = maxSize
                        var h = maxSize
                        if (resource.width < resource.height) {
                            w = w / 2
                        } else {
                            h = h / 2
                        }
                        val r = activity.glide.load(resource).placeholder(drawable).transform(TopTransformation(w, h))
                        intoView(r, this@bindPosts)
                    } else {
                        val r = activity.glide.load(resource).placeholder(drawable)
                        intoView(r, this@bindPosts)
                    }
                }
            })
}

/**
 * Unlike the attachment overload, this one rounds the corners by 7dp, uses a snapshot address for
 * videos, and loads the URL directly when the size is known.
 */
fun ImageView.bindPosts(info: Posts, maxSize: Int) {
    val dp = 120.dp
    val width = info.width.toInt()
    val height = info.height.toInt()
    val video = info.mime == "video"
    val url = if (video) OSS.snapshot(info.content, 540) else OSS.imageProcess(info.content, 540)
    boundPosts[this] = info
    var w = 0
    var h = 0
    // long is only ever set to true, and setLayout runs at most once on each path of one call.
    var long = false
    // Scales the view to maxSize; very long images get a fixed 1:2 box
    val setLayout = { x: Int, y: Int ->
        if (x < y) {
            if (x / y.toFloat() <= 0.3f) {
                long = true
            }
            val n = maxSize / y.toFloat()
            w = (x * n).toInt()
            h = (y * n).toInt()
            if (long) {
                w = maxSize / 2
                h = maxSize
            }
        } else {
            if (y / x.toFloat() <= 0.3f) {
                long = true
            }
            val n = maxSize / x.toFloat()
            w = (x * n).toInt()
            h = (y * n).toInt()
            if (long) {
                w = maxSize
                h = maxSize / 2
            }
        }
        if (layoutParams.width != w || layoutParams.height != h) {
            layoutParams.width = w
            layoutParams.height = h
            requestLayout()
        }
    }
    if (width > 0 && height > 0) {
        setLayout(width, height)
    } else if (video) {
        // The dp-by-dp square takes the else branch, so an unsized video gets a maxSize square and
        // is loaded directly without measuring.
        setLayout(dp, dp)
    }
    // w and h stay 0 only when no size was declared and the post is not a video.
    if (w > 0 && h > 0) {
        if (long) {
            // The top crop to w by h runs before the corners are rounded.
            val r = context.toActivity<Activity>().glide.load(url).placeholder(drawable).transforms(TopTransformation(w, h), RoundedCorners(7.dp))
            intoView(r, this)
        } else {
            val r = context.toActivity<Activity>().glide.load(url).placeholder(drawable).transforms(RoundedCorners(7.dp))
            intoView(r, this)
        }
    } else {
        // Size unknown: load the bitmap first to measure it
        val activity = context.toActivity<Activity>()
        // Loads the same address as url, then measures the result.
        activity.glide.asBitmap().load(if (video) OSS.snapshot(info.content, 540) else OSS.imageProcess(info.content, 540)).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (boundPosts[this@bindPosts] !== info) return
                // Sets long, w and h, which the branch below reads.
                setLayout(resource.width, resource.height)
                if (long) {
                    val r = activity.glide.load(resource).placeholder(drawable).transforms(TopTransformation(w, h), RoundedCorners(7.dp))
                    intoView(r, this@bindPosts)
                } else {
                    val r = activity.glide.load(resource).placeholder(drawable).transforms(RoundedCorners(7.dp))
                    intoView(r, this@bindPosts)
                }
            }
        })
    }
}
