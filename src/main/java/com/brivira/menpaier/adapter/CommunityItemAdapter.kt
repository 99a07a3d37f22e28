/*
 * Fills a RecyclerView with Community rows taken from a MutableLiveData list. Each row is bound
 * through ItemCommunityBinding, and its two text views are then styled in code. bindData builds
 * the district label as a SpannableString whose colour and trailing dot show whether the row's
 * communityCode matches AppInfo.userHouseCommunityCode. It then limits the widths of the name and
 * sub name so that both share one line. The adapter passes itself to the binding, and
 * startOtherCommunity opens CommunityHouseListActivity for the community it is given.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Community
import com.brivira.menpaier.databinding.ItemCommunityBinding
import com.brivira.menpaier.view.CommunityHouseListActivity
import creation.utils.centerAlignImageSpan
import creation.utils.color
import creation.utils.data
import creation.utils.drawable
import creation.utils.dataBinding
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.inflate
import creation.widget.TextView

class CommunityItemAdapter(val context: Context, val infoList: MutableLiveData<ArrayList<Community>>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both the count and the rows are read from infoList on every call, so a caller that changes
     * the list must notify the adapter.
     */
    override fun getItemCount(): Int = infoList.data().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder.itemView
        val info = infoList.data()[position]
        bindData(v, info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder keeps no view references; bindData gets the binding from the row view on each
        // bind.
        return ViewHolder(parent.inflate(R.layout.item_community))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun bindData(v: View, info: Community) {
        /**
         * Any exception during binding or measuring is printed and swallowed, which can leave the
         * row partly updated.
         */
        try {

            // A view with no binding returns early and leaves the row unbound.
            val binding = v.dataBinding() as ItemCommunityBinding? ?: return
            binding.adapter = this
            binding.info = info
            binding.run {
                // District label, tinted and marked with a dot depending on whether it is the user's community
                val ss = SpannableString("${info.district} ")
                if (info.communityCode == AppInfo.userHouseCommunityCode) {
                    ss.setSpan(ForegroundColorSpan(color(context, R.color.colorPrimary)), 0, ss.length - 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    val d = drawable(context, R.drawable.ic_dot_67de93)
                    d.setBounds(0, 0, getDp(11), getDp(11))
                    ss.setSpan(centerAlignImageSpan(d), ss.length - 1, ss.length, 1)
                } else {
                    ss.setSpan(ForegroundColorSpan(color(context, R.color.text6)), 0, ss.length - 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    val d = drawable(context, R.drawable.ic_dot_333333)
                    d.setBounds(0, 0, getDp(11), getDp(11))
                    ss.setSpan(centerAlignImageSpan(d), ss.length - 1, ss.length, 1)

                }
                root.findViewById<TextView>(R.id.textv_name).text = ss
                root.findViewById<TextView>(R.id.textv_sub_name).apply {
                    // The condition is written with != and reversed branches, but it picks the
                    // same colour rule as the span above.
                    setTextColor(color(context, if (info.communityCode != AppInfo.userHouseCommunityCode) {
                        R.color.text3
                    } else {
                        R.color.colorPrimary
                    }))
                    text = info.community
                }

                // Shrink the name and ellipsize the sub name when both do not fit on one line
                root.findViewById<TextView>(R.id.textv_name).maxWidth = getAppWidth(context)
                val maxWidth = getAppWidth(context) - getDp(60)
                val nwMaxWidth = getAppWidth(context) - getDp(100)
                // nw is the measured name text plus getDp(19), and snw adds the measured sub name
                // to it, giving the width of the whole line.
                val nw = root.findViewById<TextView>(R.id.textv_name).paint.measureText(root.findViewById<TextView>(R.id.textv_name).text.toString()) + getDp(19)
                val snw = root.findViewById<TextView>(R.id.textv_sub_name).paint.measureText(root.findViewById<TextView>(R.id.textv_sub_name).text.toString()) + nw
                // For example, if the app width is 1080 and getDp(60), getDp(100) and getDp(19)
                // give 180, 300 and 57, then maxWidth is 900 and nwMaxWidth is 780. A 700 name
                // gives nw 757, and a 300 sub name gives snw 1057, which exceeds 900. Since 757 is
                // not over 780, the name is capped at 757 and the sub name gets 900-757=143 with
                // "...".
                if (snw > maxWidth) {
                    // A name wider than nwMaxWidth is capped there, and the sub name gets the
                    // fixed remainder maxWidth-nwMaxWidth.
                    if (nw > nwMaxWidth) {
                        root.findViewById<TextView>(R.id.textv_name).maxWidth = nwMaxWidth
                        root.findViewById<TextView>(R.id.textv_sub_name).setText(
                                root.findViewById<TextView>(R.id.textv_sub_name).text,
                                maxWidth - nwMaxWidth, 1, "...", null)

                    } else {
                        root.findViewById<TextView>(R.id.textv_name).maxWidth = nw.toInt()
                        root.findViewById<TextView>(R.id.textv_sub_name).setText(
                                root.findViewById<TextView>(R.id.textv_sub_name).text,
                                maxWidth - nw.toInt(), 1, "...", null)


                    }
                }
            }
            // Pushes the pending binding values to the views now, instead of waiting for the next
            // frame.
            binding.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun startOtherCommunity(community: Community) {
        // Always passes "other" as false, together with the community's name and code.
        val intent = Intent(context, CommunityHouseListActivity::class.java)
        intent.putExtra("other", false)
        intent.putExtra("community", community.community)
        intent.putExtra("communityCode", community.communityCode)
        context.startActivity(intent)
    }

}
