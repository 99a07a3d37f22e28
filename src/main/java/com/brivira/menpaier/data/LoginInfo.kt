/*
 * Bundles a Member and a Netease account with two flags, plus a nullable House and a nullable
 * PreHouse list.
 */
package com.brivira.menpaier.data

data class LoginInfo(
    var hasHouse: Boolean,
    var myHouseInfo: House?,
    var preList: List<PreHouse>?,
    var member: Member,//会员信息
    var hasPreFriends: Boolean,
    var netease: NeteaseAccount
)
