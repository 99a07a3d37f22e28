/*
 * Shows a house's friend list in a RecyclerView, binding each FriendsList entry to an item_friends
 * row with avatars and a display name. A tap opens the friend's house page, or the home screen
 * when the friend is the user's own house. A long press opens an ItemDialog with a pin or unpin
 * choice and a remark choice. Pinning calls the API and asks the owning FriendsCommunityActivity
 * to reload, so the adapter never edits its own list.
 */
package com.brivira.menpaier.adapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.FriendsList
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.model.FriendsCommunityViewModel
import com.brivira.menpaier.view.FriendsCommunityActivity
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseInfoActivity
import com.brivira.menpaier.view.SetFriendsRemarkActivity
import com.brivira.menpaier.widget.ItemDialog

import creation.utils.getDp
import creation.utils.toast

import kotlinx.android.synthetic.main.item_friends.view.*

class FriendsAdapter(val activity: FriendsCommunityActivity, private val friendsList: List<FriendsList>) :
    RecyclerView.Adapter<FriendsAdapter.ViewHolder>() {

    var vm: FriendsCommunityViewModel? = null

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.item_friends, p0, false))

    override fun getItemCount(): Int = friendsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(friendsList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Passes only the avatar URLs from familyAvatar, at a 40dp size; the avatar view is left
         * untouched when that list is null.
         */
        fun bindData(friend: FriendsList) {
            friend.toHouse.familyAvatar?.let {
                itemView.mav.loadPath(getDp(40), it.map { avatar -> avatar.familyAvatar })
            }
            // A null or empty remark falls back to the room, so remark "" with room " 3-101 "
            // shows "3-101" after trim.
            itemView.textv_name.text = (if (friend.remark.isNullOrEmpty()) {
                friend.toHouse.room
            } else {
                friend.remark
            } as String).trim()

            itemView.setOnClickListener {
                // The user's own house routes to HomeActivity tab 0 instead of HouseInfoActivity.
                if (friend.toHouseId == AppInfo.userHouseId) {
                    HomeActivity.start(0)
                } else {
                    activity.startActivity(Intent(activity, HouseInfoActivity::class.java).apply {
                        putExtra("houseId", friend.toHouseId)
                    })
                }
            }

            //弹出对话框
            itemView.setOnLongClickListener {
                // The labels mean unpin or pin, then remark; their order must match the order of
                // the two actions passed to ItemDialog below.
                val arr = arrayListOf(if (friend.hasTop) "取消置顶" else "置顶", "备注")
                ItemDialog.start(activity, arr, arrayListOf({
                    //网络请求
                    APIService.create().friendsTop(friend.toHouseId, !friend.hasTop).enqueue(object : APICallback<Null>() {
                        override fun onSuccess(code: String, result: Null, msg: String) {
                            activity.refreshFriends()
                        }

                        override fun onError(code: String, msg: String) {
                            toast(msg)
                        }
                    })
                }, {
                    activity.startActivity(Intent(activity, SetFriendsRemarkActivity::class.java).apply {
                        putExtra("houseId", friend.toHouseId)
                        putExtra("remark", friend.remark)
                    })
                }))
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                true
            }
        }
    }
}
