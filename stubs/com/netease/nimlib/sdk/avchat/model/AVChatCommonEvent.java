// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent: an event of a call
// (PEER_HANG_UP for the hang-up observer), with the chat and the account it came from.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

import java.io.Serializable;

public class AVChatCommonEvent implements Serializable {
    private final long chatId;
    private final String account;
    private final AVChatEventType event;

    public AVChatCommonEvent(long chatId, String account, AVChatEventType event) {
        this.chatId = chatId;
        this.account = account;
        this.event = event;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
