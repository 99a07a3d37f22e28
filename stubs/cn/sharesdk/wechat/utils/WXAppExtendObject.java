// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (ShareSDK WeChat, not served): the
// app-extension content of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
