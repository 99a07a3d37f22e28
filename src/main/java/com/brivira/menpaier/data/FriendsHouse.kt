/*
 * Parcelable house record with a nullable remark, a source held both as a number and as a string,
 * and two relation flags.
 */
package com.brivira.menpaier.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendsHouse(
        val house: HouseInfo,
        val remark: String?,
        val source: Long,
        val sourceStr: String,
        val isFriends: Boolean,
        val isFriendsRequest: Boolean
) : Parcelable
