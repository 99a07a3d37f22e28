/*
 * Data holder pairing an avatar string with its avatarPath string.
 */
package com.brivira.menpaier.data

data class Avatar(
    var avatar: String,
    var avatarPath: String
)
