// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.msg.model.CustomNotificationConfig (push options; the
// stand-in has no push service, so they are only carried along).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotificationConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enablePushNick = true;
    public boolean enableUnreadCount = true;
}
