/*
 * Pairs one post with the list of its replies.
 */
package com.brivira.menpaier.data

import java.util.ArrayList

data class PostsInfoOut(
    var posts: PostsOut,
    var reply: ArrayList<PostsOut>
)
