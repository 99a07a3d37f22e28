package creation.widget

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize

import java.io.File

/**
 * Video player view on ExoPlayer: the picture fitted into the view on black, a spinner while it
 * buffers. A tap pauses or resumes (and replays once it has ended); a long press calls the long
 * click listener.
 */
class PlayerView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.BLACK)
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        progressBar.visibility = View.GONE
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { toggle() }
        setOnLongClickListener {
            val listener = longClickListener
            listener?.invoke()
            listener != null
        }
    }

    private val textureView = TextureView(context)
    private val progressBar = ProgressBar(context)

    private var player: SimpleExoPlayer? = null
    private var longClickListener: (() -> Unit)? = null
    // Width / height of the video, 0 until known
    private var videoRatio = 0f

    private val listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            if (videoSize.width > 0 && videoSize.height > 0) {
                // Frames rotated by 90 or 270 degrees swap their sides.
                val rotated = videoSize.unappliedRotationDegrees == 90 || videoSize.unappliedRotationDegrees == 270
                val w = videoSize.width * videoSize.pixelWidthHeightRatio
                val h = videoSize.height.toFloat()
                videoRatio = if (rotated) h / w else w / h
                requestLayout()
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            progressBar.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            progressBar.visibility = View.GONE
            error.printStackTrace()
        }
    }

    fun setLongClickListener(listener: () -> Unit) {
        longClickListener = listener
    }

    /**
     * Prepares the video at url: an http(s) address, a file path or a content/file URI.
     */
    fun load(url: String) {
        release()
        val player = SimpleExoPlayer.Builder(context).build()
        player.addListener(listener)
        player.setVideoTextureView(textureView)
        val uri = if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url)
        val dataSourceFactory = DefaultDataSourceFactory(context, "PlayerView")
        player.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)))
        player.prepare()
        this.player = player
    }

    /**
     * Plays the loaded video, from the start once it has ended.
     */
    fun play() {
        val player = player ?: return
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(player.currentWindowIndex, 0)
        }
        player.playWhenReady = true
    }

    private fun pause() {
        player?.playWhenReady = false
    }

    private fun toggle() {
        val player = player ?: return
        if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) pause() else play()
    }

    /**
     * Stops and frees the player; load() must be called again before playing.
     */
    fun release() {
        player?.let {
            it.removeListener(listener)
            it.setVideoTextureView(null)
            it.release()
        }
        player = null
        videoRatio = 0f
        progressBar.visibility = View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        if (videoRatio > 0 && width > 0 && height > 0) {
            // The picture keeps its shape and fills the view on one side.
            var w = width
            var h = (width / videoRatio).toInt()
            if (h > height) {
                h = height
                w = (height * videoRatio).toInt()
            }
            textureView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        }
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
