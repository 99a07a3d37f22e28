/*
 * One community in a district with its house count and flags; Parcelize generates Parcelable code
 * for passing it in Android bundles.
 */
package com.brivira.menpaier.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Community(var district: String,
                     var community: String,
                     var communityCode: String,
                     var houseCount: Long,
                     var isVerify: Boolean,
                     var isTop: Boolean) : Parcelable
