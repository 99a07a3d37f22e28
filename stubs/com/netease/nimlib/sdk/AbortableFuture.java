// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.AbortableFuture (returned by AuthService.login):
// the caller sets the callback that receives the result.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
