// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.AVChatManager (1:1 calls and multi-party
// rooms). Signalling goes between the IM clients (NimDevice) through the in-memory relay of
// com.netease.nimlib.sdk.NimRelay; there is no audio or video: media calls only keep their flags.
//
// 1:1 calls: call2 (caller logged in, RTC enabled, callee online, else onFailed: -1 RTC off, 1000 not logged in,
// 11001 callee offline) rings the callee's incoming-call observers, or answers the caller CALLEE_ACK_BUSY when the
// callee is already in a call or room. accept2 by the callee: the caller gets CALLEE_ACK_AGREE, both get
// onCallEstablished and onUserJoined(peer). hangUp2: before the answer the callee's hang-up is CALLEE_ACK_REJECT
// to the caller, otherwise the peer gets PEER_HANG_UP on its hang-up observers. sendControlCommand hands the
// command to the peer's control observers; command 9 (busy) from a ringing callee ends the call with
// CALLEE_ACK_BUSY to the caller.
// Rooms: createRoom (417 if the name is taken), joinRoom2 (404 if there is no such room; the joiner gets
// onJoinedChannel and onUserJoined for each account already in the room, which get onUserJoined of the joiner),
// leaveRoom2 (the others get onUserLeave; the room goes when the last one leaves). Control commands sent with a
// room's chat id go to the other accounts in the room.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.NimDevice;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class AVChatManager {
    private static final int BUSY = 9;

    private static final Map<NimDevice, AVChatManager> managers = new WeakHashMap<>();
    private static final Map<Long, Chat> chats = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    private static long lastChatId = System.currentTimeMillis();

    /** Weak, so that a device dropped by its owner (and its manager, with its observers) can go. */
    private final WeakReference<NimDevice> device;
    private boolean rtcEnabled;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean speaker;
    private long currentChatId;
    private AVChatCameraCapturer capturer;
    private final Map<AVChatParameters.Key<?>, Object> parameters = new HashMap<>();
    private final Map<String, AVChatTextureViewRenderer> renderers = new HashMap<>();

    private final List<Observer<AVChatData>> incomingCallObservers = new CopyOnWriteArrayList<>();
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new CopyOnWriteArrayList<>();

    private AVChatManager(NimDevice device) {
        this.device = new WeakReference<>(device);
    }

    /** The app's manager (the client NIMClient uses). */
    public static AVChatManager getInstance() {
        return of(NimRelay.appDevice());
    }

    /** The manager of any client of the stand-in (the backend stand-in and tests act as other accounts with it). */
    public static AVChatManager of(NimDevice device) {
        synchronized (NimRelay.LOCK) {
            return managers.computeIfAbsent(device, AVChatManager::new);
        }
    }

    // ---- media switches (no media: only the state is kept) ----

    public boolean enableRtc() {
        synchronized (NimRelay.LOCK) {
            rtcEnabled = true;
            return true;
        }
    }

    public boolean disableRtc() {
        synchronized (NimRelay.LOCK) {
            rtcEnabled = false;
            videoEnabled = false;
            previewing = false;
            localAudioMuted = false;
            localVideoMuted = false;
            speaker = false;
            capturer = null;
            parameters.clear();
            renderers.clear();
            return true;
        }
    }

    public boolean enableVideo() {
        synchronized (NimRelay.LOCK) {
            videoEnabled = true;
            return true;
        }
    }

    public boolean disableVideo() {
        synchronized (NimRelay.LOCK) {
            videoEnabled = false;
            return true;
        }
    }

    public boolean startVideoPreview() {
        synchronized (NimRelay.LOCK) {
            previewing = true;
            return true;
        }
    }

    public boolean stopVideoPreview() {
        synchronized (NimRelay.LOCK) {
            previewing = false;
            return true;
        }
    }

    public boolean isLocalAudioMuted() {
        synchronized (NimRelay.LOCK) {
            return localAudioMuted;
        }
    }

    public void muteLocalAudio(boolean mute) {
        synchronized (NimRelay.LOCK) {
            localAudioMuted = mute;
        }
    }

    public boolean isLocalVideoMuted() {
        synchronized (NimRelay.LOCK) {
            return localVideoMuted;
        }
    }

    public void muteLocalVideo(boolean mute) {
        synchronized (NimRelay.LOCK) {
            localVideoMuted = mute;
        }
    }

    public void setSpeaker(boolean on) {
        synchronized (NimRelay.LOCK) {
            speaker = on;
        }
    }

    public boolean speakerEnabled() {
        synchronized (NimRelay.LOCK) {
            return speaker;
        }
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
        synchronized (NimRelay.LOCK) {
            parameters.put(key, value);
        }
    }

    /**
     * The capturer is only held, and no camera is opened.
     */
    public boolean setupVideoCapturer(AVChatCameraCapturer capturer) {
        synchronized (NimRelay.LOCK) {
            this.capturer = capturer;
            return true;
        }
    }

    /**
     * mirror and scalingType are ignored and nothing is drawn. The renderer is only held, under
     * the null key for the local view.
     */
    public boolean setupLocalVideoRender(AVChatTextureViewRenderer renderer, boolean mirror, int scalingType) {
        synchronized (NimRelay.LOCK) {
            renderers.put(null, renderer);
            return true;
        }
    }

    /**
     * As with the local view, mirror and scalingType are ignored and the renderer is only held,
     * keyed by the remote account.
     */
    public boolean setupRemoteVideoRender(String account, AVChatTextureViewRenderer renderer, boolean mirror, int scalingType) {
        synchronized (NimRelay.LOCK) {
            renderers.put(account, renderer);
            return true;
        }
    }

    public long getCurrentChatId() {
        synchronized (NimRelay.LOCK) {
            return currentChatId;
        }
    }

    // ---- 1:1 calls ----

    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        synchronized (NimRelay.LOCK) {
            String me = account();
            if (me == null) {
                failed(callback, NimRelay.CODE_NOT_LOGGED_IN);
                return;
            }
            if (!rtcEnabled) {
                failed(callback, -1);
                return;
            }
            NimDevice calleeDevice = NimRelay.deviceOf(account);
            if (calleeDevice == null) {
                failed(callback, NimRelay.CODE_CALLEE_OFFLINE);
                return;
            }
            AVChatManager callee = of(calleeDevice);
            String extra = option == null ? null : option.extendMessage;
            Chat chat = new Chat(++lastChatId, this, me, callee, account);
            currentChatId = chat.id;
            succeeded(callback, new AVChatData(chat.id, account, type, extra));
            if (callee.inCall()) {
                currentChatId = 0;
                // The busy answer comes back after the call is placed, so observers added in onSuccess hear it.
                NimRelay.post(() -> emit(calleeAckObservers, o -> o.onEvent(new AVChatCalleeAckEvent(chat.id, account, AVChatEventType.CALLEE_ACK_BUSY))));
                return;
            }
            chats.put(chat.id, chat);
            callee.currentChatId = chat.id;
            AVChatData incoming = new AVChatData(chat.id, me, type, extra);
            emit(callee.incomingCallObservers, o -> o.onEvent(incoming));
        }
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        synchronized (NimRelay.LOCK) {
            Chat chat = chats.get(chatId);
            if (chat == null || chat.established || chat.callee != this) {
                failed(callback, NimRelay.CODE_NOT_FOUND);
                return;
            }
            if (!rtcEnabled) {
                failed(callback, -1);
                return;
            }
            chat.established = true;
            currentChatId = chatId;
            succeeded(callback, null);
            AVChatManager caller = chat.caller;
            caller.emit(caller.calleeAckObservers, o -> o.onEvent(new AVChatCalleeAckEvent(chatId, chat.calleeAccount, AVChatEventType.CALLEE_ACK_AGREE)));
            caller.emit(caller.stateObservers, AVChatStateObserver::onCallEstablished);
            caller.emit(caller.stateObservers, o -> o.onUserJoined(chat.calleeAccount));
            emit(stateObservers, AVChatStateObserver::onCallEstablished);
            emit(stateObservers, o -> o.onUserJoined(chat.callerAccount));
        }
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        synchronized (NimRelay.LOCK) {
            Chat chat = chats.get(chatId);
            if (chat == null || (chat.caller != this && chat.callee != this)) {
                if (currentChatId == chatId) currentChatId = 0;
                failed(callback, NimRelay.CODE_NOT_FOUND);
                return;
            }
            end(chat);
            succeeded(callback, null);
            if (chat.callee == this && !chat.established) {
                chat.caller.emit(chat.caller.calleeAckObservers, o -> o.onEvent(new AVChatCalleeAckEvent(chatId, chat.calleeAccount, AVChatEventType.CALLEE_ACK_REJECT)));
            } else {
                AVChatManager peer = chat.peerOf(this);
                String me = chat.accountOf(this);
                peer.emit(peer.hangUpObservers, o -> o.onEvent(new AVChatCommonEvent(chatId, me, AVChatEventType.PEER_HANG_UP)));
            }
        }
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        synchronized (NimRelay.LOCK) {
            Chat chat = chats.get(chatId);
            if (chat != null && (chat.caller == this || chat.callee == this)) {
                String me = chat.accountOf(this);
                if (command == BUSY && chat.callee == this && !chat.established) {
                    end(chat);
                    succeeded(callback, null);
                    chat.caller.emit(chat.caller.calleeAckObservers, o -> o.onEvent(new AVChatCalleeAckEvent(chatId, me, AVChatEventType.CALLEE_ACK_BUSY)));
                    return;
                }
                succeeded(callback, null);
                AVChatManager peer = chat.peerOf(this);
                AVChatControlEvent event = new AVChatControlEvent(chatId, me, command);
                peer.emit(peer.controlObservers, o -> o.onEvent(event));
                return;
            }
            Room room = roomOf(chatId);
            String me = room == null ? null : room.accountOf(this);
            if (me == null) {
                failed(callback, NimRelay.CODE_NOT_FOUND);
                return;
            }
            succeeded(callback, null);
            AVChatControlEvent event = new AVChatControlEvent(chatId, me, command);
            for (AVChatManager other : room.members.values()) {
                if (other != this) other.emit(other.controlObservers, o -> o.onEvent(event));
            }
        }
    }

    // ---- rooms ----

    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        synchronized (NimRelay.LOCK) {
            if (account() == null) {
                failed(callback, NimRelay.CODE_NOT_LOGGED_IN);
                return;
            }
            if (rooms.containsKey(roomName)) {
                failed(callback, NimRelay.CODE_ROOM_EXISTS);
                return;
            }
            // extraMessage is not kept with the room, so joiners never receive it.
            rooms.put(roomName, new Room(++lastChatId));
            succeeded(callback, new AVChatChannelInfo(roomName));
        }
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        synchronized (NimRelay.LOCK) {
            String me = account();
            if (me == null) {
                failed(callback, NimRelay.CODE_NOT_LOGGED_IN);
                return;
            }
            if (!rtcEnabled) {
                failed(callback, -1);
                return;
            }
            Room room = rooms.get(roomName);
            if (room == null) {
                failed(callback, NimRelay.CODE_NOT_FOUND);
                return;
            }
            List<String> present = new ArrayList<>();
            for (Map.Entry<String, AVChatManager> member : room.members.entrySet()) {
                if (member.getValue() != this) present.add(member.getKey());
            }
            room.members.put(me, this);
            currentChatId = room.chatId;
            succeeded(callback, new AVChatData(room.chatId, me, type, null));
            emit(stateObservers, o -> o.onJoinedChannel(NimRelay.CODE_SUCCESS, null, null, 0));
            for (String account : present) {
                emit(stateObservers, o -> o.onUserJoined(account));
                AVChatManager other = room.members.get(account);
                other.emit(other.stateObservers, o -> o.onUserJoined(me));
            }
        }
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        synchronized (NimRelay.LOCK) {
            Room room = rooms.get(roomName);
            String me = room == null ? null : room.accountOf(this);
            if (me == null) {
                failed(callback, NimRelay.CODE_NOT_FOUND);
                return;
            }
            room.members.remove(me);
            if (currentChatId == room.chatId) currentChatId = 0;
            if (room.members.isEmpty()) rooms.remove(roomName);
            succeeded(callback, null);
            emit(stateObservers, AVChatStateObserver::onLeaveChannel);
            for (AVChatManager other : room.members.values()) {
                other.emit(other.stateObservers, o -> o.onUserLeave(me, 0));
            }
        }
    }

    // ---- observers ----

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incomingCallObservers, observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(stateObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(calleeAckObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        observe(controlObservers, observer, register);
    }

    // ---- relay internals ----

    private String account() {
        NimDevice d = device.get();
        return d == null ? null : d.getAccount();
    }

    private boolean inCall() {
        for (Chat chat : chats.values()) {
            if (chat.caller == this || chat.callee == this) return true;
        }
        for (Room room : rooms.values()) {
            if (room.members.containsValue(this)) return true;
        }
        return false;
    }

    private static void end(Chat chat) {
        chats.remove(chat.id);
        if (chat.caller.currentChatId == chat.id) chat.caller.currentChatId = 0;
        if (chat.callee.currentChatId == chat.id) chat.callee.currentChatId = 0;
    }

    private static Room roomOf(long chatId) {
        for (Room room : rooms.values()) {
            if (room.chatId == chatId) return room;
        }
        return null;
    }

    private static <T> void observe(List<T> list, T observer, boolean register) {
        synchronized (NimRelay.LOCK) {
            if (register) {
                if (!list.contains(observer)) list.add(observer);
            } else {
                list.remove(observer);
            }
        }
    }

    /** Each observer registered now gets the event, unless it was unregistered before the event is run. */
    private <T> void emit(List<T> list, Consumer<T> event) {
        for (T observer : list) {
            NimRelay.post(() -> {
                if (list.contains(observer)) event.accept(observer);
            });
        }
    }

    private static <T> void succeeded(AVChatCallback<T> callback, T result) {
        if (callback != null) NimRelay.post(() -> callback.onSuccess(result));
    }

    private static void failed(AVChatCallback<?> callback, int code) {
        if (callback != null) NimRelay.post(() -> callback.onFailed(code));
    }

    private static final class Chat {
        final long id;
        final AVChatManager caller;
        final String callerAccount;
        final AVChatManager callee;
        final String calleeAccount;
        boolean established;

        Chat(long id, AVChatManager caller, String callerAccount, AVChatManager callee, String calleeAccount) {
            this.id = id;
            this.caller = caller;
            this.callerAccount = callerAccount;
            this.callee = callee;
            this.calleeAccount = calleeAccount;
        }

        AVChatManager peerOf(AVChatManager manager) {
            return manager == caller ? callee : caller;
        }

        String accountOf(AVChatManager manager) {
            return manager == caller ? callerAccount : calleeAccount;
        }
    }

    private static final class Room {
        final long chatId;
        final Map<String, AVChatManager> members = new LinkedHashMap<>();

        Room(long chatId) {
            this.chatId = chatId;
        }

        String accountOf(AVChatManager manager) {
            for (Map.Entry<String, AVChatManager> member : members.entrySet()) {
                if (member.getValue() == manager) return member.getKey();
            }
            return null;
        }
    }
}
