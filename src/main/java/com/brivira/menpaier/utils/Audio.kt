/*
 * Plays one post's audio at a time from the URL in the post's content, using a single shared
 * ExoPlayer. The object remembers which post is playing so list items can ask isPlay. Each call to
 * play releases any earlier player, switches the speaker on through PlayerModeManager and builds a
 * new player. A listener on that player releases it and calls the caller's end callback when
 * playback finishes or fails. release clears both fields, so isPlay then returns false for every
 * id.
 */
package com.brivira.menpaier.utils

import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.brivira.menpaier.data.Posts
import creation.app.App

object Audio {
    /**
     * exoPlayer
     */
    var simpleExoPlayer: SimpleExoPlayer? = null

    /**
     * 动态ID
     */
    var postsId: Long = 0L

    /**
     * 是否正在播放该动态语音
     */
    fun isPlay(id: Long): Boolean = simpleExoPlayer != null && id == postsId

    /**
     * 播放
     */
    fun play(info: Posts, end: () -> Unit) {
        // Releasing the old player first means starting another post stops the one already
        // playing, so only one player holds audio resources.
        simpleExoPlayer?.release()
        PlayerModeManager.setSpeakerOn(true)
        val player = ExoPlayerFactory.newSimpleInstance(App.context, DefaultTrackSelector())
        player.addListener(object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {

            }

            // Only STATE_ENDED is acted on, so pausing or buffering never ends the session.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    player.release()
                    end()
                }
            }

            // A failed load or decode takes the same path as a normal finish, so the caller can
            // reset its UI from the single end callback.
            override fun onPlayerError(error: ExoPlaybackException?) {
                player.release()
                end()
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

            }

            override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

            }

            override fun onSeekProcessed() {

            }

            override fun onPositionDiscontinuity(reason: Int) {

            }

            override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {

            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

            }

            override fun onRepeatModeChanged(repeatMode: Int) {

            }

        })
        // Setting this before prepare makes playback start as soon as enough of the source has
        // buffered, with no separate play call.
        player.playWhenReady = true
        val mediaSource = ExtractorMediaSource.Factory(DefaultDataSourceFactory(App.context, "audio/mpeg")).createMediaSource(Uri.parse(info.content))
        player.prepare(mediaSource)
        // Both fields are set only after prepare, and isPlay needs both to match.
        simpleExoPlayer = player
        postsId = info.postsId
    }

    fun release() {
        simpleExoPlayer?.release()
        simpleExoPlayer = null
        postsId = 0
        // Zeroing postsId together with nulling the player means no real post id can still match
        // in isPlay.
        PlayerModeManager.setSpeakerOn(true)
    }
}
