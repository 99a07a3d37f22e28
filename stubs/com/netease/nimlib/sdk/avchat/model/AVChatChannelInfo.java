// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo: the room made by
// AVChatManager.createRoom.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatChannelInfo implements Serializable {
    private final String channelName;

    public AVChatChannelInfo(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
