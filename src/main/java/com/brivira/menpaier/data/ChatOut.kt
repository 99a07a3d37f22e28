/*
 * One chat list row: target house, house info, count, optional posts, type tag.
 */
package com.brivira.menpaier.data

data class ChatOut(var id: String,
                   var toHouseId: Long,
                   var houseInfo: HouseInfo,
                   var count: Long,
                   var posts: Posts?,
                   var type: String)
