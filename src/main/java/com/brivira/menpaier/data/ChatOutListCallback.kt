/*
 * Tells DiffUtil which ChatOut rows persist and which changed between oldList and newList, and
 * both lists must be set before diffing. Rows match on target house plus type, while count, posts
 * id, trimmed room and remark decide whether a row changed.
 */
package com.brivira.menpaier.data

import android.support.v7.util.DiffUtil

class ChatOutListCallback : DiffUtil.Callback() {

    lateinit var oldList: List<ChatOut>
    lateinit var newList: List<ChatOut>

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // House 5 with type "1" keys as "5 1", so one house can appear once per type.
        return "${oldList[oldItemPosition].toHouseId} ${oldList[oldItemPosition].type}" == "${newList[newItemPosition].toHouseId} ${newList[newItemPosition].type}"
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList[oldItemPosition].count != newList[newItemPosition].count)
            return false
        if (oldList[oldItemPosition].type != newList[newItemPosition].type)
            return false

        // Posts entries must carry non-null posts in both lists, or this throws.
        if (oldList[oldItemPosition].type == ChatOutTypePosts)
            if (oldList[oldItemPosition].posts!!.postsId != newList[newItemPosition].posts!!.postsId)
                return false

        if (oldList[oldItemPosition].houseInfo.room.trim() != newList[newItemPosition].houseInfo.room.trim())
            return false
        if (oldList[oldItemPosition].houseInfo.remark != newList[newItemPosition].houseInfo.remark)
            return false
        return true
    }
}
