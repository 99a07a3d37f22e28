/*
 * Holds an attachment's path, pixel width and height, and its mine string.
 */
package com.brivira.menpaier.data

data class PostsAttachment(
    var mine: String,
    var path: String,
    var width: Long,
    var height: Long
)
