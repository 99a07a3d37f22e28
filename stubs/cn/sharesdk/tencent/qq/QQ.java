// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ (ShareSDK, not served): the QQ share target. See
// cn.sharesdk.framework.Platform for what sharing does in the stand-in.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
