/*
 * Mutable record linking a house and user to a target house and user, with a count and posts.
 */
package com.brivira.menpaier.data

data class Chat(
        var id: String,
        var houseId: Long,
        var userId: Long,
        var toHouseId: Long,
        var toUserId: Long,
        var toAvatar: String,
        var count: Long,
        var posts: List<Posts>
)
