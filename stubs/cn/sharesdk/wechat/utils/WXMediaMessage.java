// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (ShareSDK WeChat, not served): a message that
// WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
