package com.brivira.menpaier.view

import android.support.v7.util.DiffUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.PostsItemAdapter
import com.brivira.menpaier.data.Posts
import creation.widget.RecyclerView

/**
 * Hands the list with an arrived post to the chat's adapter. array is the "Posts" event payload
 * (posts, isMine): the user's own post always scrolls to the newest, another's only while the list
 * is not held down.
 */
internal class PostsCallback(private val array: Array<*>, private val fragment: ChatFragment) : (ArrayList<Posts>, DiffUtil.DiffResult?) -> Unit {

    override fun invoke(list: ArrayList<Posts>, diffResult: DiffUtil.DiffResult?) {
        val rv = fragment.view?.findViewById<RecyclerView>(R.id.rv) ?: return
        val adapter = rv.innerAdapter as? PostsItemAdapter ?: return
        adapter.infoList = list
        diffResult?.dispatchUpdatesTo(adapter)
        if (array.getOrNull(1) == true || !fragment.down) fragment.scrollToBottom()
    }
}
