package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.databinding.ItemHouseBinding
import com.brivira.menpaier.model.HouseListViewModel
import com.brivira.menpaier.view.SelectHouesActivity
import com.brivira.menpaier.widget.ItemDialog

import creation.app.Activity

import creation.utils.dataBinding
import creation.utils.getDp
import creation.utils.hide
import creation.utils.inflate
import creation.utils.setDrawable
import creation.utils.show

/**
 * Binds the user's houses to item_house. On the house list a tap makes the house the current one
 * and a long press pins or unpins it; on SelectHouesActivity a tap checks or unchecks it.
 */
class HouseItemAdapter(val context: Context, val infoList: MutableLiveData<ArrayList<House>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Activity = context as Activity

    //选择模式：勾选门牌，而不是切换当前门牌
    private val selectMode = context is SelectHouesActivity

    override fun getItemCount(): Int {
        return infoList.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.dataBinding<ItemHouseBinding>() ?: return
        val info = infoList.value?.getOrNull(position) ?: return
        binding.adapter = this
        binding.info = info
        // Pinned houses stand out from the rest.
        binding.background = if (info.hasTop) 0xFFF5F5F5.toInt() else Color.WHITE

        binding.mav.loadPath(getDp(40), info.house.familyAvatar?.map { it.familyAvatar } ?: listOf())
        binding.textvName.text = (if (info.house.remark.isNotBlank()) info.house.remark else info.house.room).trim()
        binding.imgvChecked.show(if (selectMode) info.checked else info.houseId == AppInfo.userHouseId)
        binding.line.show(position != itemCount - 1)

        // Unread messages of a house other than the current one.
        binding.textvRed.hide()
        if (!selectMode && info.houseId != AppInfo.userHouseId) {
            MessageData.getMessageCount(info.houseId, MessageData.type_House) { _, count ->
                if (binding.info?.houseId != info.houseId) return@getMessageCount
                if (count > 0L) {
                    binding.textvRed.setDrawable(getDp(10).toFloat(), 0xFFF38484.toInt())
                    binding.textvRed.text = if (count < 99) "$count" else "99"
                    binding.textvRed.show()
                }
            }
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_house))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun click(info: House) {
        if (selectMode) {
            info.checked = !info.checked
        } else if (info.houseId != AppInfo.userHouseId) {
            AppInfo.selectHouse(info)
            MessageData.removeRed(info.houseId, MessageData.type_House)
        }
        notifyDataSetChanged()
    }

    fun longClick(info: House): Boolean {
        if (selectMode) return false
        ItemDialog.start(activity, arrayListOf(if (info.hasTop) "取消置顶" else "置顶"), arrayListOf({
            activity.viewModel(HouseListViewModel::class.java).top(info.houseId, !info.hasTop)
        }))
        return true
    }
}
