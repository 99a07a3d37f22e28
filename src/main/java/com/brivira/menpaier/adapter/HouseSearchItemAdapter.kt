/*
 * Binds each SearchHouse in a LiveData-held list to a data-bound row with family avatars, a
 * colored room or remark label, a chain icon and an add-friend button. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder passes the item to the bindData extension, which fills the
 * row and sets the binding's adapter and info variables. add and startFriendsHouse are public
 * entry points that each take a SearchHouse. searchMode and the two optional view models are set
 * from outside; add sends acceptances to whichever view models are set and sends new requests
 * straight through APIService. Rows for the user's own house hide the chain icon and button, and
 * startFriendsHouse opens HomeActivity for them instead of HouseInfoActivity.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.SearchHouse
import com.brivira.menpaier.databinding.ItemHouseSearchBinding
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.model.CommunityHouseListViewModel
import com.brivira.menpaier.model.SearchViewModel
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseInfoActivity
import com.brivira.menpaier.widget.MultipleAvatarView
import com.brivira.menpaier.widget.SubmitButton

import creation.utils.centerAlignImageSpan
import creation.utils.data
import creation.utils.drawable
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.color
import creation.utils.dataBinding
import creation.utils.inflate
import creation.utils.toast

class HouseSearchItemAdapter(val context: Context, val infoList: MutableLiveData<ArrayList<SearchHouse>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, bindData ignores the remark, so the label always shows the room number through
     * the no-remark branch.
     */
    var searchMode = false

    /**
     * Receivers for accepting a friend request in add; either, both or neither may be set, and the
     * safe calls skip any that is null.
     */
    var searchViewModel: SearchViewModel? = null
    var communityHouseListViewModel: CommunityHouseListViewModel? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Ids are the item's hashCode widened to Long, so they follow how SearchHouse defines equals
     * and hashCode.
     */
    override fun getItemId(position: Int): Long = infoList.data()[position].hashCode().toLong()

    override fun getItemCount(): Int = infoList.data().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.bindData(infoList.data()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_house_search))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Runs on every bind, so it first resets the avatars, the bold flag and the button state
     * before setting them for this item; this keeps a recycled row from showing its previous item.
     * Any exception is printed, and the row is left partly bound.
     */
    private fun View.bindData(info: SearchHouse) {
        try {
            val dataBinding: ItemHouseSearchBinding? = dataBinding()
            dataBinding?.apply {
                adapter = this@HouseSearchItemAdapter
                this.info = info
                // Clears the avatars first, so a recycled row shows none unless the check below
                // loads them.
                mav.loadPath(getDp(40), emptyList())
                // 设置头像
                val headers = arrayListOf<String>()
                info.house.familyAvatar?.forEach { headers.add(it.familyAvatar) }
                // Avatars are loaded only for a friend's house or the user's own house.
                if (info.isFriends || info.house.houseId == AppInfo.userHouseId)
                    root.findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(40), headers)

                root.findViewById<creation.widget.TextView>(R.id.textv_name).paint.isFakeBoldText = false
                val isUserHouse = info.house.houseId == AppInfo.userHouseId
                var room = info.house.remark.trim()
                if (isUserHouse) room = info.house.remark.trim()
                // A blank remark sends the label into the no-remark branch below.
                if (searchMode) room = ""
                // The remark wins when present, for example "  Mom " becomes "Mom"; a blank remark
                // falls back to the trimmed room field.
                var roomString = if (room.isBlank()) info.house.room.trim() else room.trim()
                var spannableString = SpannableString(roomString)
                // Without a remark, the user's own house gets the primary color, a friend's house
                // gets f7b348, and any other house stays uncolored. The name is bold only when
                // that house has sent a friend request.
                if (room.isBlank()) {
                    // 无备注文本
                    if (isUserHouse)
                        spannableString.setSpan(ForegroundColorSpan(color(this@HouseSearchItemAdapter.context, R.color.colorPrimary)), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) // 自己的房屋
                    else if (info.isFriends)
                        spannableString.setSpan(ForegroundColorSpan(color(this@HouseSearchItemAdapter.context, R.color.color_f7b348)), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) // 好友的房屋
                    root.findViewById<creation.widget.TextView>(R.id.textv_name).text = spannableString
                    root.findViewById<creation.widget.TextView>(R.id.textv_name).paint.isFakeBoldText = info.hasFriendsRequest
                    // 设置地区和小区名称
                    spannableString = SpannableString(info.house.community.district + " " + info.house.community.community)
                    val drawable = drawable(this@HouseSearchItemAdapter.context, R.drawable.ic_dian_999)
                    drawable.setBounds(0, 0, getDp(11), getDp(11))
                    val imageSpan = drawable.centerAlignImageSpan()
                    // The image span covers just the one character at index district.length, which
                    // is the space between district and community. For example, with district
                    // "Chaoyang" (8 characters), the dot replaces index 8.
                    spannableString.setSpan(imageSpan, info.house.community.district.length, info.house.community.district.length + 1, 1)
                } else {
                    // 有备注文本
                    spannableString.setSpan(ForegroundColorSpan(color(this@HouseSearchItemAdapter.context, if (isUserHouse) R.color.colorPrimary else R.color.color_f7b348)),
                            0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    root.findViewById<creation.widget.TextView>(R.id.textv_name).text = spannableString
                    root.findViewById<creation.widget.TextView>(R.id.textv_name).paint.isFakeBoldText = info.hasFriendsRequest
                }
                root.findViewById<creation.widget.TextView>(R.id.textv_name).maxWidth = getAppWidth(this@HouseSearchItemAdapter.context)
                // Worked example: if getDp(1) were 3px on a 1080px screen, another user's row gets
                // maxWidth 600 and maxCommunityWidth 480. A 590px name (590 + 15 > 600) is then
                // capped at 480.
                val maxWidth = getAppWidth(this@HouseSearchItemAdapter.context) - if (isUserHouse) getDp(80) else getDp(160)
                val maxCommunityWidth = getAppWidth(this@HouseSearchItemAdapter.context) - if (isUserHouse) getDp(120) else getDp(200)
                // Measures the text just assigned to the label, using the view's own paint.
                val measureText = root.findViewById<creation.widget.TextView>(R.id.textv_name).paint.measureText(root.findViewById<creation.widget.TextView>(R.id.textv_name).text.toString())
                when {
                    // Only names that come within 5dp of maxWidth are capped: at maxCommunityWidth
                    // when wider than it, otherwise at their own measured width.
                    measureText + getDp(5) > maxWidth -> {
                        when {
                            measureText > maxCommunityWidth -> root.findViewById<creation.widget.TextView>(R.id.textv_name).maxWidth = maxCommunityWidth
                            else -> root.findViewById<creation.widget.TextView>(R.id.textv_name).maxWidth = measureText.toInt()
                        }
                    }
                }

                // The button defaults to an enabled add. isFriends is checked before
                // hasFriendsRequest, so a friend shows the disabled accepted state even when a
                // request flag is also set.
                addEnabled = true
                addText = "加好友"
                if (info.isFriends) {//  好友
                    addEnabled = false
                    addText = "已同意"
                } else if (info.hasFriendsRequest) {// 对方请求添加好友
                    addEnabled = true
                    addText = "同意"
                }

                root.findViewById<View>(R.id.v_chain).setBackgroundResource(if (info.isChain) R.drawable.ic_item_chain_1 else R.drawable.ic_item_chain_0)
                root.findViewById<SubmitButton>(R.id.btn_add).colorF7B348()
                // INVISIBLE rather than GONE keeps the space for the icon and button, so the
                // user's own row lines up with the others.
                when (isUserHouse) {
                    true -> {
                        root.findViewById<View>(R.id.v_chain).visibility = View.INVISIBLE
                        root.findViewById<SubmitButton>(R.id.btn_add).visibility = View.INVISIBLE
                    }
                    else -> {
                        root.findViewById<View>(R.id.v_chain).visibility = View.VISIBLE
                        root.findViewById<SubmitButton>(R.id.btn_add).visibility = View.VISIBLE
                    }
                }
                // 设置名称文字宽度
                root.findViewById<creation.widget.TextView>(R.id.textv_name).maxWidth = getAppWidth(root.context) - getDp(175)
                // Applies the pending variable changes now instead of on the next frame, so the
                // row is complete before RecyclerView measures it.
                executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For an incoming request, this only calls agree on the view models that are set. Otherwise it
     * sends a new request and reports the outcome in a toast; the list item itself is not changed
     * here.
     */
    fun add(houseSearch: SearchHouse) {
        if (houseSearch.hasFriendsRequest) {// 接受好友申请
            communityHouseListViewModel?.agree(houseSearch.house.houseId)
            searchViewModel?.agree(houseSearch.house.houseId)
        } else { // 发送好友申请
            APIService.create().friendsAddFriendsRequest(houseSearch.house.houseId)
                    .enqueue(object : APICallback<Null>() {
                        override fun onSuccess(code: String, result: Null, msg: String) {
                            toast("请求发送成功")
                        }

                        override fun onError(code: String, msg: String) {
                            toast(msg)
                        }
                    })
        }
    }

    fun startFriendsHouse(houseSearch: SearchHouse) {
        // The user's own house opens HomeActivity at index 0 and returns without starting
        // HouseInfoActivity.
        if (houseSearch.house.houseId == AppInfo.userHouseId) {// 进入自己房屋
            HomeActivity.start(0)
            return
        }
        val intent = Intent(context, HouseInfoActivity::class.java)
        // HouseInfoActivity receives the target house under the "houseId" extra key.
        intent.putExtra("houseId", houseSearch.house.houseId)
        context.startActivity(intent)
    }
}
