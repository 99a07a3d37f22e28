// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK, not served): the SinaWeibo share target. See
// cn.sharesdk.framework.Platform for what sharing does in the stand-in.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
