package com.brivira.menpaier.data

import java.util.ArrayList

/**
 * agree：是否已经同意。
 * familyAvatar：家庭成员的头像。
 */
data class NewFriends(
    var houseId: Long,
    var district: String,
    var community: String,
    var communityCode: String,
    var room: String,
    var remark: String,
    var avatar: String,
    var source: String,
    var note: String,
    var agree: Boolean,
    var isFriends: Boolean,
    var familyAvatar: ArrayList<Avatar>?
)
