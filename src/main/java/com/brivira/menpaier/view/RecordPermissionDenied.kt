package com.brivira.menpaier.view

/**
 * A refused RECORD_AUDIO leaves the hold-to-record button as it is.
 */
internal object RecordPermissionDenied : () -> Unit by ChatInitAudioNoOp
