package com.brivira.menpaier.utils

import android.content.Context
import android.media.AudioManager
import creation.app.App

/**
 * Routes voice playback to the loudspeaker or to the earpiece through the AudioManager.
 */
object PlayerModeManager {

    private var audioManager: AudioManager? = null

    fun init() {
        audioManager = App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    /**
     * true plays through the loudspeaker in normal mode; false through the earpiece in
     * communication mode. Does nothing before init().
     */
    fun setSpeakerOn(on: Boolean) {
        audioManager?.run {
            mode = if (on) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = on
        }
    }
}
