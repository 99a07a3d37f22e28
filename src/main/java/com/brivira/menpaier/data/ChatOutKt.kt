/*
 * Type tags compared against ChatOut.type; ChatOutListCallback expects non-null posts for
 * ChatOutTypePosts.
 */
package com.brivira.menpaier.data

const val ChatOutTypePosts = "0"
const val ChatOutTypeNewFriends = "1"
const val ChatOutTypeFriends = "2"
