/*
 * Shows a list of preset house entries held in LiveData and binds each row through data binding,
 * passing both the entry and this adapter into the row's binding. Row ids come from each entry's
 * hashCode, with stable ids switched on. remove asks for confirmation in a dialog and, on confirm,
 * forwards the entry's preId to the hosting InvitingMyHouseActivity's view model. The adapter
 * reads the LiveData on every count and bind call, so changing its value needs a notify call to
 * show up.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.databinding.ItemInvitingMyHouseBinding
import com.brivira.menpaier.view.InvitingMyHouseActivity

import creation.utils.Contacts
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.inflate
import creation.utils.showAndCancelTouchEvent

class InvitingMyHouseItemAdapter(
    val context: Context,
    val infoList: MutableLiveData<ArrayList<PreHouse>>,
    val contactsList: MutableLiveData<ArrayList<Contacts>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // With stable ids on, RecyclerView matches rows across updates by getItemId, so that
        // method must return the same value for the same entry.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the entry's hashCode widened to Long, so it stays stable only while the
        // entry's hash stays the same.
        return infoList.data()[position].hashCode().toLong()
    }
    override fun getItemCount(): Int {
        return infoList.data().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = infoList.data()[position]
        holder.itemView.run {
            bindData(this, itemData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_inviting_my_house))
    }

    private fun bindData(view: View, info: PreHouse) {
        // The binding is null when the view has none, and the row is then left unbound.
        view.dataBinding<ItemInvitingMyHouseBinding>()?.run {
            adapter = this@InvitingMyHouseItemAdapter
            this.info = info
        }
    }

    //删除预设信息
    fun remove(house: PreHouse): Boolean {
        // The context must be an InvitingMyHouseActivity, because the confirm action casts it to
        // reach its view model.
        val builder = AlertDialog.Builder(context)
        builder.setMessage("删除该条预设信息")
        builder.setPositiveButton("删除") { _, _ ->
            (context as InvitingMyHouseActivity).vm.remove(house.preId)
        }
        builder.setNegativeButton("取消", null)
        builder.showAndCancelTouchEvent()
        // Returns true as soon as the dialog is shown, before the user chooses, so the caller can
        // report the gesture as handled whatever the choice.
        return true
    }

    //同意
    fun agree(house: PreHouse) {
    }

    //开始邀请函详情
    fun startInvitingMyHouseInfo(house: PreHouse) {
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
