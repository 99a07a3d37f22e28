/*
 * Shows the communityList of one CreateHouseSearch as rows with a name, a house count and an
 * action button. Binding builds the name with a dot icon and picks the button label from
 * houseCount. When the host is a CityCommunityCustomActivity, it wires the button to that activity
 * and hides it for the community already chosen. It then sizes the name so that name and count fit
 * on one line.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.data.Community
import com.brivira.menpaier.data.CreateHouseSearch
import com.brivira.menpaier.databinding.ItemCreatedHouseRecommendBinding
import com.brivira.menpaier.view.CityCommunityCustomActivity
import com.brivira.menpaier.widget.SubmitButton

import creation.utils.centerAlignImageSpan
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.drawable
import creation.utils.getAppWidth
import creation.utils.dp
import creation.utils.inflate

class CreatedHouseRecommendItemAdapter(
        val context: Context,
        val info: MutableLiveData<CreateHouseSearch>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun getItemCount(): Int {
        /**
         * A null LiveData value gives an empty list instead of failing in data().
         */
        return if (info.value == null) 0 else info.data().communityList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val info = info.data().communityList[position]
        bindData(view, info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_created_house_recommend))
    }

    private fun bindData(view: View, info: Community) {
        try {
            var binding = view.dataBinding() as ItemCreatedHouseRecommendBinding?
            binding?.also {
                val count = "(已有家${info.houseCount})"
                // Rows with at least one existing house get one label, and rows with none get the
                // other.
                it.setText = if (info.houseCount > 0) "关联" else "开通"

                val name = SpannableString("${info.district} ${info.community}")
                val drawable = context.drawable(R.drawable.ic_dian_333).apply {
                    setBounds(0, 0, 11.dp, 11.dp)
                }
                // The image span replaces the single space after the district, at index
                // district.length.
                name.setSpan(centerAlignImageSpan(drawable), info.district.length, info.district.length + 1, 1)
                it.name = name
                it.count = count

                // Stays false when the host is not a CityCommunityCustomActivity, so in that case
                // the button stays visible and has no listener.
                var isSet = false
                val btnSet = it.root.findViewById<SubmitButton>(R.id.btn_set)
                btnSet.colorF7B348()
                val activity = btnSet.context as? CityCommunityCustomActivity
                activity?.also { me ->
                    btnSet.findViewById<SubmitButton>(R.id.btn_set).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            me.setInfo(info.district, info.community, count)
                            btnSet.findViewById<SubmitButton>(R.id.btn_set).visibility = View.GONE
                        }
                    })
                    // The row counts as already chosen when both district and community equal the
                    // values held in the activity's view model.
                    isSet = me.vm.district == info.district && me.vm.community == info.community
                }
                btnSet.visibility = if (isSet) View.GONE else View.VISIBLE
                // Shrink the name so that the name and the count fit into one line
                val textW = view.context.getAppWidth() - 120.dp
                val textWName = it.root.findViewById<TextView>(R.id.textv_name).paint.measureText(name.toString()) + 19.dp
                val textWCount = it.root.findViewById<TextView>(R.id.textv_count).paint.measureText(count)
                if (textWName + textWCount > textW) {
                    var textName = it.root.findViewById<TextView>(R.id.textv_name)
                    textName.layoutParams.width = (textW - textWCount).toInt()
                    textName.requestLayout()
                } else {
                    val textName = it.root.findViewById<TextView>(R.id.textv_name)
                    textName.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    textName.requestLayout()
                }
                // Applies pending binding values now rather than on the next frame, so the row is
                // complete before it is shown.
                it.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
