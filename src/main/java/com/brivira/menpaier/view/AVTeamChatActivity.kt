/*
 * Runs a multi-party audio or video room call on the NetEase AVChat SDK. start() passes the room,
 * the member list and the mode as intent extras, and bindView() copies them into the view model.
 * initialize() then either rings and shows an accept or decline panel (Type_Call) or joins at once
 * (Type_Internal). internal() builds the member tiles in vimeMap, enables RTC and joins the room;
 * after a successful join, two observers bind and show renderers as members join, leave or send
 * control events. A timer started when vm.call emits true writes the elapsed time to
 * startCallTimeStr, and onDestroy unregisters the observers, leaves the room and turns off video
 * and RTC.
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.google.gson.JsonParser
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatParameters
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityAvTeamChatBinding
import com.brivira.menpaier.model.AVTeamChatViewModel
import com.brivira.menpaier.utils.Notification
import com.brivira.menpaier.utils.OSS

import creation.app.App
import creation.utils.PermissionsRequest
import creation.utils.Timer
import creation.utils.gson
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.hide
import creation.utils.setOnClickListener
import creation.utils.show
import creation.utils.toast
import creation.utils.update

import kotlinx.android.synthetic.main.activity_av_team_chat.*
import kotlinx.android.synthetic.main.item_av_team.view.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AVTeamChatActivity : BaseActivity() {

    companion object {

        /**
         * Starts from App.context rather than from an Activity, so FLAG_ACTIVITY_NEW_TASK is
         * required. content must be a JSON array of member objects, which bindView parses. A type
         * other than the two constants below leaves initialize doing nothing beyond setting up its
         * observers.
         */
        fun start(
            houseId: Long,
            room: String,
            name: String,
            content: String,
            isAudio: Boolean,
            type: String
        ) {
            App.context.startActivity(Intent(App.context, AVTeamChatActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("houseId", houseId)
                putExtra("room", room)
                putExtra("name", name)
                putExtra("content", content)
                putExtra("isAudio", isAudio)
                putExtra("type", type)
            })
        }

        const val Type_Internal = "Type_Internal"
        const val Type_Call = "Type_Call"

    }

    lateinit var vm: AVTeamChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slideBack = false
    }

    /**
     * Back moves the whole task behind others instead of finishing, so the call keeps running;
     * onStop then shows the chat notification so the user can return.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun bindView() {
        setStatusBarColor(0xff303030.toInt())
        vm = viewModel(AVTeamChatViewModel::class.java).apply {
            houseId = intent.getLongExtra("houseId", 0)
            // Each element of the content array becomes an untyped HashMap through Gson; initGl
            // later reads its "account", "name" and "avatar" keys with toString().
            list = (JsonParser().parse(intent.getStringExtra("content")).asJsonArray
                .map {
                    gson.fromJson(it, java.util.HashMap::class.java)
                }.toMutableList()) as ArrayList<HashMap<String, Any>>
            room = intent.getStringExtra("room")
            name = intent.getStringExtra("name")
            isAudio = intent.getBooleanExtra("isAudio", false)
            type = intent.getStringExtra("type")
        }
        bindView<ActivityAvTeamChatBinding>(R.layout.activity_av_team_chat).apply {
            vm = this@AVTeamChatActivity.vm
            activity = this@AVTeamChatActivity
        }
    }

    /**
     * Maps each member's IM account to its grid tile, so SDK callbacks that only carry an account
     * can find the renderer. With duplicate accounts, the later tile overwrites the map entry, but
     * both tiles stay in the grid.
     */
    private val vimeMap = HashMap<String, View>()

    private val format_0 = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("GMT+8") }
    private val format_1 = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("GMT+8") }
    /**
     * Treats the elapsed milliseconds as an epoch instant shown in GMT+8, where instant 0 reads
     * 08:00:00, then subtracts 8 hours. Example: 75,000 ms reads 08:01:15, the hour becomes 0, and
     * mm:ss gives "01:15". 3,725,000 ms reads 09:02:05, the hour becomes 1, and HH:mm:ss gives
     * "01:02:05".
     */
    private var timer = Timer {
        Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).run {
            time = Date().apply {
                time = System.currentTimeMillis() - vm.startCallTime
            }
            //减去东八区时差，使通话时长从零开始
            set(Calendar.HOUR_OF_DAY, this[Calendar.HOUR_OF_DAY] - 8)
            if (this[Calendar.HOUR_OF_DAY] == 0) {
                vm.startCallTimeStr update "通话时长 ${format_0.format(time)}"
            } else {
                vm.startCallTimeStr update "通话时长 ${format_1.format(time)}"
            }
        }
    }

    override fun initialize() {
        // Records the start time and starts the timer (0, 1000 ms) only when the value is true. A
        // second true resets the start time, so the displayed duration counts again from zero.
        vm.call.observe(this, android.arch.lifecycle.Observer<Boolean> {
            if (it!!) {
                vm.startCallTime = System.currentTimeMillis()
                timer.start(0, 1000L)
            }
        })
        vm.startCallTimeStr.observe(this, android.arch.lifecycle.Observer<String> {
            textv_time.text = it!!
        })
        when (vm.type) {
            Type_Call -> {
                grantUriPermission(
                    "com.android.systemui",
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // MediaPlayer.create returns null when the ringtone cannot be prepared, so the
                // player is always used through safe calls.
                mediaPlayer = MediaPlayer.create(
                    this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                )
                mediaPlayer?.start()
                cl_call.show()
                textv_call.text = "${vm.name}的${if (vm.isAudio) "语音" else "视频"}通话"
                // Each answer button disables itself on its first tap, so a double tap cannot hang
                // up twice or join twice.
                textv_call_no.setOnClickListener {
                    textv_call_no.isEnabled = false
                    hangUpCall()
                }
                textv_call_yes.setOnClickListener {
                    textv_call_yes.isEnabled = false
                    internal()
                }
                // Permissions are asked for while the phone is still ringing. Granting them does
                // nothing by itself, so the user must still tap accept; a refusal shows a toast
                // and ends the call.
                permissions(
                    arrayOf(
                        PermissionsRequest.CAMERA,
                        PermissionsRequest.RECORD_AUDIO,
                        PermissionsRequest.READ_EXTERNAL_STORAGE,
                        PermissionsRequest.WRITE_EXTERNAL_STORAGE
                    ), {}, {
                        "权限不足".toast()
                        hangUpCall()
                    }
                )
            }
            Type_Internal -> internal()
        }
    }

    override fun onStart() {
        super.onStart()
        // While the call screen is visible, the chat notification is hidden; onStop shows it again
        // whenever the screen goes to the background.
        Notification.hideChat()
    }

    override fun onStop() {
        super.onStop()
        Notification.showChat(true)
    }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Teardown runs even when internal() never ran, for example after a declined call. Any
     * exception from the SDK calls is only printed. The leave callbacks are empty, so the result
     * of leaving the room is ignored and the activity ends either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        Notification.hideChat()
        mediaPlayer?.release()
        try {
            AVChatManager.getInstance().observeAVChatState(AVChatStateObserverObserver, false)
            AVChatManager.getInstance().observeControlNotification(AVChatControlEventObserver, false)
            AVChatManager.getInstance().leaveRoom2(vm.room, object : AVChatCallback<Void> {
                override fun onSuccess(p0: Void?) {

                }

                override fun onFailed(p0: Int) {

                }

                override fun onException(p0: Throwable?) {

                }
            })
            AVChatManager.getInstance().disableVideo()
            AVChatManager.getInstance().stopVideoPreview()
            AVChatManager.getInstance().disableRtc()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds exactly 9 cells, each a square one third of the app width. The first 9 members get a
     * named tile with an avatar; members beyond 9 get no tile. The remaining cells are blanks with
     * their avatar, name and renderer hidden, and they are kept out of vimeMap. Example: 4 members
     * give 4 tiles and 5 blanks.
     */
    private fun initGl() {
        val gridLayoutSize = (getAppWidth(this) / 3f).toInt()
        for (s in 0 until 9) {
            if (s < vm.list.size) {
                val imAccount = vm.list[s]["account"].toString()
                vimeMap[imAccount] = View.inflate(this, R.layout.item_av_team, null)
                gl.addView(vimeMap[imAccount], gridLayoutSize, gridLayoutSize)
                vimeMap[imAccount]?.let {
                    it.textv_name.text = vm.list[s]["name"].toString()
                    glide.load(OSS.imageProcess(vm.list[s]["avatar"].toString(), getDp(50)))
                        .centerCrop().into(
                        it.imgv_avatar as ImageView
                    )
                }
            } else {
                gl.addView(View.inflate(this, R.layout.item_av_team, null).apply {
                    imgv_avatar.hide()
                    textv_name.hide()
                    renderer.hide()
                }, gridLayoutSize, gridLayoutSize)
            }
        }
    }

    /**
     * Shared by accept and Type_Internal; in the Type_Internal case the player is still null. RTC
     * is enabled and configured before the join. Video capture and preview are set up only for
     * video calls, yet joinRoom2 always passes AVChatType.VIDEO.
     */
    private fun internal() {
        mediaPlayer?.release()
        cl_call.hide()
        cl_main.show()
        initGl()
        AVChatManager.getInstance().enableRtc()
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true)
        AVChatManager.getInstance().setParameter(
            AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE,
            0
        )
        // Kept as a local variable so that the switch-camera click handler below can capture it;
        // it stays null for audio calls.
        var cameraCapturer: AVChatCameraCapturer? = null
        if (!vm.isAudio) {
            AVChatManager.getInstance().enableVideo()
            AVChatManager.getInstance()
                .setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4)
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true)
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer!!)
            AVChatManager.getInstance().startVideoPreview()
        }
        //加入房间
        AVChatManager.getInstance().joinRoom2(
            vm.room,
            AVChatType.VIDEO,
            object : AVChatCallback<AVChatData> {
                override fun onSuccess(chatData: AVChatData) {
                    // The join result can arrive after the activity has been destroyed; returning
                    // early keeps the observers from being registered on a dead screen.
                    if (isDestroyed) return
                    // Stored before the control observer is registered, because that observer
                    // compares vm.chatData.chatId on every event.
                    vm.chatData = chatData
                    AVChatManager.getInstance()
                        .observeAVChatState(AVChatStateObserverObserver, true)
                    AVChatManager.getInstance()
                        .observeControlNotification(AVChatControlEventObserver, true)
                    if (!vm.isAudio) {
                        // Your own account gets the local preview render and is skipped. Every
                        // other tile is shown and bound as a remote render, and a failure for one
                        // member is printed without stopping the loop for the rest.
                        loop@ for ((k, v) in vimeMap.entries) {
                            //设置本地预览画布
                            if (k == AppInfo.imAccount) {
                                AVChatManager.getInstance().setupLocalVideoRender(
                                    v.renderer, false, 2
                                )
                                continue@loop
                            }
                            //设置远端画面的画布
                            try {
                                v.renderer.show()
                                AVChatManager.getInstance().setupRemoteVideoRender(
                                    k, v.renderer, false, 2
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Code -1 gets the local audio/video start-failure message, and any other code
                // gets the connection-failure message. Both cases, like an exception, close the
                // activity.
                override fun onFailed(p0: Int) {
                    if (p0 == -1) {
                        "本地音视频启动失败".toast()
                    } else {
                        "建立连接失败".toast()
                    }
                    finish()
                }

                override fun onException(p0: Throwable?) {
                    "建立连接失败".toast()
                    finish()
                }
            })
        //切换摄像头
        if (!vm.isAudio) rl_switch_camera.setOnClickListener(250) {
            cameraCapturer?.switchCamera()
        } else {
            rl_switch_camera.isEnabled = false
            rl_switch_camera.alpha = 0.3f
        }
        //打开关闭摄像头
        if (!vm.isAudio) {
            // Video starts unmuted. Each tap flips the mute state, shows or hides your own tile's
            // renderer to match, and sets the icon to 1 or 0.3 alpha.
            AVChatManager.getInstance().muteLocalVideo(false)
            rl_camera.setOnClickListener(250) {
                try {
                    if (AVChatManager.getInstance().isLocalVideoMuted) {
                        AVChatManager.getInstance().muteLocalVideo(false)
                        v_camera.alpha = 1f
                        for ((k, v) in vimeMap) if (k == AppInfo.imAccount) v.renderer.show()
                    } else {
                        AVChatManager.getInstance().muteLocalVideo(true)
                        v_camera.alpha = 0.3f
                        for ((k, v) in vimeMap) if (k == AppInfo.imAccount) v.renderer.hide()
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            rl_camera.isEnabled = false
            v_camera.alpha = 0.3f
        }
        //打开关闭麦克风
        AVChatManager.getInstance().muteLocalAudio(false)
        // The microphone starts unmuted, and each tap flips the mute state read back from the SDK;
        // the icon shows 1 alpha when the mic is on and 0.3 when it is muted.
        rl_microphone.setOnClickListener(250) {
            try {
                if (AVChatManager.getInstance().isLocalAudioMuted) {
                    AVChatManager.getInstance().muteLocalAudio(false)
                    v_microphone.alpha = 1f
                } else {
                    AVChatManager.getInstance().muteLocalAudio(true)
                    v_microphone.alpha = 0.3f
                }
            } catch (e: Exception) {
            }
        }
        //打开关闭扬声器
        AVChatManager.getInstance().setSpeaker(true)
        // The speaker starts on, and each tap flips it based on speakerEnabled(); the icon is at
        // full alpha only while the speaker is on.
        rl_volume.setOnClickListener(250) {
            try {
                if (AVChatManager.getInstance().speakerEnabled()) {
                    AVChatManager.getInstance().setSpeaker(false)
                    v_volume.alpha = 0.3f
                } else {
                    AVChatManager.getInstance().setSpeaker(true)
                    v_volume.alpha = 1f
                }
            } catch (e: Exception) {
            }
        }
        //挂断通话
        rl_hangup.setOnClickListener { hangUpCall() }
    }

    /**
     * Only finishes the activity; leaving the room and releasing the SDK happen in onDestroy. The
     * hang-up button in internal() calls this too.
     */
    private fun hangUpCall() {
        finish()
    }

    /**
     * Registered only after a successful join. Only onUserLeave and onUserJoined act; both frame
     * filters return true, and every other callback is empty.
     */
    private val AVChatStateObserverObserver: AVChatStateObserver =
        object : AVChatStateObserver {
            override fun onTakeSnapshotResult(p0: String?, p1: Boolean, p2: String?) {

            }

            override fun onCallEstablished() {

            }

            override fun onDeviceEvent(p0: Int, p1: String?) {

            }

            override fun onJoinedChannel(p0: Int, p1: String?, p2: String?, p3: Int) {

            }

            override fun onAudioMixingEvent(p0: Int) {

            }

            override fun onReportSpeaker(p0: Map<String?, Int?>?, p1: Int) {

            }

            override fun onSessionStats(p0: AVChatSessionStats?) {

            }

            override fun onVideoFpsReported(p0: String?, p1: Int) {

            }

            override fun onConnectionTypeChanged(p0: Int) {

            }

            override fun onLiveEvent(p0: Int) {

            }

            override fun onAudioRecordingCompletion(p0: String?) {

            }

            override fun onNetworkQuality(p0: String?, p1: Int, p2: AVChatNetworkStats?) {

            }

            override fun onFirstVideoFrameAvailable(p0: String?) {

            }

            override fun onFirstVideoFrameRendered(p0: String?) {
            }

            override fun onVideoFrameFilter(p0: AVChatVideoFrame?, p1: Boolean): Boolean {
                return true
            }

            override fun onAudioMixingProgressUpdated(p0: Long, p1: Long) {

            }

            override fun onAudioFrameFilter(p0: AVChatAudioFrame?): Boolean {
                return true
            }

            override fun onAudioEffectPlayEvent(p0: Int, p1: Int) {

            }

            override fun onVideoFrameResolutionChanged(p0: String?, p1: Int, p2: Int, p3: Int) {

            }

            // Marks the member's tile as hung up and hides its video. Accounts without a tile,
            // such as members beyond the 9 cells, are ignored.
            override fun onUserLeave(p0: String, p1: Int) {
                try {
                    vimeMap[p0]?.let {
                        it.textv_hangup.show()
                        it.renderer.hide()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDisconnectServer(p0: Int) {

            }

            override fun onAudioDeviceChanged(p0: Int, p1: MutableSet<Int>?, p2: Boolean) {

            }

            override fun onLeaveChannel() {

            }

            override fun onAudioEffectPreload(p0: Int, p1: Int) {

            }

            override fun onProtocolIncompatible(p0: Int) {

            }

            override fun onAVRecordingCompletion(p0: String?, p1: String?) {

            }

            // Binds a newly joined member's renderer but does not show it. It becomes visible
            // through the join-success loop or through control command 3.
            override fun onUserJoined(p0: String) {
                try {
                    vimeMap[p0]?.let {
                        AVChatManager.getInstance().setupRemoteVideoRender(
                            p0, it.renderer, false, 2
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLowStorageSpaceWarning(p0: Long) {

            }
        }

    /**
     * Drops events whose chat id differs from the joined room's id. Command 4 hides the sender's
     * renderer and clears its last frame. Command 3 makes it visible but transparent, then fades
     * it in after a 1000 ms delay.
     */
    private val AVChatControlEventObserver: Observer<AVChatControlEvent> =
        Observer<AVChatControlEvent> { event ->
            if (AVChatManager.getInstance().currentChatId != vm.chatData.chatId) {
                return@Observer
            }
            when (event.controlCommand) {
                4 -> vimeMap[event.account]?.let {
                    it.renderer.hide()
                    it.renderer.clearImage()
                }
                3 -> vimeMap[event.account]?.let {
                    it.renderer.alpha = 0f
                    it.renderer.show()
                    it.renderer.animate().alpha(1f).setStartDelay(1000L).start()
                }
            }
        }
}
