/*
 * Shows each SearchHouse from a fixed list as an item_search_house row with family avatars, room
 * name, chain marker and a friendship button. bindData rebuilds the whole row on each bind by
 * comparing the house id with AppInfo.userHouseId and by reading isFriends, hasFriendsRequest and
 * isChain. Tapping the row opens HomeActivity for the user's own house, or HouseInfoActivity for
 * any other house. The button is either disabled, calls vm.agree, or sends a friend request
 * through APIService. vm is assigned from outside, and while it is null an agree tap does nothing.
 */
package com.brivira.menpaier.adapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.SearchHouse
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.model.FriendsCommunityViewModel
import com.brivira.menpaier.view.FriendsCommunityActivity
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseInfoActivity
import com.brivira.menpaier.widget.MultipleAvatarView
import com.brivira.menpaier.widget.SubmitButton
import creation.utils.getDp
import creation.utils.hide
import creation.utils.show
import creation.utils.toast
import creation.widget.TextView

/**
 * communityList is read as given, and getItemCount returns its current size each time RecyclerView
 * asks.
 */
class CommunityAdapter(val activity: FriendsCommunityActivity,
                       private val communityList: List<SearchHouse>)
    : RecyclerView.Adapter<CommunityAdapter.ViewHolder>() {

    /**
     * Used only by the agree button, through a safe call, so it may be set after the adapter is
     * created.
     */
    var vm: FriendsCommunityViewModel? = null

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.item_search_house, p0, false))
    }

    override fun getItemCount(): Int = communityList.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(communityList[position])
    }

    /**
     * Inner so that the click handlers can reach the outer activity and vm.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(info: SearchHouse) {
            // Loading an empty list first clears avatars left over from a recycled row, so houses
            // that don't qualify below show none.
            itemView.findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(40),
                    listOf())

            val familyAvatar = info.house.familyAvatar
            // Real avatars appear only for friends or the user's own house, and only when the
            // house has a familyAvatar list.
            if (familyAvatar != null && (info.isFriends || info.house.houseId == AppInfo.userHouseId)) {
                itemView.findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(40),
                        familyAvatar.map { it.familyAvatar })
            }


            itemView.findViewById<TextView>(R.id.textv_name).text = info.house.room.trim()
            itemView.findViewById<View>(R.id.v_chain).setBackgroundResource(if (info.isChain)
                R.drawable.ic_item_chain_1 else R.drawable.ic_item_chain_0)

            // The user's own house hides the friendship button and chain marker; every other house
            // shows them again, which undoes a hide from a recycled row.
            if (info.house.houseId == AppInfo.userHouseId) {
                itemView.findViewById<SubmitButton>(R.id.btn_submit).hide()
                itemView.findViewById<View>(R.id.v_chain).hide()
            } else {
                itemView.findViewById<SubmitButton>(R.id.btn_submit).show()
                itemView.findViewById<View>(R.id.v_chain).show()
            }


            // The listener is replaced on every bind, so it always captures this row's info.
            itemView.setOnClickListener {
                if (info.house.houseId == AppInfo.userHouseId) {
                    HomeActivity.start(0)
                } else {
                    val intent = Intent(activity, HouseInfoActivity::class.java)
                    intent.putExtra("houseId", info.house.houseId)
                    activity.startActivity(intent)
                }

            }

            // The colour is applied first; the three branches below then set the label and enabled
            // state, with isFriends taking priority over a pending request.
            itemView.findViewById<SubmitButton>(R.id.btn_submit).colorFriends()
            if (info.isFriends) {
                itemView.findViewById<SubmitButton>(R.id.btn_submit).text = "已同意"
                itemView.findViewById<SubmitButton>(R.id.btn_submit).isEnabled = false
            } else if (info.hasFriendsRequest) {
                itemView.findViewById<SubmitButton>(R.id.btn_submit).text = "同意"
                itemView.findViewById<SubmitButton>(R.id.btn_submit).isEnabled = true
                itemView.findViewById<SubmitButton>(R.id.btn_submit).setOnClickListener {
                    // Does nothing if vm has not been set.
                    vm?.agree(info.house.houseId)
                }
            } else {
                itemView.findViewById<SubmitButton>(R.id.btn_submit).text = "加好友"
                itemView.findViewById<SubmitButton>(R.id.btn_submit).isEnabled = true
                itemView.findViewById<SubmitButton>(R.id.btn_submit).setOnClickListener {
                    // On success the only feedback is a toast; the label stays as it is until the
                    // row is bound again with new data.
                    APIService.create()
                            .friendsAddFriendsRequest(info.house.houseId)
                            .enqueue(object : APICallback<Null>() {
                                override fun onSuccess(code: String, result: Null, msg: String) {
                                    toast("请求发送成功")
                                }

                                override fun onError(code: String, msg: String) {
                                    // The error message from the server is shown as it stands.
                                    toast(msg)
                                }
                            })
                }
            }
        }
    }


}
