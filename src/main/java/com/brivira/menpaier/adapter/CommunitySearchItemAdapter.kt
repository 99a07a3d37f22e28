/*
 * Shows a list of communities from a shared LiveData as rows that put a dot icon between district
 * and community name. Each row is bound through data binding with the adapter and its Community. A
 * layout can call startOtherCommunity to open the house list for that community. The row count and
 * each bind read infoList directly, so whoever updates the LiveData must also notify the adapter.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.Community
import com.brivira.menpaier.databinding.ItemCommunitySearchBinding
import com.brivira.menpaier.view.CommunityHouseListActivity

import creation.utils.centerAlignImageSpan
import creation.utils.data
import creation.utils.drawable
import creation.utils.dp
import creation.utils.inflate
import creation.utils.dataBinding
import creation.widget.TextView

import java.util.ArrayList

class CommunitySearchItemAdapter(
        val context: Context,
        val infoList: MutableLiveData<ArrayList<Community>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun getItemCount(): Int {
        /**
         * Reads the current list on each call, so the count follows infoList only once the adapter
         * has been notified.
         */
        return infoList.data().count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val info = infoList.data()[position]
        bindData(view, info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_community_search))
    }

    /**
     * Any failure while binding is caught and printed, so the row keeps whatever it showed before.
     */
    private fun bindData(view: View, info: Community) {
        try {
            var binding = view.dataBinding() as ItemCommunitySearchBinding?
            binding?.also {
                // The adapter is passed into the binding so that row click handlers can call
                // startOtherCommunity.
                it.adapter = this
                it.info = info
                // The span below covers the single space between the two names. For example, with
                // district "ABC" it covers index 3 to 4.
                val textName = SpannableString("${info.district} ${info.community}")
                // The drawable needs bounds before the image span can lay it out. Here it gets an
                // 11dp square.
                val drawable = context.drawable(R.drawable.ic_dian_333).apply {
                    setBounds(0, 0, 11.dp, 11.dp)
                }
                textName.setSpan(centerAlignImageSpan(drawable), info.district.length, info.district.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.root.findViewById<TextView>(R.id.textv_name).text = textName
                it.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the community name and code as intent extras and starts the activity from the
     * adapter's context.
     */
    fun startOtherCommunity(community: Community) {
        Intent(context, CommunityHouseListActivity::class.java).apply {
            putExtra("community", community.community)
            putExtra("communityCode", community.communityCode)
            context.startActivity(this)
        }
    }
}
