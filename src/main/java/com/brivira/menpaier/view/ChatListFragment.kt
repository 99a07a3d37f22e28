/*
 * Binds the chat-list layout to the activity-scoped ChatListViewModel, then follows two LiveData
 * sources. currentHouse fills the header and, when the house id differs from the last one, asks
 * ChatData to load. Each chatList value is then copied and diffed against the adapter's list on a
 * worker. The result is applied on the main thread only if no newer list arrived meanwhile, and an
 * empty list shows the LoadingView's empty state.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.ChatItemAdapter
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Chat
import com.brivira.menpaier.data.ChatData
import com.brivira.menpaier.data.ChatListCallback
import com.brivira.menpaier.data.House
import com.brivira.menpaier.databinding.FragmentChatListBinding
import com.brivira.menpaier.model.ChatListViewModel
import com.brivira.menpaier.utils.OSS
import com.brivira.menpaier.widget.LoadingView
import com.brivira.menpaier.widget.MemberInfoDialog
import com.brivira.menpaier.widget.MultipleAvatarView
import creation.app.Fragment
import creation.utils.SimpleTask
import creation.utils.color
import creation.utils.dataBinding
import creation.utils.dp
import creation.utils.inflate
import creation.utils.intoView
import creation.widget.RecyclerView

/**
 * Page 2 of the home screen: the current house's avatars and name above its private chats, which
 * are diffed into the adapter as the list changes.
 */
class ChatListFragment : Fragment() {
    /**
     * Obtained from the activity scope in bindView, before the binding and the adapter in
     * initialize use it.
     */
    lateinit var vm: ChatListViewModel

    //列表读取的门牌
    private var loadHouseId = -1L
    /**
     * Raised once for each chatList update, and a diff applies only while its number is still the
     * latest. Example: updates 1 and 2 start, and 1 finishes after 2; its onMain sees 1 != 2 and
     * returns, so it cannot overwrite the newer list.
     */
    private var diffGeneration = 0

    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the binding below, which reads vm.
        vm = viewModelOfActivity(ChatListViewModel::class.java)

        val view = container!!.inflate(R.layout.fragment_chat_list)
        view.dataBinding<FragmentChatListBinding>()?.apply {
            vm = this@ChatListFragment.vm
            fragment = this@ChatListFragment
            // Lets LiveData expressions in the layout update with this fragment's lifecycle.
            lifecycleOwner = this@ChatListFragment
        }

        return view
    }

    override fun initialize() {
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activityContext)
        // The adapter starts empty; the chatList observer replaces infoList with each diffed copy.
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = ChatItemAdapter(activityContext, vm, arrayListOf())

        AppInfo.currentHouse.observe(this, Observer<House?> { house ->
            if (house != null) {
                val info = house.house
                val avatars = arrayListOf<String>()
                // A null familyAvatar leaves the avatar list empty.
                info.familyAvatar?.forEach { avatars.add(it.familyAvatar) }
                view!!.findViewById<MultipleAvatarView>(R.id.mav).loadPath(35.dp, avatars)
                view!!.findViewById<TextView>(R.id.textv_name).text =
                    (if (info.remark.isNotBlank()) info.remark else info.room).trim()
                glide.load(OSS.imageProcess(house.avatar, 35.dp)).placeholder(R.drawable.ic_avatar_placeholder).circleCrop()
                    .intoView(view!!.findViewById<ImageView>(R.id.imgv_avatar))
                // The chats belong to a house, so another house reads its own.
                if (house.houseId != loadHouseId) {
                    // Recorded before loading, so later emissions for the same house refresh only
                    // the header.
                    loadHouseId = house.houseId
                    ChatData.load()
                }
            }
        })

        ChatData.chatList.observe(this, Observer<ArrayList<Chat>> { list ->
            list ?: return@Observer
            // After the view is gone, the update is dropped.
            view?.findViewById<RecyclerView>(R.id.rv) ?: return@Observer
            // A separate copy is filled on the worker, so the adapter never holds the list that
            // ChatData keeps changing.
            val nextList = arrayListOf<Chat>()
            val generation = ++diffGeneration
            // Read on the main thread before the task, so the diff compares against the list the
            // adapter shows now.
            val oldList = (view!!.findViewById<RecyclerView>(R.id.rv).innerAdapter as ChatItemAdapter).infoList
            var diffResult: DiffUtil.DiffResult? = null
            // Diff is computed off the main thread, then applied to the adapter on the main thread
            SimpleTask().start(object : SimpleTask.OnListener {
                override fun onThread() {
                    // ChatData changes the list on its workers under its own lock
                    synchronized(ChatData) { nextList.addAll(list) }
                    val callback = ChatListCallback()
                    callback.oldList = oldList
                    callback.newList = nextList
                    // true makes DiffUtil detect moves, so a chat that changes place is animated
                    // as a move.
                    diffResult = DiffUtil.calculateDiff(callback, true)
                }

                override fun onMain() {
                    if (generation != diffGeneration) return
                    val rv = view?.findViewById<RecyclerView>(R.id.rv) ?: return
                    (rv.innerAdapter as ChatItemAdapter).apply {
                        // infoList is swapped before dispatch, so the positions DiffUtil notifies
                        // match the list the adapter reads.
                        this.infoList = nextList
                        diffResult?.dispatchUpdatesTo(this)
                    }
                    if (nextList.isEmpty())
                        // With no chats the LoadingView shows this empty message; otherwise it is
                        // hidden.
                        view!!.findViewById<LoadingView>(R.id.lv).dataNull(-1, "暂无聊天信息", null)
                    else
                        view!!.findViewById<LoadingView>(R.id.lv).hide()
                }
            })
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Styles the status bar and window only for the page on screen.
        if (bindView && isVisibleToUser) {
            activity.setStatusBarColor(Color.WHITE)
            activity.window?.apply {
                // The window background becomes a solid drawable in the app's background colour
                // while this page shows.
                setBackgroundDrawable(GradientDrawable().apply {
                    setColor(activity.color(R.color.background))
                })
            }
        }
    }

    fun houseMessage() {
        // Opens the message hub on top; this fragment is left as it is.
        startActivity(Intent(activity, HouseMessageActivity::class.java))
    }

    //我在当前门牌的成员信息
    fun showMemberInfo() {
        // Without a current house there is no membership to show, so nothing opens.
        val house = AppInfo.currentHouse.value ?: return
        MemberInfoDialog().show(activity, house.houseId, house.memberId)
    }
}
