// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame (a type of
// AVChatStateObserver's media events, which the stand-in, having no media, never raises).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
