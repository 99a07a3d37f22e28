/*
 * Runs one audio or video call through AVChatManager, either dialling out (the Internal types) or
 * answering an incoming call (the Call types). bindView copies the launch extras into the view
 * model. initialize adds an audio or video fragment, then either dials through internal() or plays
 * the ringtone, registers observers and asks for permissions. Peer hang-up, busy, reject or leave
 * events finish the activity. onCallEstablished sets vm.call to true, which starts the per-second
 * duration timer. timeoutTimer hangs up an outgoing call that is never established, and onDestroy
 * unregisters the observers and shuts RTC down.
 */
package com.brivira.menpaier.view

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityAvChatBinding
import com.brivira.menpaier.model.AVChatViewModel
import com.brivira.menpaier.utils.Notification
import creation.app.App
import creation.utils.PermissionsRequest
import creation.utils.Timer
import creation.utils.data
import creation.utils.toast
import creation.utils.update
import java.util.Calendar
import java.util.Date

class AVChatActivity : BaseActivity() {
    /**
     * Ringtone player, created only for incoming types; released when the call is accepted or the
     * activity is destroyed.
     */
    private var mediaPlayer: android.media.MediaPlayer? = null
    /**
     * Non-null only while a video fragment is shown, so the observers' videoFragment?. calls do
     * nothing in audio calls or after videoToAudio.
     */
    private var videoFragment: AVChatVideoFragment? = null
    /**
     * Both formatters use UTC, so an elapsed-millis Date formats as a plain duration without a
     * zone shift.
     */
    private val format_0 = java.text.SimpleDateFormat("mm:ss", java.util.Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    private val format_1 = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    /**
     * Assigned in bindView, and every later use reads it, so bindView must run before initialize
     * and the observers.
     */
    lateinit var vm: AVChatViewModel

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setSlideBack(false)
    }

