/*
 * Shows a refreshable list of preset houses from InvitingMyHouseViewModel and lets the user remove
 * entries or go on to create one. vm is lateinit, so bindView must assign it before initialize,
 * onEvent, onBackPressed or onStart read it. The list adapter is handed the view model's houseList
 * itself, so a houseList change only triggers a redraw. Changes to lock, loadType and contactsList
 * drive the loading overlay, the placeholder view and the adapter's contacts. Houses arriving
 * through the "Inviting" event are added through the view model and shown as a new first row.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.PresetAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.databinding.ActivityInvitingMyHouseBinding
import com.brivira.menpaier.model.InvitingMyHouseViewModel
import com.brivira.menpaier.widget.LoadingView

import creation.utils.PermissionsRequest
import creation.utils.data
import creation.widget.RecyclerView
import creation.widget.RefreshLayout

class InvitingMyHouseActivity : BaseActivity() {

    lateinit var vm: InvitingMyHouseViewModel

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        vm = viewModel(InvitingMyHouseViewModel::class.java)
        // The same back flag also decides in onBackPressed whether back closes the screen or only
        // sends the task to the background.
        setSlideBack(vm.back.data())

        bindView<ActivityInvitingMyHouseBinding>(R.layout.activity_inviting_my_house).apply {
            vm = this@InvitingMyHouseActivity.vm
            activity = this@InvitingMyHouseActivity
        }
    }

    override fun initialize() {
        // True shows the loading overlay and false hides it.
        vm.lock.observe(this, Observer { lock ->
            if (lock!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // Code 0 hides the placeholder, 1 ends the pull-to-refresh, 3 shows the empty-list picture
        // and text, and 4 shows the error state; any other value leaves the views as they are.
        vm.loadType.observe(this, Observer { type ->
            when (type) {
                0 -> findViewById<LoadingView>(R.id.lv).hide()
                1 -> findViewById<RefreshLayout>(R.id.refreshLayout).refresh(false)
                3 -> {
                    findViewById<LoadingView>(R.id.lv).dataNull(
                        R.drawable.ic_null_created,
                        arrayOf("目前还没有家预设你", "可以去新建个家"),
                        null
                    )
                }
                4 -> {
                    // The first retry tap re-arms the error view; the next one reloads
                    findViewById<LoadingView>(R.id.lv).error {
                        findViewById<LoadingView>(R.id.lv).error { loadData() }
                    }
                }
            }
        })

        vm.houseList.observe(this, Observer {
            findViewById<RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })

        vm.contactsList.observe(this, Observer { contactsList ->
            if (contactsList != null)
                (findViewById<RecyclerView>(R.id.rv).innerAdapter as? PresetAdapter)?.updateContacts(contactsList)
        })

        findViewById<RefreshLayout>(R.id.refreshLayout).setRefreshListener { loadData() }
        // Moving the loading view by the pull offset y keeps it following the list while it is
        // dragged down.
        findViewById<RefreshLayout>(R.id.refreshLayout).setScrollListener { y, _, _ ->
            findViewById<LoadingView>(R.id.lv)?.translationY = y.toFloat()
        }

        findViewById<RecyclerView>(R.id.rv).let { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            // The adapter reads vm.houseList directly, so removing a row only passes its preId to
            // the view model, and the redraw follows from the houseList observer.
            rv.adapter = PresetAdapter(this, vm.houseList).apply {
                setClickRemoveListener {
                    vm.remove(it.preId)
                }
            }
        }

        loadData()
    }

    override fun onEvent(code: String, any: Any?) {
        when (code) {
            "Inviting" -> {
                // The insert is announced at position 0 only when addPreHouse reports the house
                // was added; otherwise the list is left untouched.
                if (vm.addPreHouse(any as PreHouse))
                    findViewById<RecyclerView>(R.id.rv)?.notifyItemInserted(0)
            }
        }
    }

    override fun onBackPressed() {
        if (vm.back.data())
            super.onBackPressed()
        else
            moveTaskToBack(true)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so contacts reload each time the screen returns; a denial does
        // nothing, and contacts reach the adapter through the contactsList observer.
        permissions(arrayOf(PermissionsRequest.READ_CONTACTS), {
            vm.loadContacts()
        }, {})
    }

    fun loadData() {
        // The result passed back by the view model is handed to complete to end the refresh
        // indicator.
        vm.loadData {
            findViewById<RefreshLayout>(R.id.refreshLayout)?.complete(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun startCreatedHouse() {
        startActivity(Intent(this, HouseNameActivity::class.java))
    }
}
