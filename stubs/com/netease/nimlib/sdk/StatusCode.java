// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.StatusCode: the online status of this client.
// KICKOUT is what a client sees when another login of the same account replaced it.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED,
    KICKOUT,
    PWD_ERROR;

    /** True for the states the SDK does not recover from by logging in again on its own. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
