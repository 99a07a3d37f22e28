// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatControlEvent: a control command
// (AVChatManager.sendControlCommand) from account. getControlCommand() is an int here, as the app's
// when (event.controlCommand) { 4 -> ... } needs.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatControlEvent implements Serializable {
    private final long chatId;
    private final String account;
    private final int controlCommand;

    public AVChatControlEvent(long chatId, String account, int controlCommand) {
        this.chatId = chatId;
        this.account = account;
        this.controlCommand = controlCommand;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }

    public int getControlCommand() {
        return controlCommand;
    }
}
