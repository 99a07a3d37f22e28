// Stand-in for NetEase NIM SDK's com.netease.nimlib.sdk.SDKOptions (options given to NIMClient.init).
// The stand-in keeps nothing on disk, so the storage path is only recorded.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public static final SDKOptions DEFAULT = new SDKOptions();

    public String sdkStorageRootPath;
}
