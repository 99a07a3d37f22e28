// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.AVChatStateObserver: events of the current call or room.
// The stand-in relay raises onCallEstablished, onUserJoined, onUserLeave, onJoinedChannel and onLeaveChannel;
// with no media, the media events never come.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;
import java.util.Set;

public interface AVChatStateObserver {
    void onSessionStats(AVChatSessionStats stats);

    void onLiveEvent(int event);

    void onConnectionTypeChanged(int netType);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);

    void onTakeSnapshotResult(String account, boolean success, String file);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onAudioEffectPlayEvent(int effectId, int event);

    void onAVRecordingCompletion(String account, String filePath);

    void onDeviceEvent(int code, String desc);

    void onLeaveChannel();

    void onAudioEffectPreload(int effectId, int result);

    void onUserLeave(String account, int event);

    void onAudioRecordingCompletion(String filePath);

    void onProtocolIncompatible(int status);

    void onVideoFpsReported(String account, int fps);

    void onCallEstablished();

    void onDisconnectServer(int code);

    void onUserJoined(String account);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onFirstVideoFrameAvailable(String account);

    void onLowStorageSpaceWarning(long availableSize);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    void onAudioDeviceChanged(int device, Set<Integer> set, boolean shouldSelect);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onAudioMixingEvent(int event);

    void onFirstVideoFrameRendered(String account);

    void onAudioMixingProgressUpdated(long progressMs, long durationMs);
}
