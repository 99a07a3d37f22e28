// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (ShareSDK WeChat, not served): the
// activity WeChat opens to hand a message to the app. With no WeChat there is never a message to hand over, so it
// finishes at once, as the real one does after handling one.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    /** WeChat asks the app to show a message. */
    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
