// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer: the view a
// video stream is drawn into. The stand-in has no video, so it is a TextureView that is never drawn into.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AVChatTextureViewRenderer extends TextureView {
    public AVChatTextureViewRenderer(Context context) {
        super(context);
    }

    public AVChatTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the last frame shown; there is never one. */
    public void clearImage() {
    }
}
