// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.auth.AuthService. login checks the account and token
// against the accounts registered through NimServer.register; a login of an account that another client holds
// kicks that client (its status becomes KICKOUT).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
