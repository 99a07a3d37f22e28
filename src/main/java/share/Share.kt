/*
 * Wraps a social sharing SDK: init starts the SDK and makes sure a default icon file exists on
 * disk, and share sends a titled link to one named platform. init must be called before share,
 * because share reads shareIconPath and only init sets it. The platform name constants are the
 * values share expects as platformName.
 */
package share

import com.mob.MobSDK

import creation.utils.Utils
import creation.utils.getAppRootDirectory
import creation.utils.toast

import java.io.File

object Share {

    private var shareIconName = "share_icon_20180606.png"
    private lateinit var shareIconPath: String

    fun init(context: android.content.Context) {
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
        shareIconPath = context.getAppRootDirectory() + File.separator + shareIconName
        // copy the default share icon from assets once
        Thread(Runnable {
            if (!Utils.isExist(shareIconPath)) {
                Utils.writeFile(shareIconPath, context.getResources().getAssets().open(shareIconName).use { it.readBytes() })
            }
        }).start()
    }

    val wechatMoments: String = cn.sharesdk.wechat.moments.WechatMoments.NAME
    val wechat: String = cn.sharesdk.wechat.friends.Wechat.NAME
    val sinaWeibo: String = cn.sharesdk.sina.weibo.SinaWeibo.NAME
    val QQ: String = cn.sharesdk.tencent.qq.QQ.NAME
    val qZone: String = cn.sharesdk.tencent.qzone.QZone.NAME

    fun share(platformName: String, title: String, url: String, text: String, imageUrl: String = "") {
        val shareParams = cn.sharesdk.framework.Platform.ShareParams();
        shareParams.shareType = 4;
        shareParams.title = title;
        shareParams.setTitleUrl(url); // 标题的超链接
        shareParams.setUrl(url);
        shareParams.text = text;
        // A blank imageUrl, which is the default, falls back to the local icon copied in init.
        if (imageUrl.isNotBlank()) {
            shareParams.imageUrl = imageUrl;
        } else {
            shareParams.imagePath = shareIconPath;
        }

        val platform = cn.sharesdk.framework.ShareSDK.getPlatform(platformName)
        // Only completion and error show a toast, and a cancelled share stays silent.
        platform.platformActionListener = object: cn.sharesdk.framework.PlatformActionListener {
            override fun onComplete(platform: cn.sharesdk.framework.Platform?, action: Int, res: HashMap<String, Any?>?) {
                "分享成功".toast()
            }
            override fun onError(platform: cn.sharesdk.framework.Platform?, action: Int, t: Throwable?) {
                "分享失败".toast()
            }
            override fun onCancel(platform: cn.sharesdk.framework.Platform?, action: Int) {
            }
        }
        platform.share(shareParams)
    }

}
