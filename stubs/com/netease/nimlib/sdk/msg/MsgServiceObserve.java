// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.msg.MsgServiceObserve: custom notifications received by
// the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgServiceObserve {
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
}
