/*
 * Pairs a member id with an avatar string, made parcelable through Parcelize.
 */
package com.brivira.menpaier.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyAvatar(
    val memberId: Long,
    val familyAvatar: String
): Parcelable
