package com.brivira.menpaier.view

import creation.app.AudioRecorder

/**
 * The hold-to-record state that ChatInitAudioRecordStart sets up: start gates the recording
 * gesture, recorder tells whether audio is being captured and since when (recorderTime).
 */
interface ChatInitAudioAction {
    val fragment: ChatFragment
    var start: Boolean
    var recorder: Boolean
    var recorderTime: Long
    var audioRecorder: AudioRecorder?
}
