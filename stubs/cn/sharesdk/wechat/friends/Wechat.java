// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (ShareSDK, not served): the Wechat share target. See
// cn.sharesdk.framework.Platform for what sharing does in the stand-in.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
