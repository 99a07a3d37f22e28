package com.brivira.menpaier.data

//id 数据类型
data class PrivateChatPostsId(
    val postsId: Long,
)
