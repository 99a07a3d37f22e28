// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments (ShareSDK, not served): the WechatMoments share target. See
// cn.sharesdk.framework.Platform for what sharing does in the stand-in.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
