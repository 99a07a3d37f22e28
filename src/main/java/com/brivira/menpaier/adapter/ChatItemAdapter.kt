package com.brivira.menpaier.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Chat
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.data.makeBottomTime
import com.brivira.menpaier.databinding.ItemChatBinding
import com.brivira.menpaier.model.ChatListViewModel
import com.brivira.menpaier.utils.Expression
import com.brivira.menpaier.utils.OSS
import com.brivira.menpaier.view.ChatActivity
import com.brivira.menpaier.widget.ItemDialog

import creation.app.Activity

import creation.utils.dataBinding
import creation.utils.getDp
import creation.utils.hide
import creation.utils.inflate
import creation.utils.intoView
import creation.utils.setDrawable
import creation.utils.show

/**
 * Binds one conversation per row to item_chat. infoList is replaceable, and the count and rows
 * follow whichever list is set.
 */
class ChatItemAdapter(val context: Context, val vm: ChatListViewModel, var infoList: ArrayList<Chat>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast runs at construction, so a context that is not a creation.app.Activity throws
     * immediately.
     */
    val activity: Activity = context as Activity

    init {
        this.setHasStableIds(true)
    }

    /**
     * The id is toUserId, so each conversation partner must appear at most once or rows will share
     * an id.
     */
    override fun getItemId(position: Int): Long {
        return infoList[position].toUserId
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.bindData(infoList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_chat))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun View.bindData(info: Chat) {
        try {
            val binding = dataBinding() as ItemChatBinding?
            if (binding != null) {
                binding.root.apply {
                    setOnClickListener {
                        ChatActivity.start(activity, info.toHouseId, info.toUserId)
                    }

                    setOnLongClickListener {
                        ItemDialog.start(activity, arrayListOf("删除"), arrayListOf({
                            // Deletion is keyed on the newest post; last() throws
                            // NoSuchElementException when posts is empty.
                            vm.deleteData(info.posts.last())
                        }))

                        true
                    }

                    activity.glide.load(OSS.imageProcess(info.toAvatar, getDp(40))).placeholder(R.drawable.ic_avatar_placeholder).circleCrop().intoView(findViewById<ImageView>(R.id.imgv_avatar))

                    // The time comes from the newest post. The else branch clears text left in a
                    // recycled view.
                    if (info.posts.isNotEmpty()) {
                        findViewById<TextView>(R.id.textv_time).text = info.posts.last().makeBottomTime()
                    } else {
                        findViewById<TextView>(R.id.textv_time).text = ""
                    }

                    // With two or more posts, textv_0 shows the first and textv_1 the last. Every
                    // branch sets both views' visibility so recycled rows keep no stale lines.
                    if (info.posts.size > 1) {
                        findViewById<TextView>(R.id.textv_0).show()
                        findViewById<TextView>(R.id.textv_1).show()
                        findViewById<TextView>(R.id.textv_0).bindContent(info.posts.first())
                        findViewById<TextView>(R.id.textv_1).bindContent(info.posts.last())
                    } else if (info.posts.size == 1) {
                        findViewById<TextView>(R.id.textv_0).hide()
                        findViewById<TextView>(R.id.textv_1).show()
                        findViewById<TextView>(R.id.textv_1).bindContent(info.posts.last())
                    } else {
                        findViewById<TextView>(R.id.textv_0).hide()
                        findViewById<TextView>(R.id.textv_1).hide()
                    }

                    if (info.count > 0L) {
                        findViewById<TextView>(R.id.textv_red).setDrawable(getDp(10), 0xFFF38484.toInt())
                        // Counts from 1 to 98 are shown as they are; 99 and above show "99", so
                        // 150 reads "99".
                        findViewById<TextView>(R.id.textv_red).text = if (info.count < 99) "${info.count}" else "99"

                        findViewById<TextView>(R.id.textv_red).show()
                    } else {
                        findViewById<TextView>(R.id.textv_red).hide()
                    }
                }

                binding.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun TextView.bindContent(info: Posts) {
        // Posts by the current user get a "我：" prefix.
        val name = if (info.memberId == AppInfo.userId) "我：" else ""

        val contents: String = when (info.mime) {
            //文字内容
            "text" -> {
                name + info.content
            }
            "audio" -> {
                name + "[语音通话]"
            }
            "image" -> {
                name + "[图片]"
            }
            "video" -> {
                name + "[视频]"
            }
            else -> name
        }

        //设置文字内容
        text = Expression.getCharSequence(this@ChatItemAdapter.context, contents, textSize.toInt())
    }

    /**
     * Every row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
