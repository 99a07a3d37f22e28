// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.msg.constant.SessionTypeEnum (only P2P is used).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