    override fun onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the call continues;
        // onStop then shows the chat notification.
        moveTaskToBack(true)
    }

    override fun bindView() {
        setStatusBarColor(0xff303030.toInt())
        vm = viewModel(AVChatViewModel::class.java)
        // houseId falls back to 0 when the extra is missing.
        vm.houseId = intent.getLongExtra("houseId", 0L)
        vm.account = intent.getStringExtra("account")
        vm.type = intent.getStringExtra("type")
        // Only incoming calls arrive with chatData; outgoing calls get it later from call2's
        // onSuccess.
        if (intent.hasExtra("chatData")) vm.chatData = intent.getSerializableExtra("chatData") as AVChatData
        bindView<ActivityAvChatBinding>(R.layout.activity_av_chat).run {
            vm = this@AVChatActivity.vm
            activity = this@AVChatActivity
        }
    }
    
    override fun initialize() {
        // When vm.call becomes true, the start time is recorded and the tick timer is started with
        // 0 and 1000 ms. The !! throws if null is ever posted.
        vm.call.observe(this, android.arch.lifecycle.Observer<Boolean> {
            if (it!!) {
                vm.startCallTime = System.currentTimeMillis()
                timer.start(0L, 1000L)
            }
        })
        // RTC is enabled before any fragment or call setup, and disabled again in onDestroy.
        AVChatManager.getInstance().enableRtc()
        when(vm.type) {
            Type_Internal_Audio, Type_Call_Audio -> supportFragmentManager.beginTransaction().add(R.id.content, AVChatAudioFragment()).commit()
            Type_Internal_Video, Type_Call_Video -> supportFragmentManager.beginTransaction().add(R.id.content, AVChatVideoFragment().apply { videoFragment = this }).commit()
        }
        when(vm.type) {
            Type_Internal_Audio, Type_Internal_Video -> internal()
            Type_Call_Audio, Type_Call_Video -> {
                grantUriPermission("com.android.systemui", android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE), android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                mediaPlayer = android.media.MediaPlayer.create(this, android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE))
                mediaPlayer?.start()
                // The callee registers its state, hang-up and control observers here, without the
                // callee-ack one. The caller registers all four only after call2 succeeds.
                AVChatManager.getInstance().observeAVChatState(AVChatStateObserverObserver, true)
                AVChatManager.getInstance().observeHangUpNotification(AAVChatCommonEventObserver, true)
                AVChatManager.getInstance().observeControlNotification(AVChatControlEventObserver, true)
                // The success callback is empty. A denial shows a message and ends the call at
                // once.
                permissions(arrayOf(PermissionsRequest.CAMERA, PermissionsRequest.RECORD_AUDIO, PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), {}) {
                    toast("权限不足")
                    hangUpCall()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The chat notification is hidden while the screen is visible and shown again from onStop
        // when it goes to the background.
        Notification.hideChat()
    }


    override fun onStop() {
        super.onStop()
        Notification.showChat(false)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        timeoutTimer.cancel()
        Notification.hideChat()
        mediaPlayer?.release()
        // One try block: if an SDK call throws, the calls after it are skipped, but destroy still
        // completes.
        try {
            AVChatManager.getInstance().observeAVChatState(AVChatStateObserverObserver, false)
            AVChatManager.getInstance().observeCalleeAckNotification(AVChatCalleeAckEventObserver, false)
            AVChatManager.getInstance().observeHangUpNotification(AAVChatCommonEventObserver, false)
            AVChatManager.getInstance().observeControlNotification(AVChatControlEventObserver, false)
            AVChatManager.getInstance().disableVideo()
            AVChatManager.getInstance().stopVideoPreview()
            AVChatManager.getInstance().disableRtc()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only onUserLeave, onCallEstablished and onUserJoined act. The two frame filters return true,
     * and every other callback is empty.
     */
    private val AVChatStateObserverObserver = object : AVChatStateObserver {

        override fun onSessionStats(p0: AVChatSessionStats?) {
        }

        override fun onLiveEvent(p0: Int) {

        }

        override fun onConnectionTypeChanged(p0: Int) {

        }

        override fun onVideoFrameResolutionChanged(p0: String?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTakeSnapshotResult(p0: String?, p1: Boolean, p2: String?) {

        }

        override fun onAudioFrameFilter(p0: AVChatAudioFrame?): Boolean {
            return true
        }

        override fun onJoinedChannel(p0: Int, p1: String?, p2: String?, p3: Int) {

        }

        override fun onAudioEffectPlayEvent(p0: Int, p1: Int) {

        }

        override fun onAVRecordingCompletion(p0: String?, p1: String?) {

        }

        override fun onDeviceEvent(p0: Int, p1: String?) {

        }

        override fun onLeaveChannel() {

        }

        override fun onAudioEffectPreload(p0: Int, p1: Int) {

        }

        // Any remote user leaving closes the activity; the user id and reason are ignored.
        override fun onUserLeave(p0: String?, p1: Int) {
            toast("对方已挂断")
            finish()
        }

        override fun onAudioRecordingCompletion(p0: String?) {

        }

        override fun onProtocolIncompatible(p0: Int) {

        }

        override fun onVideoFpsReported(p0: String?, p1: Int) {

        }

        override fun onCallEstablished() {
            // The timeout is cancelled before vm.call is set, so an established call is never hung
            // up by it. Setting vm.call to true fires the observer in initialize, which starts the
            // duration timer.
            timeoutTimer.cancel()
            update(vm.call, true)
        }

        override fun onDisconnectServer(p0: Int) {
        }

        override fun onUserJoined(p0: String?) {
            // Attaches local and remote renders once the peer joins; in audio calls videoFragment
            // is null and nothing happens.
            videoFragment?.apply {
                setLocalVideoRender()
                setRemoteVideoRender()
            }
        }

        override fun onNetworkQuality(p0: String?, p1: Int, p2: AVChatNetworkStats?) {

        }

        override fun onFirstVideoFrameAvailable(p0: String?) {

        }

        override fun onLowStorageSpaceWarning(p0: Long) {

        }

        override fun onVideoFrameFilter(p0: AVChatVideoFrame?, p1: Boolean): Boolean {
            return true
        }

        override fun onAudioDeviceChanged(p0: Int, p1: MutableSet<Int>?, p2: Boolean) {

        }

        override fun onReportSpeaker(p0: MutableMap<String, Int>?, p1: Int) {

        }

        override fun onAudioMixingEvent(p0: Int) {

        }

        override fun onFirstVideoFrameRendered(p0: String?) {

        }

        override fun onAudioMixingProgressUpdated(p0: Long, p1: Long) {

        }
    }

    /**
     * Places an outgoing call with the houseId string as the notify extension and forceKeepCalling
     * off. On success it stores chatData, which hangUpCall and the control observer need for the
     * chat id. Only then does it register the four observers. On failure, code -1 gets its own
     * message; other codes and exceptions get the generic one, and all of them finish.
     */
    private fun internal() {
        AVChatNotifyOption().apply {
            this.extendMessage = vm.houseId.toString()
        }.run {
            forceKeepCalling = false
            AVChatManager.getInstance().call2(vm.account, if (vm.type == Type_Internal_Video) AVChatType.VIDEO else AVChatType.AUDIO, this, object : AVChatCallback<AVChatData> {
                override fun onSuccess(chatData: AVChatData) {
                    vm.chatData = chatData
                    AVChatManager.getInstance().observeAVChatState(AVChatStateObserverObserver, true)
                    AVChatManager.getInstance().observeCalleeAckNotification(AVChatCalleeAckEventObserver, true)
                    AVChatManager.getInstance().observeHangUpNotification(AAVChatCommonEventObserver, true)
                    AVChatManager.getInstance().observeControlNotification(AVChatControlEventObserver, true)
                }

                override fun onFailed(p0: Int) {
                    toast(if (p0 == -1) "本地音视频启动失败" else "建立连接失败")
                    finish()
                }

                override fun onException(p0: Throwable?) {
                    toast("建立连接失败")
                    finish()
                }
            })
        }

        // Armed right after call2 is issued, without waiting for its result.
        timeoutTimer.start(45000)
    }

    /**
     * Only busy and reject end the call; any other callee ack is ignored.
     */
    private val AVChatCalleeAckEventObserver = Observer<AVChatCalleeAckEvent> {
        when(it!!.event) {
            AVChatEventType.CALLEE_ACK_BUSY -> {
                toast("对方正在忙")
                finish()
            }

            AVChatEventType.CALLEE_ACK_REJECT -> {
                toast("对方拒绝接听")
                finish()
            }

            else -> {}
        }
    }

    /**
     * Stops the ringtone and accepts the incoming chat using the chatData from the intent.
     * onSuccess is empty because establishment arrives through onCallEstablished.
     */
    fun receiveCall() {
        mediaPlayer?.release()
        AVChatManager.getInstance().accept2(vm.chatData.chatId, object : AVChatCallback<Void> {
            override fun onSuccess(p0: Void?) {

            }

            override fun onFailed(p0: Int) {
                toast(if (p0 == -1) "本地音视频启动失败" else "建立连接失败")
                finish()
            }

            override fun onException(p0: Throwable?) {
                toast("建立连接失败")
                finish()
            }
        })
    }

    /**
     * Ends the screen on a peer hang-up; other common events are ignored.
     */
    private val AAVChatCommonEventObserver = Observer<AVChatCommonEvent> {
        when(it!!.event) {
            AVChatEventType.PEER_HANG_UP -> {
                toast("对方已挂断")
                finish()
            }

            else -> {}
        }
    }

    private val AVChatControlEventObserver = Observer<AVChatControlEvent> {
        // Control events for any chat other than the current one are dropped.
        if (AVChatManager.getInstance().getCurrentChatId() != vm.chatData.chatId)
            return@Observer

        // The camera on/off commands only affect the video types. The audio-only command turns off
        // the local preview and video, then swaps in the audio fragment.
        when(it!!.controlCommand.toInt()) {
            // peer turned the camera off
            4 -> {
                if (vm.type == Type_Call_Video || vm.type == Type_Internal_Video) {
                    toast("对方关闭摄像头")
                    videoFragment?.showVideo(false)
                }
            }

            // peer turned the camera on
            3 -> {
                if (vm.type == Type_Call_Video || vm.type == Type_Internal_Video) {
                    toast("对方开启摄像头")
                    videoFragment?.showVideo(true)
                }
            }

            // peer switched the call to audio only
            8 -> {
                AVChatManager.getInstance().stopVideoPreview()
                AVChatManager.getInstance().disableVideo()
                videoToAudio()
            }
        }
    }

    fun hangUpCall() {
        // The hang-up observer is removed before hangUp2 is sent. The result callbacks are empty,
        // and finish runs without waiting for them.
        AVChatManager.getInstance().observeHangUpNotification(AAVChatCommonEventObserver, false)
        AVChatManager.getInstance().hangUp2(vm.chatData.chatId, object : AVChatCallback<Void> {
            override fun onSuccess(p0: Void?) {

            }

            override fun onFailed(p0: Int) {

            }

            override fun onException(p0: Throwable?) {

            }
        })
        finish()
    }

    /**
     * Each tick recomputes the elapsed time from vm.startCallTime rather than counting ticks.
     */
    private var timer = Timer {
        with(Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))) {
            Date(System.currentTimeMillis() - vm.startCallTime).let {
                time = it
                // The elapsed millis are read as a UTC time of day, so no zone offset enters the
                // fields. Example: 75 s elapsed gives 00:01:15.
                // Under an hour shows mm:ss (75 s gives "01:15"); longer shows HH:mm:ss (3725 s
                // gives "01:02:05"). The hour wraps past 24 hours of talk.
                if (get(Calendar.HOUR_OF_DAY) == 0) {
                    update(vm.startCallTimeStr, "通话时长 ${format_0.format(time)}")
                } else {
                    update(vm.startCallTimeStr, "通话时长 ${format_1.format(time)}")
                }
            }
        }
    }

    /**
     * When it fires, it hangs up only if vm.call's current value is still false, meaning the call
     * was never established. It is cancelled on establishment and in onDestroy.
     */
    private var timeoutTimer = Timer {
        if (!vm.call.data()) {
            hangUpCall()
        }
    }

    /**
     * Replaces whatever fragment is in the content area with an audio one, and clears the
     * reference so later control or join events skip video work.
     */
    fun videoToAudio() {
        supportFragmentManager.beginTransaction().replace(R.id.content, AVChatAudioFragment()).commit()
        videoFragment = null
    }

    companion object {
        const val Type_Internal_Audio = "Type_Internal_Audio" // 音频拨叫
        const val Type_Internal_Video = "Type_Internal_Video" // 视频拨叫
        const val Type_Call_Audio = "Type_Call_Audio" // 接听音频来电
        const val Type_Call_Video = "Type_Call_Video" // 接听视频来电

        /**
         * Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
         * chatData is added only when non-null, matching the hasExtra check in bindView.
         */
        fun start(houseId: Long, account: String, type: String, chatData: AVChatData?) {
            App.context.startActivity(android.content.Intent(App.context, AVChatActivity::class.java).apply {
                flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("houseId", houseId)
                putExtra("account", account)
                putExtra("type", type)
                if (chatData != null) {
                    putExtra("chatData", chatData)
                }
            })
        }
    }
}
