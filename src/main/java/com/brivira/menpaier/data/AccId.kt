/*
 * Holds one member's house and member ids, account id, nickname and avatar.
 */
package com.brivira.menpaier.data

data class AccId(
        // 门派id
        var houseId: Long,
        // 门客id
        var memberId: Long,
        var accId: String,
        // 昵称
        var nickname: String,
        // 头像地址
        var avatar: String
)
