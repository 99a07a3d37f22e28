/*
 * Backs each ChatInitAudioAction property with the matching .element holder of an
 * AudioTouchListener. Writes made by ChatInitAudioRecordStart are therefore seen by the listener's
 * later touch events, and the other way round.
 */
package com.brivira.menpaier.view

import creation.app.AudioRecorder

/**
 * Once RECORD_AUDIO is granted, starts recording through ChatInitAudioRecordStart on the state that
 * the AudioTouchListener shares with its later touch events.
 */
internal class RecordPermissionGranted(private val listener: AudioTouchListener) : ChatInitAudioAction, () -> Unit {

    override val fragment: ChatFragment
        get() = listener.fragment

    /**
     * No value is cached here; each read and write goes to the listener.
     */
    override var start: Boolean
        get() = listener.start.element
        set(value) {
            listener.start.element = value
        }

    override var recorder: Boolean
        get() = listener.recorder.element
        set(value) {
            listener.recorder.element = value
        }

    override var recorderTime: Long
        get() = listener.recorderTime.element
        set(value) {
            listener.recorderTime.element = value
        }

    override var audioRecorder: AudioRecorder?
        get() = listener.audioRecorder.element
        set(value) {
            listener.audioRecorder.element = value
        }

    /**
     * Each call builds a new ChatInitAudioRecordStart on this adapter and runs it at once.
     */
    override fun invoke() = ChatInitAudioRecordStart(this).invoke()
}
