/*
 * Holds one member's id, phone, avatar and two nicknames, along with boolean flags.
 */
package com.brivira.menpaier.data

/**
 * Properties are var, so equals and hashCode follow later edits.
 */
data class MemberInfo(
    var memberId: Long,
    var phone: String,
    var avatar: String,
    var nickname: String,
    var inviteNickname: String,
    var hasChat: Boolean,
    var hasShowHouse: Boolean,
    var hasViewHouse: Boolean,
    var hasModifyNickname: Boolean,
    var hasRemoveMember: Boolean,
    var check: Boolean
)
