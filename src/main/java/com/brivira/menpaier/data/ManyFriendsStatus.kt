/*
 * Pairs one house id with whether it counts as a friend.
 */
package com.brivira.menpaier.data

data class ManyFriendsStatus(
    var houseId:Long,//房子id
    var isFriends:Boolean//是否是好友,true是,false否
)
