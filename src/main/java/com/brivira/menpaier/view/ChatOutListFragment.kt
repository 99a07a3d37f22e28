/*
 * Shows the current house's avatars and name, plus a list of ChatOut entries that is updated by
 * diffing each new emission against what the adapter holds. Each emission from
 * ChatOutData.chatOutList is moved into a new list and diffed on a worker thread through
 * SimpleTask. The result is applied on the main thread only if no newer emission has arrived,
 * which diffGeneration tracks. initialize relies on bindView having run first, since it reads vm
 * and the inflated view.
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
import android.widget.TextView
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.ChatOutItemAdapter
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.ChatOut
import com.brivira.menpaier.data.ChatOutData
import com.brivira.menpaier.data.ChatOutListCallback
import com.brivira.menpaier.data.House
import com.brivira.menpaier.databinding.FragmentChatOutListBinding
import com.brivira.menpaier.model.ChatOutListViewModel
import com.brivira.menpaier.widget.LoadingView
import com.brivira.menpaier.widget.MultipleAvatarView
import creation.app.Fragment
import creation.utils.SimpleTask
import creation.utils.color
import creation.utils.dataBinding
import creation.utils.dp
import creation.utils.inflate
import creation.widget.RecyclerView

class ChatOutListFragment : Fragment() {
    lateinit var vm :ChatOutListViewModel
    /**
     * Counts list emissions. A background diff is applied only while its generation still equals
     * this value, so results that finish out of order are dropped.
     */
    private var diffGeneration = 0
    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Obtained through viewModelOfActivity and handed to the binding below, so layout
        // expressions and the adapter use the same instance.
        vm = viewModelOfActivity(ChatOutListViewModel::class.java)

        val view = container!!.inflate(R.layout.fragment_chat_out_list)
        view.dataBinding<FragmentChatOutListBinding>()?.apply {
            vm = this@ChatOutListFragment.vm
            fragment = this@ChatOutListFragment
            lifecycleOwner = this@ChatOutListFragment
        }

        return view
    }

    override fun initialize() {
        AppInfo.currentHouse.observe(this, Observer<House?> { house ->
            if (house != null) {
                val info = house.house
                if (info != null) {
                    val avatars = arrayListOf<String>()
                    info.familyAvatar?.forEach { avatars.add(it.familyAvatar) }
                    view!!.findViewById<MultipleAvatarView>(R.id.mav).loadPath(
                        35.dp,
                        avatars
                    )
                    // The remark wins whenever it has non-whitespace text; otherwise the room is
                    // shown, trimmed either way. For example, remark "  " and room " 3-201 " give
                    // "3-201".
                    view!!.findViewById<TextView>(R.id.textv_name).text =
                        (if (info.remark.isNotBlank()) info.remark else info.room).trim()
                }
            }
        })

        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activityContext)
        // The adapter starts with an empty list; the chatOutList observer below fills it only
        // through diffs.
        view!!.findViewById<RecyclerView>(R.id.rv).adapter =
            ChatOutItemAdapter(activityContext, vm,
                arrayListOf()
            )
        ChatOutData.chatOutList.observe(this, Observer<ArrayList<ChatOut>> { list ->
            list?:return@Observer
            view!!.findViewById<RecyclerView>(R.id.rv)?:return@Observer
            val nextList = arrayListOf<ChatOut>()
            // If emission A gets generation 1 and B gets 2, and A's diff ends after B was posted,
            // onMain sees 1 != 2 and drops A's result. oldList is read now on the main thread, and
            // any older pending diff is dropped once a newer one starts, so the adapter still
            // holds oldList when this diff is applied.
            val generation = ++diffGeneration
            val oldList = (view!!.findViewById<RecyclerView>(R.id.rv).innerAdapter as ChatOutItemAdapter).infoList
            var diffResult: DiffUtil.DiffResult? = null
            // Diff is computed off the main thread, then applied to the adapter on the main thread
            SimpleTask().start(object : SimpleTask.OnListener{
                override fun onThread() {
                    // The observed list's items go into a separate ArrayList on the worker, so the
                    // adapter keeps its own list instance rather than the observed one.
                    nextList.addAll(list)
                    val callback = ChatOutListCallback()
                    callback.oldList = oldList
                    callback.newList = nextList
                    // The true flag makes DiffUtil also detect moved items and report them as
                    // moves rather than as a removal plus an insertion.
                    diffResult = DiffUtil.calculateDiff(callback, true)
                }

                override fun onMain() {
                    if (generation != diffGeneration) return
                    view?.findViewById<RecyclerView>(R.id.rv)?:return
                    (view!!.findViewById<RecyclerView>(R.id.rv).innerAdapter as ChatOutItemAdapter).apply {
                        // The new list is installed before dispatching, so the change
                        // notifications describe the data the adapter reads when it rebinds.
                        this.infoList = nextList
                        diffResult?.dispatchUpdatesTo(view!!.findViewById<RecyclerView>(R.id.rv).innerAdapter!!)
                        // An empty list switches the loading view to its empty-data state with a
                        // notice text; any rows hide it instead.
                        if (nextList.isEmpty())
                            view!!.findViewById<LoadingView>(R.id.lv).dataNull(
                                -1, "暂无好友往来信息", null
                            )
                        else
                            view!!.findViewById<LoadingView>(R.id.lv).hide()
                    }
                }
            })
        })

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Styling runs only when bindView is set and the fragment becomes visible. The status bar
        // and window belong to the activity, so they are set again each time this page is shown.
        if (bindView && isVisibleToUser){
            activity.setStatusBarColor(Color.WHITE)
            activity.window?.apply {
                setBackgroundDrawable(GradientDrawable().apply {
                    setColor(color(activity, R.color.background))
                })
            }
        }
    }

    fun onBackPressed(){
        activity.onBackPressed()
    }

    fun houseMessage() {
        startActivity(Intent(activity, HouseMessageActivity::class.java))

    }

    fun startFriend(){
        Intent(requireContext(), FriendsCommunityActivity::class.java).apply {
            // The extra names the tab to open by its radio button id.
            putExtra("check", R.id.radio_friends)
            startActivity(this)
        }
    }

}
