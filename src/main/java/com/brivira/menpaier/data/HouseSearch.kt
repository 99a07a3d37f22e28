package com.brivira.menpaier.data

/**
 * 门牌搜索
 */
data class HouseSearch(
    /*门牌信息*/
    var houseInfo: HouseOld,
    /**
     * 是否是同一个小区
     */
    var sameChain: Boolean,
    /**
     * 是否是好友
     */
    var isFriends: Boolean,
    /**
     * 是否已发送好友请求
     */
    var isFriendsRequest: Boolean,
    /**
     * 对方是否已把自己加为好友
     */
    var isHesFriends: Boolean,
    /**
     * 备注
     */
    var remark: String,
    /**
     * 门牌号家庭成员头像
     */
    var familyAvatar: ArrayList<Avatar>
)
