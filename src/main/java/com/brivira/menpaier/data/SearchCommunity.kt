/*
 * Community search result: district, community name and whether it is already joined.
 */
package com.brivira.menpaier.data

data class SearchCommunity(
    val join: Boolean,       // 是否已加入该小区
    val district: String,    // 地区
    val community: String,    // 小区名称
)
