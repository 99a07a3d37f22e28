// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.constant.AVChatType.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO,
    VIDEO
}
