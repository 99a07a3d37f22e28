// Part of the stand-in for the NetEase NIM SDK (see NimRelay): the server side that NetEase's server API would
// be, for the backend stand-in and tests (same JVM as the app, as the relay is in memory).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;

public final class NimServer {
    private NimServer() {
    }

    /** Makes the account, or gives it a new token; AuthService.login accepts the account with this token. */
    public static void register(String account, String token) {
        NimRelay.register(account, token);
    }

    /**
     * Sends a custom notification with this content from fromAccount to toAccount: handed to the observers of the
     * client logged in as toAccount, or kept for that account until it logs in.
     */
    public static void push(String fromAccount, String toAccount, String content) {
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(fromAccount);
        notification.setSessionId(toAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        notification.setTime(System.currentTimeMillis());
        notification.setSendToOnlineUserOnly(false);
        NimRelay.deliver(toAccount, notification, false);
    }

    /** The custom notifications clients sent to this account (MsgService.sendCustomNotification), oldest first. */
    public static List<CustomNotification> sent(String account) {
        return NimRelay.sentTo(account);
    }
}
