/*
 * Shrinks media before upload. Each image is either copied unchanged from the app assets, when its
 * path equals a value in Expression.newYear, or compressed through BitmapUtils. A large video is
 * first scaled down by MediaTranscoderEngine using MediaFormatStrategy960, then re-encoded to
 * H.264 by FFmpeg. video returns the smaller of the original and the result, or null if FFmpeg
 * fails.
 */
package com.brivira.menpaier.utils

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import creation.app.App
import creation.utils.BitmapUtils
import creation.utils.Utils
import creation.utils.getExternalAppCacheDirectory
import ffmpeg.FFmpeg
import java.io.File
import java.io.FileInputStream
import kotlin.math.max
import kotlin.math.min
import net.ypresto.androidtranscoder.engine.MediaTranscoderEngine
import net.ypresto.androidtranscoder.format.MediaFormatStrategy

object Compress {
    /**
     * 压缩图片
     */
    fun image(path: String) {
        // Source and destination are the same path, so the image is overwritten in place.
        image(arrayOf(path), arrayOf(path))
    }

    /**
     * 压缩图片
     */
    fun image(path: Array<String>, newPath: Array<String>) {
        // path and newPath are paired by index, so newPath must be at least as long as path.
        for (index in path.indices) {
            var exist = false
            // Every entry is scanned with no early exit. exist ends true if any value equals the
            // path.
            for (item in Expression.newYear.keys) {
                val value = Expression.newYear.get(item)!!
                if (value == path[index]) {
                    exist = true
                }
            }
            if (exist) {
                // The asset prefix is stripped to get the name AssetManager expects, and the bytes
                // are copied without compression.
                Utils.writeFile(newPath[index], App.context.assets.open(path[index].replace("file:///android_asset/", "")).readBytes())
            } else {
                BitmapUtils.compress(path[index], newPath[index])
            }
            // These sleeps block the calling thread, 50 ms per image plus 100 ms at the end, so
            // this should run off the main thread.
            Thread.sleep(50)
        }
        Thread.sleep(100)
    }

    /**
     * 压缩视频
     */
    fun video(path: String): String? {
        val cachePath = getExternalAppCacheDirectory(App.context)!!
        Utils.mkdir(cachePath)
        val videoPath = "${cachePath}${File.separator}/video.mp4"
        val transcodeVideoPath = "${cachePath}${File.separator}/transcode_video.mp4"
        val media = MediaMetadataRetriever()
        media.setDataSource(path)
        // parseInt throws if the retriever has no value for a key, so the input must be a readable
        // video with these fields.
        val width = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        val height = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        val bitrate = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE))
        // The stale output is cleared first so an earlier run's file cannot be taken as this run's
        // result.
        Utils.deleteFiles(videoPath)
        var isTranscode = false
        // Example: 1280x720 has short side 720 < 960 and long side 1280 ≤ 1440, so it skips
        // transcoding. 1920x1080 has short side 1080 ≥ 960, so it transcodes. 720x1500 transcodes
        // because 1500 > 1440.
        if (min(width, height) >= MediaFormatStrategy960.size || max(width, height) > MediaFormatStrategy960.size * 1.5) {
            try {
                val mediaTranscoderEngine = MediaTranscoderEngine()
                mediaTranscoderEngine.setDataSource(FileInputStream(path).fd)
                // The source bitrate is reused as the target bitrate, so size is saved mainly
                // through fewer pixels and the lower frame rate.
                mediaTranscoderEngine.transcodeVideo(transcodeVideoPath, MediaFormatStrategy960(bitrate))
                isTranscode = true
            } catch (error: Exception) {
                Utils.deleteFiles(transcodeVideoPath)
                error.printStackTrace()
            }
        }
        // FFmpeg copies the audio unchanged and re-encodes the video with x264 at CRF 28. The -y
        // flag overwrites any existing output.
        val result = FFmpeg().exec(arrayOf("ffmpeg", "-i", if (isTranscode) transcodeVideoPath else path, "-y", "-acodec", "copy", "-vcodec", "libx264", "-preset", "superfast", "-crf", "28", videoPath))
        return if (result == 0) {
            Utils.deleteFiles(transcodeVideoPath)
            // If re-encoding made the file bigger, the original path is returned instead.
            if (Utils.getFilesSize(videoPath) > Utils.getFilesSize(path)) {
                path
            } else {
                videoPath
            }
        } else {
            // A non-zero FFmpeg exit removes both outputs and reports failure as null.
            Utils.deleteFiles(videoPath)
            Utils.deleteFiles(transcodeVideoPath)
            null
        }
    }

    /**
     * 将视频长边缩放为960，短边按比例缩放
     */
    class MediaFormatStrategy960(private val bitrate: Int) : MediaFormatStrategy {
        /**
         * Example: 1920x1080 gives 1080*960/1920 = 540, so the output is 960x540, and portrait
         * 1080x1920 becomes 540x960. Integer division truncates, so 1280x718 gives 538. The gate
         * in video means the long side is always at least 960, so this never upscales.
         */
        override fun createVideoOutputFormat(inputFormat: MediaFormat): MediaFormat {
            val width = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
            val height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)
            var longSide = max(width, height)
            var shortSide = min(width, height)
            shortSide = shortSide * size / longSide
            longSide = size
            val format = MediaFormat.createVideoFormat("video/avc",
                    if (width >= height) longSide else shortSide,
                    if (width >= height) shortSide else longSide)
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            // The encoder takes its frames from a Surface rather than from byte buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatSurface)
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 15)
            // KEY_I_FRAME_INTERVAL is in seconds, so keyframes are 15 seconds apart.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 15)
            return format
        }

        /**
         * Returning null for audio makes the transcoder pass the audio track through unchanged.
         */
        override fun createAudioOutputFormat(inputFormat: MediaFormat): MediaFormat? {
            return null
        }

        companion object {
            /**
             * The same value is both the long-side target here and the size threshold in video.
             */
            const val size = 960
        }
    }
}
