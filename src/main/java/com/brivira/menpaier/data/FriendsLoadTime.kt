/*
 * Mutable pair that ties a house id to a Long time value.
 */
package com.brivira.menpaier.data

data class FriendsLoadTime(
    var houseId: Long,
    var time: Long
)
