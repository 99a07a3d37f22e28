/*
 * One reply record tied to a post by postsId, with a checked flag.
 */
package com.brivira.menpaier.data

data class ReplyRecord(
    var recordId: Long,
    var postsId: Long,
    var avatar: String,
    var nickname: String,
    var content: String,
    var reply: String,
    var created: String,
    var checked: Boolean,
)
