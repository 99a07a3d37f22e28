// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.constant.AVChatEventType: the callee's answer
// to a call (agree, reject, busy) and the peer's hang-up.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE,
    CALLEE_ACK_REJECT,
    CALLEE_ACK_BUSY,
    PEER_HANG_UP
}
