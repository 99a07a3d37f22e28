// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone (ShareSDK, not served): the QZone share target. See
// cn.sharesdk.framework.Platform for what sharing does in the stand-in.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
