/*
 * Drives press-and-hold voice recording on the chat screen. On press it requests the record-audio
 * permission. On moves, once the shared start flag is set, the finger's height starts or pauses
 * the recorder and switches the panel's hints. On release or cancel it sends or discards the clip,
 * releases the recorder and resets the panel. State lives in Ref holders shared with the code that
 * builds this listener, so both sides see the same flags, start time and recorder.
 */
package com.brivira.menpaier.view

import android.support.constraint.ConstraintLayout
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivira.menpaier.R
import creation.app.App
import creation.app.AudioRecorder
import creation.utils.PermissionsRequest
import creation.utils.getAppHeight
import creation.utils.hide
import creation.utils.show
import creation.utils.toast
import kotlin.jvm.internal.Ref

/**
 * start gates all move and release handling, recorder says whether capture is running now, and
 * recorderTime holds the wall-clock time capture last resumed.
 */
internal class AudioTouchListener(val fragment: ChatFragment,
                                  val start: Ref.BooleanRef,
                                  val recorder: Ref.BooleanRef,
                                  val recorderTime: Ref.LongRef,
                                  val audioRecorder: Ref.ObjectRef<AudioRecorder?>
                                                    ) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        when(event.action) {

            MotionEvent.ACTION_DOWN -> {

                // A permission request is issued on every press; returning true keeps the move and
                // release events coming to this listener.
                fragment.permissions(arrayOf(PermissionsRequest.RECORD_AUDIO), RecordPermissionGranted(this), RecordPermissionDenied)

                return true
            }

            MotionEvent.ACTION_MOVE -> {

                if(start.element) {

                    // Finger in the lower part of the screen records, above it the recording is paused
                    if(event.rawY > App.context.getAppHeight() * 0.7) {

                        // Only the switch from paused to recording does work, so repeated moves
                        // inside the lower region leave the recorder and panel untouched.
                        if(!recorder.element) {

                            recorder.element = true
                            // This timestamp is what the pause branch below measures its 200 ms
                            // against.
                            recorderTime.element = System.currentTimeMillis()
                            audioRecorder.element?.start()

                            audioRecorder.element?.let {

                                // The countdown is only refreshed when recording resumes; e.g.
                                // recorderTime 53500 gives (60000 - 53500) / 1000 = 6 after
                                // integer division, and anything at or past 60000 is clamped to 0.
                                if(it.recorderTime >= 50000L) {

                                    val countdown = ((60000L - it.recorderTime) / 1000).toInt().run { if(this <= 0) 0 else this }

                                    fragment.view!!.findViewById<TextView>(R.id.textv_audio_countdown).text = "$countdown"
                                    fragment.view!!.findViewById<TextView>(R.id.textv_audio_countdown).show()
                                    fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).hide()
                                }
                                else {

                                    fragment.view!!.findViewById<TextView>(R.id.textv_audio_countdown).hide()
                                    fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).show()
                                }

                            }

                            fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_cancel).hide()
                            fragment.view!!.findViewById<TextView>(R.id.textv_audio_hint).text = "手指上滑 取消发送"
                            fragment.view!!.findViewById<TextView>(R.id.textv_audio).text = "松开 结束"
                        }

                        return true
                    }

                    else if(recorder.element && System.currentTimeMillis() - recorderTime.element > 200) {

                        // Pausing needs both an active recording and more than 200 ms since it
                        // resumed; resumed at t=1000, an upward move at t=1150 keeps recording, at
                        // t=1250 it pauses.
                        recorder.element = false
                        audioRecorder.element?.pause()

                        fragment.view!!.findViewById<TextView>(R.id.textv_audio_countdown).hide()
                        fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).hide()
                        fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_cancel).show()
                        fragment.view!!.findViewById<TextView>(R.id.textv_audio_hint).text = "松开手指 取消发送"
                        fragment.view!!.findViewById<TextView>(R.id.textv_audio).text = "松开 取消"

                        return true
                    }
                }

                // Moves before start is set, or upward moves inside the 200 ms window, are still
                // consumed.
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                if(start.element) {

                    try {

                        // The recorder flag tells whether the finger was released in the lower
                        // region (keep) or above it (discard).
                        if(recorder.element) {

                            audioRecorder.element?.let {

                                // A clip of 800 ms is cancelled with a toast, while one of 1500 ms
                                // is stopped and its recorderTime and length are handed to the
                                // fragment.
                                if(it.recorderTime >= 1000) {

                                    it.stop()

                                    fragment.sendAudio(it.recorderTime, it.length)
                                }
                                else {

                                    it.cancel()

                                    "说话时间太短".toast()
                                }
                            }
                        }

                        else {

                            audioRecorder.element?.cancel()
                        }

                    }

                    catch (e: Exception) {

                        // Failures from stop, cancel or sending are only printed, so the release
                        // and panel reset below still run.
                        e.printStackTrace()
                    }

                    finally {

                        // Release runs whether the clip was sent, cancelled or threw.
                        audioRecorder.element?.release()
                    }
                }

                // The reset runs even if start was never set, so a press that never began
                // recording still hides the panel.
                fragment.view!!.findViewById<TextView>(R.id.textv_audio).text = "按住 说话"

                fragment.view!!.findViewById<ConstraintLayout>(R.id.cl_audio).hide()

                // Clearing start makes later moves ignored until it is set again.
                start.element = false

                return true
            }

            else -> return true
        }
    }
}
