// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.NIMClient, the entry of the app's IM client (see
// NimRelay for how the stand-in works). The services act for the app's device, NimRelay.appDevice().
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private NIMClient() {
    }

    /**
     * Starts the app's client afresh (a new app process: the previous app client, if any, is gone). The given
     * LoginInfo is not used for an automatic login; the app logs in through AuthService.login.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimRelay.newAppDevice();
    }

    public static <T> T getService(Class<T> clazz) {
        return NimRelay.appDevice().getService(clazz);
    }

    public static StatusCode getStatus() {
        return NimRelay.appDevice().getStatus();
    }
}
