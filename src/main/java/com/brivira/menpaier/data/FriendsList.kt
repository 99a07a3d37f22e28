/*
 * Immutable link from a house id to another house, with the target house, an optional remark,
 * source, status and the hasTop flag.
 */
package com.brivira.menpaier.data

data class FriendsList(
        val houseId: Long,
        val toHouseId: Long,
        val toHouse: HouseInfo,
        val remark: String?,
        val source: Long,
        val status: Long,
        val hasTop: Boolean,
)
