/*
 * Drives the audio-call screen from the activity's AVChatViewModel. bindView inflates the layout
 * and binds the model, then initialize registers observers that fill in the peer's avatar and
 * name, the call timer, and the three bottom button slots. Those slots are rebuilt on each change
 * of vm.call and vm.type into one of three layouts: incoming (reject or answer), outgoing and
 * waiting (cancel only), or connected (mute, hang up, speaker). Answering and hanging up go
 * through AVChatActivity, while mute and speaker talk to AVChatManager directly.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.netease.nimlib.sdk.avchat.AVChatManager
import com.brivira.menpaier.R
import com.brivira.menpaier.databinding.FragmentAvChatAudioBinding
import com.brivira.menpaier.model.AVChatViewModel
import com.brivira.menpaier.utils.OSS

import creation.app.Fragment
import creation.transformation.CircleTransformation
import creation.utils.dataBinding
import creation.utils.dp
import creation.utils.hide
import creation.utils.inflate
import creation.utils.intoView
import creation.utils.setOnClickListener
import creation.utils.show

import kotlinx.android.synthetic.main.fragment_av_chat_audio.*
import kotlinx.android.synthetic.main.fragment_av_chat_audio.view.*

class AVChatAudioFragment : Fragment() {

    // Assigned in bindView, which runs before initialize reads it in every observer.
    lateinit var vm: AVChatViewModel

    // Requires a non-null container, since the layout is inflated into it directly.
    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vm = viewModelOfActivity(AVChatViewModel::class.java)
        val view = container!!.inflate(R.layout.fragment_av_chat_audio)
        view.dataBinding<FragmentAvChatAudioBinding>()?.apply {
            vm = this@AVChatAudioFragment.vm
            fragment = this@AVChatAudioFragment
            // Needed so LiveData expressions in the layout refresh with this fragment's lifecycle.
            lifecycleOwner = this@AVChatAudioFragment
        }
        return view
    }

    override fun initialize() {
        // A type of "Type_Call_Audio" is treated as a call received by this side, so it gets the
        // invitation hint. Any other type gets the waiting-for-acceptance hint.
        view!!.textv_hint.text = if (vm.type == "Type_Call_Audio") "邀请你语音通话" else "正在等待对方接受邀请..."

        // A null value is ignored, so the views keep whatever was shown before.
        vm.accId.observe(this, Observer { id ->
            id ?: return@Observer

            // The same avatar fills two views: the full image in imgv and a 125dp, circle-cropped
            // copy in imgv_avatar.
            activity.glide.load(id.avatar).intoView(view!!.imgv)
            activity.glide.load(OSS.imageProcess(id.avatar, 125.dp)).transform(CircleTransformation(5.dp)).intoView(view!!.imgv_avatar)

            view!!.textv_name.text = id.nickname
        })

        // Called after the observer is registered, so the loaded result is delivered to it.
        vm.loadAccId()

        // Expects a non-null Boolean: true means connected; false picks the incoming or outgoing
        // layout from vm.type.
        vm.call.observe(this, Observer {
            // Every branch rebinds click listeners and icons, so repeated emissions overwrite the
            // earlier state and do not stack listeners.
            if (it!!) {
                // Call connected: mute, hang up and speaker controls
                view!!.imgv_0.isEnabled = true
                view!!.imgv_1.isEnabled = true
                view!!.imgv_2.isEnabled = true

                view!!.imgv_0.setImageResource(R.drawable.ic_call_voice_p)
                // Unmutes the engine on connect so it matches the unmuted icon set just above. The
                // toggle below then flips the state by reading isLocalAudioMuted.
                AVChatManager.getInstance().muteLocalAudio(false)
                view!!.imgv_0.setOnClickListener(250) {
                    try {
                        if (AVChatManager.getInstance().isLocalAudioMuted) {
                            AVChatManager.getInstance().muteLocalAudio(false)
                            view!!.imgv_0.setImageResource(R.drawable.ic_call_voice_p)
                        }
                        else {
                            AVChatManager.getInstance().muteLocalAudio(true)
                            view!!.imgv_0.setImageResource(R.drawable.ic_call_voice)
                        }
                    }
                    catch (e: Exception) {}
                }
                view!!.imgv_1.setImageResource(R.drawable.ic_hangup)
                view!!.imgv_1.setOnClickListener {
                    (activity as AVChatActivity).apply {
                        // Disables the button before hanging up so further taps are ignored while
                        // the hang-up runs.
                        imgv_1.isEnabled = false
                        hangUpCall()
                    }
                }
                view!!.imgv_2.setImageResource(R.drawable.ic_amplify)
                // Starts the call with the speaker off to match the ic_amplify icon. The toggle
                // then reads speakerEnabled to decide which way to switch.
                AVChatManager.getInstance().setSpeaker(false)
                view!!.imgv_2.setOnClickListener(250) {
                    try {
                        if (AVChatManager.getInstance().speakerEnabled()) {
                            AVChatManager.getInstance().setSpeaker(false)
                            view!!.imgv_2.setImageResource(R.drawable.ic_amplify)
                        }
                        else {
                            AVChatManager.getInstance().setSpeaker(true)
                            view!!.imgv_2.setImageResource(R.drawable.ic_amplify_p)
                        }
                    }
                    catch (e: Exception) {}
                }

                view!!.textv_0.text = "静音"
                view!!.textv_1.text = "取消"
                view!!.textv_2.text = "免提"

                view!!.imgv_0.show()
                view!!.imgv_1.show()
                view!!.imgv_2.show()
                view!!.textv_0.show()
                view!!.textv_1.show()
                view!!.textv_2.show()
                // The hint only applies before the call connects.
                view!!.textv_hint.hide()
            }
            else if (vm.type == "Type_Call_Audio") {
                // Incoming call: reject or answer
                view!!.imgv_0.setImageResource(R.drawable.ic_hangup)
                view!!.imgv_0.setOnClickListener {
                    (activity as AVChatActivity).apply {
                        imgv_0.isEnabled = false
                        hangUpCall()
                    }
                }
                // The unused slot is INVISIBLE rather than gone, so answer stays in the right-hand
                // slot.
                view!!.imgv_1.visibility = View.INVISIBLE
                view!!.imgv_2.setImageResource(R.drawable.ic_answer)
                view!!.imgv_2.setOnClickListener {
                    (activity as AVChatActivity).apply {
                        imgv_2.isEnabled = false
                        receiveCall()
                    }
                }

                view!!.textv_0.text = "拒绝"
                view!!.textv_1.visibility = View.INVISIBLE
                view!!.textv_2.text = "接听"
            }
            else {
                // Outgoing call waiting for the other side: cancel only
                view!!.imgv_0.visibility = View.INVISIBLE
                view!!.imgv_1.setImageResource(R.drawable.ic_hangup)
                view!!.imgv_1.setOnClickListener {
                    (activity as AVChatActivity).apply {
                        imgv_1.isEnabled = false
                        hangUpCall()
                    }
                }
                view!!.imgv_2.visibility = View.INVISIBLE

                view!!.textv_0.hide()
                view!!.textv_1.text = "取消"
                view!!.textv_2.hide()
            }
            // The button bar is revealed only once a call state has arrived.
            view!!.cl_0.show()
        })

        // The timer stays hidden until the first time string is emitted.
        vm.startCallTimeStr.observe(this, Observer {
            view!!.textv_time.show()
            view!!.textv_time.text = it!!
        })
    }
}
