/*
 * Describes a house by its community, room and members, and @Parcelize generates its Parcelable
 * code from the constructor properties; familyAvatar may be null.
 */
package com.brivira.menpaier.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HouseInfo(
    var houseId: Long,
    var communityCode: String,
    var community: Community,
    var room: String,
    var remark: String,
    var members: Int,
    var familyAvatar: ArrayList<FamilyAvatar>?,
    var created: String
) : Parcelable
