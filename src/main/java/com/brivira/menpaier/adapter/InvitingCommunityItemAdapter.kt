/*
 * Shows Contacts from a LiveData list as invite rows. Each bind sets the binding's adapter and
 * info variables and styles the add button. click forwards the chosen contact to addInviting, but
 * only when the adapter's context is an InvitingCommunityActivity.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.databinding.ItemContactsInvitingBinding
import com.brivira.menpaier.view.InvitingCommunityActivity
import com.brivira.menpaier.widget.SubmitButton

import creation.utils.Contacts
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.inflate

import java.util.ArrayList

class InvitingCommunityItemAdapter(val context: Context, val infoList: MutableLiveData<ArrayList<Contacts>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        setHasStableIds(true)
    }

    /**
     * Ids are the contact's hashCode widened to Long, so they depend on how Contacts defines
     * hashCode.
     */
    override fun getItemId(position: Int): Long = infoList.data()[position].hashCode().toLong()

    override fun getItemCount(): Int = infoList.data().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.bindData(infoList.data()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_contacts_inviting))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Any exception during binding is printed, and the row is left as far as binding got.
     */
    private fun View.bindData(info: Contacts) {
        try {
            val dataBinding: ItemContactsInvitingBinding? = dataBinding()
            dataBinding?.apply {
                adapter = this@InvitingCommunityItemAdapter
                this.info = info

                root.findViewById<SubmitButton>(R.id.btn_add).colorF7B348()
                executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the context is any other type, the safe cast yields null and the click does nothing.
     */
    fun click(info: Contacts) {
        (context as? InvitingCommunityActivity)?.addInviting(info)
    }
}
