/*
 * Pairs a house's shared HouseInfo with one member's own fields, such as nickname, owner flag and
 * alert settings.
 */
package com.brivira.menpaier.data

/**
 * Only checked has a default, false, so callers may omit it.
 */
data class House(
    var houseId: Long,
    var house: HouseInfo,
    var memberId: Long,
    var nickname: String,
    var avatar: String,
    var status: Int,
    var hasTop: Boolean,
    var isOwner: Boolean,
    var invite: Int,
    var inviteNickname: String,
    var notice: Boolean,
    var isShock: Boolean,
    var isRing: Boolean,
    var pre: Boolean,
    var created: String,
    var checked: Boolean = false)
