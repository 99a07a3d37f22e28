/*
 * Compares two lists of Chat for DiffUtil, which works out the changes a list needs to update.
 * Both lists must be assigned before DiffUtil calls any method, or lateinit access throws. Items
 * match on target house and user, and contents match on count, avatar and first post id.
 */
package com.brivira.menpaier.data

import android.support.v7.util.DiffUtil

class ChatListCallback : DiffUtil.Callback() {
    lateinit var newList: List<Chat>
    lateinit var oldList: List<Chat>

    // A chat is identified by the house and user it is held with
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The space keeps keys distinct: house 12 and user 3 give "12 3", while house 1 and user
        // 23 give "1 23".
        return (oldList[oldItemPosition].toHouseId.toString() + ' ' + oldList[oldItemPosition].toUserId).toString() ==
                (newList[newItemPosition].toHouseId.toString() + ' ' + newList[newItemPosition].toUserId).toString()
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    // Contents match when count, avatar and the id of the first post are unchanged
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldId = if (oldList[oldItemPosition].posts.isNotEmpty()) {
            oldList[oldItemPosition].posts.first().postsId
        } else {
            // A chat with no posts compares with a first post id of 0.
            0
        }
        val newId = if (newList[newItemPosition].posts.isNotEmpty()) {
            newList[newItemPosition].posts.first().postsId
        } else {
            0
        }

        return (oldList[oldItemPosition].count.toString() + ' ' + oldList[oldItemPosition].toAvatar + ' ' + oldId).toString() ==
                (newList[newItemPosition].count.toString() + ' ' + newList[newItemPosition].toAvatar + ' ' + newId).toString()
    }
}
