/*
 * Shows the current house's members next to the phone's contacts, both held by
 * HouseMemberViewModel. bindView creates the view model and binds it to the layout. initialize
 * gives the list adapter the view model's memberList and contactsList, then starts loading
 * members. loadType drives the loading view, and a change to either list redraws the whole list.
 * vm is lateinit, so bindView must assign it before initialize or onStart reads it.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager

import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.HouseMemberItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityHouseMemberBinding
import com.brivira.menpaier.model.HouseMemberViewModel
import com.brivira.menpaier.widget.LoadingView

import creation.utils.PermissionsRequest
import creation.widget.RecyclerView

class HouseMemberActivity : BaseActivity() {

    override fun bindView() {
        // Reading vm before this assignment throws, because the field is declared lateinit.
        vm = viewModel(HouseMemberViewModel::class.java)
        bindView<ActivityHouseMemberBinding>(R.layout.activity_house_member).also {
            it.vm = this.vm
            it.activity = this
        }
    }

    override fun initialize() {
        findViewById<RecyclerView>(R.id.rv).also {
            // 将布局管理器应用到列表对象
            it.layoutManager = LinearLayoutManager(this)
            // 将适配器应用到列表对象
            it.adapter = HouseMemberItemAdapter(this, vm.memberList, vm.contactsList)
        }
        // 0: loaded, 1: loading, 4: error (tap to retry)
        vm.loadType.observe(this, Observer {
            // Only the codes 0, 1 and 4 touch the loading view; any other value leaves it as it
            // is. In the error state, a tap calls loadData again.
            when (it) {
                0 -> findViewById<LoadingView>(R.id.lv).hide()
                1 -> findViewById<LoadingView>(R.id.lv).load()
                4 -> findViewById<LoadingView>(R.id.lv).error { vm.loadData() }
            }
        })
        vm.memberList.observe(this, Observer {
            // Both lists feed the same adapter, so a change to either one refreshes the whole
            // list.
            findViewById<RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })
        vm.contactsList.observe(this, Observer {
            findViewById<RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })
        vm.loadData()
    }

    override fun onStart() {
        super.onStart()
        // This check runs on every onStart, so contacts reload each time the screen comes back.
        // Only the first callback loads contacts; the other is empty, so the members still show
        // without them.
        permissions(
            arrayOf(PermissionsRequest.READ_CONTACTS),
            { vm.loadContacts() },
            { })
    }

    lateinit var vm: HouseMemberViewModel
}
