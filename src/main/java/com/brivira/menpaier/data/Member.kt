/*
 * Holds one member's fields as mutable strings, ids and flags, including phone, token, avatar name
 * and the inviter's nickname and phone.
 */
package com.brivira.menpaier.data

data class Member(
    var memberId: Long,
    var phone: String,
    var token: String,
    var preHouseMemberId: Long,
    var avatar: String,//头像名称
    var nickname: String,
    var inviteNickname: String,
    var invitePhone: String,
    var created: String,
    var inviteInside: Boolean,
    var hasInvite: Boolean
)
