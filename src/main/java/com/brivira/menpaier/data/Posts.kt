package com.brivira.menpaier.data

/**
 * bottomTime is the only nullable property, so every other value must be supplied. Changing any
 * var property changes equals and hashCode.
 */
data class Posts(
    var postsId: Long,
    var house: HouseInfo,
    var houseId: Long,
    // 发布人id
    var memberId: Long,
    // 发布人的昵称
    var nickname: String,
    // 发布人的头像
    var avatar: String,
    // 回复目标楼
    var toHouseId: Long,
    // 回复指向的人
    var toMemberId: Long,
    // 回复指向人的头像
    var toAvatar: String,
    var toHouse: HouseInfo,
    var source: String,
    var postsType: Long,
    var status: Long,
    var mime: String,
    var content: String,
    // 图片、视频、音频大小
    var size: Long,
    var width: Long,
    var height: Long,
    var duration: Long,
    var created: String,
    var communityCode: String,
    var cratedTimestamp: Long,
    var hasChain: Boolean,
    var bottomTime: String?
)
