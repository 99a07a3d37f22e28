// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent: the callee's answer
// (CALLEE_ACK_AGREE, CALLEE_ACK_REJECT, CALLEE_ACK_BUSY), seen by the caller.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    public AVChatCalleeAckEvent(long chatId, String account, AVChatEventType event) {
        super(chatId, account, event);
    }
}
