// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.Observer (the SDK is not served in a version with the
// API this app uses; see stubs/com/netease/nimlib/sdk/NimRelay.java for how the stand-in works).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
