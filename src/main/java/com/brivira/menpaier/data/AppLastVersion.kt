package com.brivira.menpaier.data

/**
 * 版本
 */
data class AppLastVersion(
    var name: String,
    var info: String,
    var url: String,
    var ver: Long,
    var minVer: Long
)
