// Stand-in for NetEase NIM AVChat SDK's com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer. There is no camera:
// it only remembers which side would be capturing.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean front;

    AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    public void switchCamera() {
        front = !front;
    }
}
