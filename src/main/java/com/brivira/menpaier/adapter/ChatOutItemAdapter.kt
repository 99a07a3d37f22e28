package com.brivira.menpaier.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.ChatOut
import com.brivira.menpaier.data.ChatOutTypeFriends
import com.brivira.menpaier.data.ChatOutTypeNewFriends
import com.brivira.menpaier.data.ChatOutTypePosts
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.data.makeBottomTime
import com.brivira.menpaier.databinding.ItemChatOutBinding
import com.brivira.menpaier.model.ChatOutListViewModel
import com.brivira.menpaier.utils.Expression
import com.brivira.menpaier.view.ChatActivity
import com.brivira.menpaier.widget.ItemDialog

import creation.app.Activity

import creation.utils.dataBinding
import creation.utils.getDp
import creation.utils.hide
import creation.utils.inflate
import creation.utils.setDrawable
import creation.utils.show

/**
 * Binds one friend house per row to item_chat_out: the house's latest post (ChatOutTypePosts), its
 * friend request with an agree button (ChatOutTypeNewFriends), or the new friendship
 * (ChatOutTypeFriends). infoList is replaceable.
 */
class ChatOutItemAdapter(val context: Context, val vm: ChatOutListViewModel, var infoList: ArrayList<ChatOut>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Activity = context as Activity

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.dataBinding<ItemChatOutBinding>() ?: return
        val info = infoList[position]
        binding.adapter = this
        binding.info = info
        val name = (if (info.houseInfo.remark.isNotBlank()) info.houseInfo.remark else info.houseInfo.room).trim()

        binding.imgvAvatar.loadPath(getDp(40), info.houseInfo.familyAvatar?.map { it.familyAvatar } ?: listOf())
        binding.textv0.text = name

        // Every type sets each view's visibility, so recycled rows keep nothing stale.
        val posts = info.posts
        if (info.type == ChatOutTypePosts && posts != null) {
            binding.llPosts.show()
            binding.textv1.bindContent(posts)
            binding.textv2.hide()
            binding.textvTime.text = posts.makeBottomTime()
            binding.btn.hide()
        } else {
            binding.llPosts.hide()
            binding.textv2.show()
            binding.textvTime.text = ""
            if (info.type == ChatOutTypeNewFriends) {
                binding.textv2.text = "请求添加你为家好友"
                binding.btn.show()
                binding.btn.colorFriends()
                binding.btn.text = "同意"
                binding.btn.setOnClickListener { vm.agree(info.toHouseId) }
            } else {
                binding.textv2.text = "你们已经是家好友了"
                binding.btn.hide()
            }
        }

        if (info.count > 0L) {
            binding.textvRed.setDrawable(getDp(10).toFloat(), 0xFFF38484.toInt())
            // Counts from 1 to 98 are shown as they are; 99 and above show "99".
            binding.textvRed.text = if (info.count < 99) "${info.count}" else "99"
            binding.textvRed.show()
        } else {
            binding.textvRed.hide()
        }

        binding.root.setOnClickListener {
            // A pending request has nobody to talk to yet.
            if (info.type == ChatOutTypePosts || info.type == ChatOutTypeFriends)
                ChatActivity.start(activity, info.toHouseId, 0, name)
        }
        binding.root.setOnLongClickListener {
            val deletePosts = info.posts
            if (info.type == ChatOutTypePosts && deletePosts != null) {
                ItemDialog.start(activity, arrayListOf("删除"), arrayListOf({ vm.deleteData(info.toHouseId, deletePosts) }))
                true
            } else false
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_chat_out))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun android.widget.TextView.bindContent(info: Posts) {
        // Posts by the current user get a "我：" prefix, others the sender's nickname.
        val name = if (info.memberId == AppInfo.userId) "我：" else "${info.nickname}："

        val contents: String = when (info.mime) {
            "text" -> name + info.content
            "audio" -> "$name[语音]"
            "image" -> "$name[图片]"
            "video" -> "$name[视频]"
            else -> name
        }

        text = Expression.getCharSequence(this@ChatOutItemAdapter.context, contents, textSize.toInt())
    }
}
