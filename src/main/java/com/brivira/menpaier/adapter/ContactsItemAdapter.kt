/*
 * Lists preset entries from phoneList that match the current type, and then all contacts in
 * infoList, in one RecyclerView with two row layouts. The preset entries are copied into
 * preInfoList at construction and copied again by refresh. Changes to phoneList or type show only
 * after refresh is called. Row clicks go back to the hosting ContactsActivity.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.PreInfo
import com.brivira.menpaier.databinding.ItemContactsBinding
import com.brivira.menpaier.databinding.ItemContactsPreinfoBinding
import com.brivira.menpaier.view.ContactsActivity

import creation.utils.Contacts
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.inflate

import java.util.ArrayList

class ContactsItemAdapter(
        val context: Context,
        val type: MutableLiveData<Int>,
        val infoList: MutableLiveData<ArrayList<Contacts>>,
        val phoneList: MutableLiveData<ArrayList<PreInfo>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A filtered snapshot, not a live view. getItemCount and position mapping both rely on it
     * matching what was last notified.
     */
    private val preInfoList = ArrayList<PreInfo>()

    init {
        preInfoList.clear()
        /**
         * Keeps only entries whose preType equals the current type value.
         */
        preInfoList.addAll(phoneList.data().filter {
            it.preType == type.data()
        })
    }

    fun refresh() {
        preInfoList.clear()
        preInfoList.addAll(phoneList.data().filter {
            it.preType == type.data()
        })
        // Rebuilds the snapshot before notifying, so the counts the RecyclerView reads afterwards
        // are consistent.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return infoList.data().count() + preInfoList.count()
    }

    // Preset entries come first, followed by the contacts
    override fun getItemViewType(position: Int): Int {
        // The two constants only need to differ and to match the checks in onBindViewHolder and
        // onCreateViewHolder.
        return if (position < preInfoList.count()) 123 else 456
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 123) {
            val view = holder.itemView
            val info = preInfoList[position]
            bindPreData(view, info)
        } else {
            val view = holder.itemView
            // Contacts start after the presets. For example, with 2 presets and 5 contacts the
            // count is 7, and position 4 maps to contact index 2.
            val info = infoList.data()[position - preInfoList.count()]
            bindData(view, info)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 123)
            ViewHolder(parent.inflate(R.layout.item_contacts_preinfo))
        else
            ViewHolder(parent.inflate(R.layout.item_contacts))
    }

    private fun bindPreData(view: View, info: PreInfo) {
        try {
            val binding = view.dataBinding() as ItemContactsPreinfoBinding?
            binding?.also {
                it.adapter = this
                it.info = info
                it.btnAdd.colorF7B348()
                // Shows the matching contact's name when there is one, otherwise the raw phone
                // number.
                it.textvName.text = contactName(info)
                it.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindData(view: View, info: Contacts) {
        try {
            var binding = view.dataBinding() as ItemContactsBinding?
            binding?.also {
                it.adapter = this
                it.info = info
                // The label text is set through the binding variable rather than in the layout.
                it.addText = "预设为"
                it.btnAdd.colorF7B348()
                it.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches by exact phone string equality and uses the first hit. If infoList has no entry with
     * that phone, the phone number itself is returned.
     */
    private fun contactName(info: PreInfo): String {
        val contacts = infoList.data().find {
            it.phone == info.phone
        }
        return contacts?.name ?: info.phone
    }

    /**
     * Does nothing unless the adapter's context is a ContactsActivity.
     */
    fun click(info: Contacts) {
        (context as? ContactsActivity)?.addInviting(info)
    }

    /**
     * Cancels the preset by its id through the activity's view model. It is a no-op if the context
     * is not a ContactsActivity or vm is null.
     */
    fun click(info: PreInfo) {
        (context as? ContactsActivity)?.vm?.cancel(info.preInfoId)
    }
}
