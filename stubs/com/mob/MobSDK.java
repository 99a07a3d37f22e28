// Stand-in for MobTech's com.mob.MobSDK (MobSDK, not served; the entry of ShareSDK). There is no MobTech service
// here, so init has nothing to set up. See cn.sharesdk.framework.Platform for what sharing does.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
