/*
 * Mutable record of a house's address fields, remark, creation text, friend flag, source and
 * members.
 */
package com.brivira.menpaier.data

import java.util.ArrayList

data class FriendsInfo(
        var houseId: Long,
        var district: String,
        var community: String,
        var communityCode: String,
        var room: String,
        var remark: String,
        var created: String,
        var isFriends: Boolean,
        var source: String,
        var memberList: ArrayList<Member>
)
