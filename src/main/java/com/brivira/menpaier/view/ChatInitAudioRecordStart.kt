/*
 * Begins a voice recording for the chat fragment. It sets the shared start and recorder flags on
 * outer and the start timestamp, and shows the recording overlay in its initial state. It then
 * creates an AudioRecorder whose lambda drives three things: the countdown display, the automatic
 * stop and send after the time limit, and the amplitude level image. Every view lookup goes
 * through fragment.view!!, so this must run while the fragment has a view, or it throws.
 */
package com.brivira.menpaier.view

import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivira.menpaier.R
import creation.app.AudioRecorder
import creation.utils.hide
import creation.utils.show

class ChatInitAudioRecordStart(private val outer: ChatInitAudioAction) : () -> Unit {
    override fun invoke() {
        // These flags and the timestamp live on outer, where other code can read and reset them.
        outer.start = true
        outer.recorder = true
        outer.recorderTime = System.currentTimeMillis()
        val cl: ConstraintLayout = outer.fragment.view!!.findViewById(R.id.cl_audio)
        show(cl)
        val imgvAudioR: ImageView = outer.fragment.view!!.findViewById(R.id.imgv_audio_r)
        show(imgvAudioR)
        val countdown: TextView = outer.fragment.view!!.findViewById(R.id.textv_audio_countdown)
        hide(countdown)
        val imgvAudioCancel: ImageView = outer.fragment.view!!.findViewById(R.id.imgv_audio_cancel)
        hide(imgvAudioCancel)
        // Resets the level image to its lowest level before any amplitude value arrives.
        outer.fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).setImageResource(R.drawable.ic_audio_r1)
        val textvAudioHint: TextView = outer.fragment.view!!.findViewById(R.id.textv_audio_hint)
        textvAudioHint.text = "手指上滑 取消发送"
        outer.audioRecorder = AudioRecorder.create(outer.fragment.vm.AudioPath, 0) {
            // The countdown and indicator are only switched while outer.recorder is true. The time
            // limit and level image below run whatever the flag is.
            if (outer.recorder) {
                // show the remaining seconds once the recording nears the 60 s limit
                if (it.getRecorderTime() >= 50000L) {
                    // Worked example: at 52300 ms the countdown is (60000 - 52300) / 1000 = 7.
                    // After 60000 ms the result would be negative, so it is clamped to 0.
                    var countdown: Int = ((60000L - it.getRecorderTime()) / 1000).toInt()
                    if (countdown <= 0) countdown = 0
                    val textvAudioCountdown: TextView = outer.fragment.view!!.findViewById(R.id.textv_audio_countdown)
                    textvAudioCountdown.text = countdown.toString()
                    val tv: TextView = outer.fragment.view!!.findViewById(R.id.textv_audio_countdown)
                    show(tv)
                    val imgvAudioR: ImageView = outer.fragment.view!!.findViewById(R.id.imgv_audio_r)
                    hide(imgvAudioR)
                } else {
                    val countdown: TextView = outer.fragment.view!!.findViewById(R.id.textv_audio_countdown)
                    hide(countdown)
                    val imgvAudioR: ImageView = outer.fragment.view!!.findViewById(R.id.imgv_audio_r)
                    show(imgvAudioR)
                }
            }

            // Once the elapsed time passes 60500 ms, for example at 60600 ms, recording stops. The
            // time and length are handed to sendAudio, the button text is reset and the overlay is
            // hidden.
            if (it.getRecorderTime() > 60500L) {
                it.stop()
                outer.fragment.sendAudio(it.getRecorderTime(), it.getLength())
                val textvAudio: TextView = outer.fragment.view!!.findViewById(R.id.textv_audio)
                textvAudio.text = "按住 说话"
                val cl: ConstraintLayout = outer.fragment.view!!.findViewById(R.id.cl_audio)
                hide(cl)
                outer.start = false
            }

            // map the amplitude to one of six level images
            val maxAmplitude = it.getMaxAmplitude()
            // Integer maths: an amplitude of 16000 gives 16000*6/32768 = 2, plus 1 is 3, so r3 is
            // shown. A value of 32767 gives 6. Any result outside 0 to 6 matches no branch and
            // leaves the image unchanged.
            when (maxAmplitude * 6 / 32768 + 1) {
                0, 1 -> {
                    outer.fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).setImageResource(R.drawable.ic_audio_r1)
                }
                2 -> {
                    outer.fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).setImageResource(R.drawable.ic_audio_r2)
                }
                3 -> {
                    outer.fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).setImageResource(R.drawable.ic_audio_r3)
                }
                4 -> {
                    outer.fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).setImageResource(R.drawable.ic_audio_r4)
                }
                5 -> {
                    outer.fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).setImageResource(R.drawable.ic_audio_r5)
                }
                6 -> {
                    outer.fragment.view!!.findViewById<ImageView>(R.id.imgv_audio_r).setImageResource(R.drawable.ic_audio_r6)
                }
            }
        }

        // start runs only after the lambda is attached. The safe call skips it if create returned
        // null.
        outer.audioRecorder?.start()
    }
}
