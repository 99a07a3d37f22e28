/*
 * Holds one mutable record of a house and a member's place in it, with status flags, names and
 * nested avatar and member lists; as a data class, its equality, hashing and copy() cover all
 * constructor properties.
 */
package com.brivira.menpaier.data

/**
 * The four defaulted properties come before sendToOut and houseMember, which have no defaults, so
 * callers can skip them only by naming the later arguments; familyAvatar, sendToOut and
 * houseMember may be null.
 */
data class HouseOld(
        var houseId: Long,
        var communityCode: String,
        var community: String,
        var room: String,
        var status: Int,
        var members: Int,
        var remark: String,
        var familyAvatar: ArrayList<Avatar>?,
        var created: String,
        var memberId: Long,
        var nickname: String,
        var avatar: String,
        var invite: Int,
        var inviteNickname: String,
        var hasTop: Boolean,
        var isOwner: Boolean,
        var isShock: Boolean,
        var isRing: Boolean,
        var notice: Boolean,
        var pre: Boolean,
        var district: String = "",
        var isVerify: Boolean = false,
        var checked: Boolean = false,
        var phone: String = "",
        var sendToOut: SendToOut?,
        var houseMember: ArrayList<SendToOutHouseMember>?
)
