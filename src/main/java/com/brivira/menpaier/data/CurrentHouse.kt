package com.brivira.menpaier.data

/**
 * 当前房间信息
 */
data class CurrentHouse(
    // 房间ID
    var houseId: Long,
    // house
    var house: HouseInfo,
    // 用户房间id
    var memberId: Long,
    // 房间昵称
    var nickname: String,
    // 头像
    var avatar: String,
    // 状态
    var status: Int,
    // 房间置顶
    var hasTop: Boolean,
    // 是否房主
    var isOwner: Boolean,
    // 邀请
    var invite: Int,
    var inviteNickname: String,
    // 是否勿打扰
    var notice: Boolean,
    // 是否启用震动
    var isShock: Boolean,
    // 是否启用新言语提示
    var isRing: Boolean,
    var pre: Boolean,
    var created: String
)
