/*
 * Lists a friend house's members from a MutableLiveData list, each row showing a circular avatar
 * and a nickname through data binding. Tapping an avatar opens PictureActivity in preview mode
 * with that single image. Rows are read straight from infoList's current data on every count, id
 * and bind call.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.Member
import com.brivira.menpaier.databinding.ItemFriendsMemberBinding
import com.brivira.menpaier.utils.OSS

import creation.app.Activity
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.getDp
import creation.utils.inflate
import creation.utils.intoView

import kotlinx.android.synthetic.main.item_friends_member.view.*

import picture.data.ImageInfo
import picture.view.PictureActivity

class FriendsMemberItemAdapter(val context: Context, val infoList: MutableLiveData<ArrayList<Member>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor throws ClassCastException unless context is a creation.app.Activity, whose
     * glide instance loads the avatars.
     */
    val activity = context as Activity

    init {
        // Stable ids let RecyclerView match rows across updates, which is why getItemId is
        // overridden.
        setHasStableIds(true)
    }

    /**
     * The id is the Member's hashCode, so it stays the same only while that hash stays the same.
     */
    override fun getItemId(position: Int) = infoList.data()[position].hashCode().toLong()

    override fun getItemCount() = infoList.data().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindData(holder.itemView, infoList.data()[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_friends_member))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun bindData(view: View, info: Member) {
        // Any failure while binding is logged and skipped, leaving that row as it was instead of
        // crashing the list.
        try {
            val binding = view.dataBinding() as ItemFriendsMemberBinding?
            binding?.run {
                activity.glide.load(OSS.imageProcess(info.avatar, getDp(40))).placeholder(R.drawable.ic_avatar_placeholder).circleCrop().intoView(root.imgv_avatar)
                root.imgv_avatar.setOnClickListener {
                    startPicture(info.avatar)
                }

                name = info.nickname
                // Applies the nickname at once, so the bound view holds the new value before the
                // next frame.
                executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startPicture(url: String) {
        Intent(activity, PictureActivity::class.java).run {
            putExtra("previewMode", true)
            // Only the URL field of ImageInfo is filled; the rest are empty strings, zeros and
            // false.
            putParcelableArrayListExtra("data", arrayListOf(ImageInfo("", "", url, "", "", 0L, 0L, false, false)))
            activity.startActivity(this)
        }
    }
}
