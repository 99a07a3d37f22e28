package com.brivira.menpaier.data

/**
 * 其他设置
 * voice是否语音播放消息
 * video:是否启用视频播放
 */
data class OtherInfo(var voice: Boolean, var video: Boolean)
