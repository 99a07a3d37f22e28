// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.msg.MsgService: only custom (system) notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgService {
    /** Sends from the logged-in account to notification.getSessionId(); ignored while logged out. */
    void sendCustomNotification(CustomNotification notification);
}
