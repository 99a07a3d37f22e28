// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.AVChatCallback (see AVChatManager and
// com.netease.nimlib.sdk.NimRelay for how the stand-in works).
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
