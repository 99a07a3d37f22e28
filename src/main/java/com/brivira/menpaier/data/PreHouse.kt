/*
 * Parcelable record linking a phone number, authorization type and member details to a HouseInfo,
 * for passing through an Android Parcel.
 */
package com.brivira.menpaier.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreHouse(
    var preId: Long, //id
    var phone: String, // 手机号
    var house: HouseInfo, // 房屋信息
    var preType: Int, // 授权类型
    var nickname: String, // 昵称
    var memberId: Long, // 成员id
    var avatar: String,
    var status: Int,
    var inviteNickname: String,
) : Parcelable
