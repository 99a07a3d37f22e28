/*
 * Shows a list of Black entries in a RecyclerView, reading the list from a MutableLiveData on
 * every count, id and bind call, so rows always follow whatever list it holds at that moment. Each
 * row is data-bound: bindData hands the adapter and entry to the binding, loads the family avatars
 * and picks a coloured or plain title and subtitle. Removing an entry goes through the adapter to
 * the view model of the BlackListActivity passed in as context.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Black
import com.brivira.menpaier.databinding.ItemBlackBinding
import com.brivira.menpaier.view.BlackListActivity
import com.brivira.menpaier.widget.MultipleAvatarView
import com.brivira.menpaier.widget.SubmitButton

import creation.utils.centerAlignImageSpan
import creation.utils.color
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.drawable
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.inflate

class BlackItemAdapter(val context: Context, val infoList: MutableLiveData<ArrayList<Black>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Ids come from getItemId as the entries' hash codes, so entries with equal hash codes
        // share an id.
        this.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return infoList.data()[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return infoList.data().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.bindData(infoList.data()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_black))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun View.bindData(info: Black) {
        try {
            // When no binding is attached to the row view, nothing is set and the row keeps its
            // earlier content.
            val binding = dataBinding() as ItemBlackBinding?
            if (binding != null) {
                binding.adapter = this@BlackItemAdapter
                binding.info = info

                binding.root.apply {
                    val avatars = ArrayList<String>().apply {
                        info.familyAvatar.forEach {
                            add(it.avatar)
                        }
                    }
                    findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(40), avatars)

                    // The house remark is used only when the entry's house is the current user's
                    // house; otherwise the entry's own remark is used.
                    val remark = if (info.houseInfo.houseId == AppInfo.userHouseId) info.houseInfo.remark else info.remark

                    // A blank remark, such as "  ", falls back to the room name.
                    val content = if (remark.isNotBlank()) remark else info.houseInfo.room

                    val text = SpannableString(content)
                    // A remark title is always coloured and clears the subtitle; a room title is
                    // coloured only for friends and gets a district and community subtitle.
                    if (remark.isNotBlank()) {
                        text.setSpan(ForegroundColorSpan(color(this@BlackItemAdapter.context, R.color.color_f7b348)), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                        binding.name = text
                        binding.subName = SpannableString("")
                    } else {
                        if (info.isFriends) {
                            text.setSpan(ForegroundColorSpan(color(this@BlackItemAdapter.context, R.color.color_f7b348)), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        binding.name = text

                        // For district "A" and community "B", str is "A B" and the span below
                        // covers index 1 only.
                        val str = "${info.houseInfo.district} ${info.houseInfo.community}"
                        val ssb = SpannableString(str)
                        val highFlag = this@BlackItemAdapter.context.drawable(R.drawable.ic_dian_999)
                        highFlag.setBounds(0, 0, getDp(11), getDp(11))
                        val flagSpan = centerAlignImageSpan(highFlag)
                        // the dot image replaces the space between district and community
                        ssb.setSpan(flagSpan, info.houseInfo.district.length, info.houseInfo.district.length + 1, 1)

                        binding.subName = ssb
                    }

                    findViewById<SubmitButton>(R.id.btn_remove).color999999()
                    findViewById<TextView>(R.id.textv_name).maxWidth = context.getAppWidth() - getDp(175)
                }

                // Applies the new values at once so a recycled row does not briefly show the
                // previous entry.
                binding.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The context must be a BlackListActivity, or the cast throws.
     */
    fun remove(black: Black) {
        (context as BlackListActivity).vm.remove(black)
    }
}
