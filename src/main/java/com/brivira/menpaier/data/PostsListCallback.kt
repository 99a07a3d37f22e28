/*
 * Lets DiffUtil compare two post lists: rows match by postsId, and a matched row counts as
 * unchanged only when its bottomTime is equal.
 */
package com.brivira.menpaier.data

import android.support.v7.util.DiffUtil

class PostsListCallback: DiffUtil.Callback() {
    /**
     * Both lists must be assigned before DiffUtil calls any method, or lateinit access throws.
     */
    lateinit var oldList: List<Posts>
    lateinit var newList: List<Posts>
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        return old.postsId == new.postsId

    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].bottomTime == newList[newItemPosition].bottomTime
    }
}
