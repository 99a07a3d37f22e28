// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.auth.AuthServiceObserver: online status changes of
// this client.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
