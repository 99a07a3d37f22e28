/*
 * Holds one house's info with its current and previous member lists.
 */
package com.brivira.menpaier.data

data class HouseSettingDetails (
    var myHouseInfo: HouseOld,
    var houseMemberList: ArrayList<Member>,
    var preHouseMemberList: ArrayList<Member>
)
