/*
 * Holds a fixed HouseInfo plus three mutable flags; generated equality compares all four.
 */
package com.brivira.menpaier.data

data class SearchHouse(
        val house: HouseInfo,
        var isChain: Boolean,
        var hasFriendsRequest: Boolean,
        var isFriends: Boolean
)
