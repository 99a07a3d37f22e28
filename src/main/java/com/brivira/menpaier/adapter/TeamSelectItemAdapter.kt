/*
 * Binds a LiveData list of members to selectable rows that show an avatar, a nickname and a check
 * tag. Clicking a row flips that member's check flag, redraws the tag in place and calls
 * vm.check(). The current user's row is forced to checked and ignores clicks. The list is read
 * again on every call through data(), and the check flags are set directly on the shared member
 * objects. A member cannot be newly checked once nine members are checked.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.MemberInfo
import com.brivira.menpaier.databinding.ItemTeamSelectBinding
import com.brivira.menpaier.model.AVTeamSelectViewModel
import com.brivira.menpaier.utils.OSS
import creation.app.Activity
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.dp
import creation.utils.inflate
import creation.utils.intoView
import creation.utils.toast
import creation.widget.TextView
import java.util.ArrayList

class TeamSelectItemAdapter(
    val context: Context,
    val vm: AVTeamSelectViewModel,
    val infoList: MutableLiveData<ArrayList<MemberInfo>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast fails at construction if the given context is not an Activity.
     */
    val activity = context as Activity

    init {
        setHasStableIds(true)
    }

    /**
     * Ids come from each member's hashCode, so members with equal hash codes get the same stable
     * id.
     */
    override fun getItemId(position: Int): Long {
        return infoList.data()[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return infoList.data().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val info = infoList.data()[position]
        bindData(view, info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_team_select))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Any exception during binding is caught and only printed, so a failed bind leaves the row
     * partly filled rather than crashing.
     */
    private fun bindData(view: View, info: MemberInfo) {
        try {
            @Suppress("UNCHECKED_CAST")
            val binding = view.dataBinding<ItemTeamSelectBinding>()
            if (binding != null) {
                binding.adapter = this
                binding.info = info

                val root = binding.root

                // The avatar is loaded through the activity's glide at 40dp and cropped to a
                // circle, with a placeholder shown until it loads.
                activity.glide
                    .load(OSS.imageProcess(info.avatar, 40.dp))
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .circleCrop()
                    .intoView( root.findViewById(R.id.imgv_avatar))
                root.findViewById<TextView>(R.id.textv_name).text = info.nickname

                // Binding the current user's row sets its check flag to true, so that member is
                // counted as checked from then on.
                if (info.memberId == AppInfo.userId) {
                    info.check = true
                    root.findViewById<ImageView>(R.id.imgv_tag).setImageResource(R.drawable.ic_checked_11)
                    root.findViewById<ImageView>(R.id.imgv_tag).setColorFilter(0xff737A76.toInt())
                } else {
                    if (info.check) {
                        root.findViewById<ImageView>(R.id.imgv_tag).setImageResource(R.drawable.ic_checked_11)
                    } else {
                        root.findViewById<ImageView>(R.id.imgv_tag).setImageResource(R.drawable.ic_checked_10)
                    }
                    root.findViewById<ImageView>(R.id.imgv_tag).setColorFilter(0x737A76)
                }

                root.setOnClickListener {
                    // The count covers every checked member in the list, including the current
                    // user once that row has been bound.
                    var count = 0
                    infoList.data().forEach {
                        if (it.check) count++
                    }

                    if (info.memberId != AppInfo.userId) {
                        // Unchecking is always allowed. Checking is refused with a toast when nine
                        // are already checked, so with nine checked, tapping an unchecked row
                        // changes nothing.
                        if (!info.check && count >= 9) {
                            "最多只能9人同时通话".toast()
                            return@setOnClickListener
                        }

                        // The flag is flipped before the icon is chosen, so the icon matches the
                        // new state.
                        info.check = !info.check
                        if (info.check) {
                            root.findViewById<ImageView>(R.id.imgv_tag).setImageResource(R.drawable.ic_checked_11)
                        } else {
                            root.findViewById<ImageView>(R.id.imgv_tag).setImageResource(R.drawable.ic_checked_10)
                        }

                        root.findViewById<ImageView>(R.id.imgv_tag).setColorFilter(0x737A76)
                        // The view model is told only after the flag has changed.
                        vm.check()
                    }
                }

                // Pushes the adapter and info variables to the binding right away instead of
                // waiting for the next frame.
                binding.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
