/*
 * Runs the video-call screen inside an AVChatActivity. It shares that activity's AVChatViewModel
 * for the caller's profile, call type, connection state and timer text. The view model's LiveData
 * drives the screen: the `call` value decides which buttons appear and what each does. Hang-up,
 * answer and video-to-audio actions are handed back to the activity, which also calls the public
 * render methods to attach local and remote video.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory
import com.brivira.menpaier.R
import com.brivira.menpaier.data.AccId
import com.brivira.menpaier.databinding.FragmentAvChatVideoBinding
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
import creation.utils.toast

import kotlinx.android.synthetic.main.fragment_av_chat_video.*

class AVChatVideoFragment : Fragment() {

    // Set in bindView from the activity-scoped view model, so this fragment and its activity read
    // and write the same call state; initialize relies on it already being assigned.
    lateinit var vm: AVChatViewModel

    // Inflates the layout into a non-null container and throws if the container is null; binding
    // receives the view model, the fragment and this lifecycle owner so that LiveData expressions
    // in the layout refresh.
    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {

        vm = viewModelOfActivity(AVChatViewModel::class.java)

        val view = container!!.inflate(R.layout.fragment_av_chat_video)
        view.dataBinding<FragmentAvChatVideoBinding>()?.apply {

            vm = this@AVChatVideoFragment.vm
            fragment = this@AVChatVideoFragment
            lifecycleOwner = this@AVChatVideoFragment
        }
        return view
    }

    // Observers are registered with this fragment as lifecycle owner, so updates stop once it is
    // destroyed.
    override fun initialize() {


        textv_hint.also {

            // The type "Type_Call_Video" is the incoming video invitation; any other type shows
            // the waiting-for-answer text.
            it.text = if (vm.type == "Type_Call_Video") "邀请你视频通话" else "正在等待对方接受邀请..."
        }


        // Registered before loadAccId is called so the loaded profile reaches the views; a null
        // value is ignored.
        vm.accId.observe(this, Observer<AccId> {

            it?.let {

                activity.glide.load(it.avatar).also {

                    it.intoView(imgv)
                }

                // The same avatar is loaded twice: unchanged into imgv, and as an OSS-processed
                // 65dp image cropped into a circle for imgv_avatar.
                activity.glide.load(OSS.imageProcess(it.avatar, 65.dp))
                    .transform(CircleTransformation(5.dp))
                    .intoView(imgv_avatar)

                textv_name.text = it.nickname
            }
        })

        vm.loadAccId()



        // Throws if the posted value is null. True sets the connected controls (mute, hang up,
        // camera toggle, switch to audio); false sets the ringing or waiting controls according to
        // vm.type.
        vm.call.observe(this, Observer<Boolean> { connected ->

            if (connected!!) {

                imgv_0.isEnabled = true
                imgv_1.isEnabled = true
                imgv_2.isEnabled = true

                imgv_0.setImageResource(R.drawable.ic_call_voice_p)
                // Audio is unmuted on connect so the mute button's pressed icon matches the SDK
                // state.
                AVChatManager.getInstance().muteLocalAudio(false)
                imgv_0.setOnClickListener(250) {

                    try {

                        // The toggle reads the mute state from AVChatManager each time rather than
                        // from a local flag, so the icon follows the SDK.
                        if (AVChatManager.getInstance().isLocalAudioMuted) {

                            AVChatManager.getInstance().muteLocalAudio(false)
                            imgv_0.setImageResource(R.drawable.ic_call_voice_p)
                        }
                        else {

                            AVChatManager.getInstance().muteLocalAudio(true)
                            imgv_0.setImageResource(R.drawable.ic_call_voice)
                        }
                    } catch (e: Exception) {

                    }
                }



                imgv_1.setImageResource(R.drawable.ic_hangup)
                imgv_1.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {

                        (activity as AVChatActivity).imgv_1.isEnabled = false
                        (activity as AVChatActivity).hangUpCall()
                    }
                })



                imgv_2.setImageResource(R.drawable.ic_video_p)
                // The speaker is turned off when the call connects.
                AVChatManager.getInstance().setSpeaker(false)
                var isVideoOpen = true
                imgv_2.setOnClickListener(250) {

                    try {

                        // Muting local video also hides the self-view and changes the label;
                        // unmuting reverses all three.
                        if (!AVChatManager.getInstance().isLocalVideoMuted) {

                            AVChatManager.getInstance().muteLocalVideo(true)
                            renderer_me.hide()
                            imgv_2.setImageResource(R.drawable.ic_video)
                            textv_2.text = "打开摄像头"
                        }
                        else {

                            AVChatManager.getInstance().muteLocalVideo(false)
                            imgv_2.setImageResource(R.drawable.ic_video_p)
                            renderer_me.show()
                            textv_2.text = "关闭摄像头"
                        }
                        isVideoOpen = !isVideoOpen
                    } catch (e: Exception) {

                    }
                }



                textv_0.text = "静音"
                textv_1.text = "取消"
                textv_2.text = "关闭摄像头"

                imgv_0.show()
                imgv_1.show()
                imgv_2.show()

                textv_0.show()
                textv_1.show()
                textv_2.show()

                textv_hint.hide()


                textv_3.show()

                imgv_3.show()
                imgv_3.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {

                        // Disabled while the control command is pending, so repeated taps send no
                        // extra commands; both failure callbacks enable it again.
                        imgv_3.isEnabled = false

                        // control command 8 switches the call from video to audio
                        AVChatManager.getInstance().sendControlCommand(vm.chatData.chatId, 8.toByte(), object : AVChatCallback<Void> {

                            override fun onSuccess(p0: Void?) {

                                // Only after the peer accepts the command are preview and video
                                // stopped locally, before the activity switches to audio.
                                AVChatManager.getInstance().stopVideoPreview()
                                AVChatManager.getInstance().disableVideo()
                                (activity as AVChatActivity).videoToAudio()
                            }

                            override fun onFailed(p0: Int) {

                                imgv_3.isEnabled = true
                                "切换语音接听失败".toast()
                            }

                            override fun onException(p0: Throwable?) {

                                imgv_3.isEnabled = true
                                "切换语音接听失败".toast()
                            }
                        })
                    }
                })
            }
            else {

                // Incoming video invitation: the left button rejects through hangUpCall, the right
                // button answers through receiveCall, and the middle one is made INVISIBLE so the
                // others keep their positions.
                if (vm.type == "Type_Call_Video") {

                    imgv_0.setImageResource(R.drawable.ic_hangup)
                    imgv_0.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(view: View?) {

                            (activity as AVChatActivity).imgv_0.isEnabled = false
                            (activity as AVChatActivity).hangUpCall()
                        }
                    })



                    imgv_1.visibility = View.INVISIBLE



                    imgv_2.setImageResource(R.drawable.ic_answer)
                    imgv_2.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(view: View?) {

                            (activity as AVChatActivity).imgv_2.isEnabled = false
                            (activity as AVChatActivity).receiveCall()
                        }
                    })



                    textv_0.text = "拒绝"
                    textv_1.visibility = View.INVISIBLE
                    textv_2.text = "接听"
                }
                else {

                    // Outgoing call still waiting: only the middle button is left, and it cancels
                    // the call through hangUpCall.
                    imgv_0.visibility = View.INVISIBLE



                    imgv_1.setImageResource(R.drawable.ic_hangup)
                    imgv_1.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(view: View?) {

                            (activity as AVChatActivity).imgv_1.isEnabled = false
                            (activity as AVChatActivity).hangUpCall()
                        }
                    })



                    imgv_2.visibility = View.INVISIBLE




                    textv_0.hide()
                    textv_1.text = "取消"
                    textv_2.hide()
                }
            }

            // The control panel is shown whichever branch ran.
            cl_0.show()
        })

        // Throws on a null time string; the first value makes the timer visible.
        vm.startCallTimeStr.observe(this, Observer<String> {

            textv_time.show()
            textv_time.text = it!!
        })




        // Video is enabled last, after every observer has been set up.
        AVChatManager.getInstance().enableVideo()
    }

    // The capturer has to be set up before startVideoPreview, and the local renderer is attached
    // after the preview starts; the self-view is then shown.
    fun setLocalVideoRender() {

        AVChatManager.getInstance().setupVideoCapturer(AVChatVideoCapturerFactory.createCameraCapturer(true))
        AVChatManager.getInstance().startVideoPreview()
        AVChatManager.getInstance().setupLocalVideoRender(renderer_me, false, 2)
        renderer_me.show()
    }

    fun setRemoteVideoRender() {

        // The remote stream is looked up by vm.account, so that account must already be set when
        // the activity calls this.
        AVChatManager.getInstance().setupRemoteVideoRender(vm.account, renderer, false, 2)
        renderer.show()
    }

    // Only the remote renderer is affected; the self-view is controlled by the camera button.
    fun showVideo(show: Boolean) {

        renderer.show(show)
    }
}
