/*
 * Mutable record keyed by blackId, linking a house, friend flag, remark and family avatars.
 */
package com.brivira.menpaier.data

data class Black(
        var blackId: Long,
        var houseInfo: HouseOld,
        var isFriends: Boolean,
        var remark: String,
        var familyAvatar: ArrayList<Avatar>
)
