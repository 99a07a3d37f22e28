/*
 * Lists preset invitations of three kinds (preType 1, 2 and 3) and shows a contact's name in place
 * of the phone number when one matches. Each row's action button gets its label and enabled state
 * from status, where 3 means already accepted. Clicking the button either agrees at once through
 * HouseListViewModel or opens a screen where the user picks a house. Tapping a row opens its
 * details, and a long press confirms deletion and then calls the listener given to
 * setClickRemoveListener. updateContacts replaces the name source and rebinds every row.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.databinding.ItemPresetBinding
import com.brivira.menpaier.model.HouseListViewModel
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.view.HouseNameActivity
import com.brivira.menpaier.view.InvitingMyHouseActivity
import com.brivira.menpaier.view.PresetInfoActivity
import com.brivira.menpaier.view.SelectHouesActivity
import com.brivira.menpaier.view.SetAvatarActivity

import creation.utils.Contacts
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.inflate
import creation.utils.showAndCancelTouchEvent
import creation.utils.toast

class PresetAdapter(
    val context: Context,
    private val preHouse: MutableLiveData<ArrayList<PreHouse>>,
    private val vm: HouseListViewModel? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // Stable ids are off, so full-list changes rebind rows by position.
        setHasStableIds(false)
    }

    /**
     * While this is null, every row shows the raw phone number.
     */
    var contacts: List<Contacts>? = null
    private var removeListener: ((PreHouse) -> Unit)? = null

    fun updateContacts(contacts: List<Contacts>) {
        this.contacts = contacts
        // A full rebind is needed because any visible row's name may change with the new contacts.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_preset))
    }

    override fun getItemCount(): Int {
        return preHouse.data().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val house = preHouse.data()[position]
        holder.itemView.run {
            bindData(this, house)
        }
        // Only the last row hides its divider, and other rows must set it visible again because a
        // recycled view may have been the last row before.
        if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
    }

    private fun bindData(view: View, house: PreHouse) {
        view.dataBinding<ItemPresetBinding>()?.run {
            // Takes the first contact whose phone contains the entry's phone, so a stored number
            // with an extra prefix still matches the bare number. With no match, or no contacts,
            // it shows the phone itself.
            name = contacts?.find { it.phone.contains(house.phone) }?.name ?: house.phone
            // The colour and enabled state are reset on every bind because recycled buttons keep
            // state from earlier rows, and only status 3 disables the button again.
            btnAdd.colorFFCC60()
            btnAdd.isEnabled = true
            when (house.preType) {
                1 -> {
                    btnAdd.text = if (house.status == 3) "已加入" else "加入"
                    if (house.status == 3)  btnAdd.isEnabled = false
                    imgvType.setImageResource(R.drawable.ic_preset_doorplate)
                    message = "邀请你加入Ta的家"
                }
                2 -> {
                    btnAdd.text = if (house.status == 3) "已同意" else "同意"
                    if (house.status == 3) {
                        btnAdd.isEnabled = false
                    }
                    imgvType.setImageResource(R.drawable.ic_preset_community)
                    message = "邀请你加入“${house.house.community.community}”小区"
                }
                3 -> {
                    btnAdd.text = if (house.status == 3) "已同意" else "同意"
                    if (house.status == 3) {
                        btnAdd.isEnabled = false
                    }
                    imgvType.setImageResource(R.drawable.ic_preset_friend)
                    message = "想和你成为家庭好友"
                }
            }
            btnAdd.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Status 2 (cancelled) and 4 (deleted) show a toast and stop, status 3 does
                    // nothing, and any other status goes on to the type-specific action.
                    if (house.status == 2) {
                        toast("操作失败,预设信息已被取消")
                        return
                    }
                    if (house.status == 4) {
                        toast("操作失败,预设信息已被删除")
                        return
                    }
                    if (house.status == 3) {
                        return
                    }
                    when (house.preType) {
                        1 -> {
                            // Type 1 opens SetAvatarActivity with type 1 and the house id, and the
                            // !! throws if house is null.
                            val intent = Intent(context, SetAvatarActivity::class.java)
                            intent.putExtra("type", 1)
                            intent.putExtra("houseId", house.house!!.houseId)
                            context.startActivity(intent)
                        }
                        2 -> {
                            // Agrees directly only on HomeActivity when the view model holds
                            // exactly one house, passing that house, the invited house and the
                            // preId. Otherwise the user picks a house, in HouseNameActivity when
                            // hosted by InvitingMyHouseActivity and in SelectHouesActivity from
                            // anywhere else.
                            if (vm != null && vm.houseList.value != null && vm.houseList.value?.size == 1 && context is HomeActivity) {
                                vm.agreeFriendsRequest(vm.houseList.value!![0]!!, house.house, house.preId)
                            } else {
                                val context = context
                                val intent = Intent(
                                    context, if (context is InvitingMyHouseActivity) HouseNameActivity::class.java else SelectHouesActivity::class.java
                                )
                                intent.putExtra("preId", house.preId)
                                intent.putExtra("preType", house.preType)
                                intent.putExtra("house", house.house)
                                context.startActivity(intent)
                            }
                        }
                        3 -> {
                            // Type 3 agrees directly under the same one-house HomeActivity rule
                            // and only if that house's communityCode equals the invited one. For
                            // example, one house whose code differs still goes to the selection
                            // screen.
                            if (context is HomeActivity && vm?.houseList?.value != null && vm.houseList.value?.size == 1
                                && vm.houseList.value?.get(0)?.house?.communityCode == house.house.communityCode)
                                {
                                    vm.agreeFriendsRequest(vm.houseList.value!![0]!!, house.house, house.preId)

                            } else {
                                val context = context
                                val intent = Intent(
                                    context, if (context is InvitingMyHouseActivity) HouseNameActivity::class.java else SelectHouesActivity::class.java
                                )
                                intent.putExtra("preId", house.preId)
                                intent.putExtra("preType", house.preType)
                                intent.putExtra("house", house.house)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            })
            // Pushes the new name and message into the views now rather than on the next frame, so
            // a recycled row does not briefly show the old text.
            executePendingBindings()
        }
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(context, PresetInfoActivity::class.java)
                intent.putExtra("preHouse", house)
                // "single" is set only on HomeActivity when exactly one house is loaded, which is
                // the same condition the button uses for direct agreement.
                if (vm?.houseList?.value?.size == 1 && context is HomeActivity) {
                    intent.putExtra("single", true)
                }
                context.startActivity(intent)
            }
        })
        view.setOnLongClickListener(object: View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val builder = AlertDialog.Builder(context)
                builder.setMessage("删除该条预设信息")
                builder.setPositiveButton("删除") { _, _ ->
                    removeListener?.invoke(house)
                }
                builder.setNegativeButton("取消", null)
                builder.showAndCancelTouchEvent()
                // The long press is always consumed, so it does not also fire the row click, and
                // confirming does nothing unless a remove listener has been set.
                return true
            }
        })
    }

    /**
     * Only one listener is kept, and each call replaces the one before.
     */
    fun setClickRemoveListener(listener: (PreHouse) -> Unit) {
        removeListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
