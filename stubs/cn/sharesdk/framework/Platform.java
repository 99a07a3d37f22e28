// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK, not served): a share target (WeChat, Weibo,
// QQ...). The stand-in cannot reach any of these services, so share() always ends in the listener's onError with
// an UnsupportedOperationException saying sharing is unavailable; the app (share/Share.kt) then shows its
// "分享失败" toast. (Chosen over onComplete, which would claim a share that never happened; the app needs no
// success to move on.) The listener is called at once, on the caller's thread.
package cn.sharesdk.framework;

public class Platform {
    /** The action code of a share, as given to the listener. */
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public void share(ShareParams params) {
        PlatformActionListener listener = platformActionListener;
        if (listener != null) {
            listener.onError(this, ACTION_SHARE,
                    new UnsupportedOperationException("sharing to " + name + " is unavailable: ShareSDK stand-in"));
        }
    }

    /** What to share. shareType 4 is a web page (title, text, url, image). */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
