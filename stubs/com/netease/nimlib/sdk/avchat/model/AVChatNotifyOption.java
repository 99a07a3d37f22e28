// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption (options of call2):
// extendMessage reaches the callee as AVChatData.getExtra(); forceKeepCalling false makes a call to an offline
// account fail at once.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
    public boolean forceKeepCalling = true;
}
