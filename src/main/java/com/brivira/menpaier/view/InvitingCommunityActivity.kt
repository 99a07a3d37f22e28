/*
 * Lists phone contacts with a search box and an alphabet index so the user can pick one to preset
 * into the house. Contacts load in onStart once READ_CONTACTS is granted, and a denial sets
 * loadContactsError instead. The adapter reads vm.searchList, and each change to that list
 * refreshes the whole adapter. vm.lock shows or hides the loading indicator. Picking a contact
 * calls vm.addPre, and a true invitingSuccess shows a toast and leaves the screen through jump.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.InvitingCommunityItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityInvitingCommunityBinding
import com.brivira.menpaier.model.InvitingCommunityViewModel
import creation.utils.Contacts
import creation.utils.PermissionsRequest
import creation.utils.getDp
import creation.utils.setDrawable
import creation.utils.toast
import creation.utils.update
import kotlinx.android.synthetic.main.activity_inviting_community.*

class InvitingCommunityActivity : BaseActivity() {

    lateinit var vm: InvitingCommunityViewModel

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(InvitingCommunityViewModel::class.java)
        val databing = bindView(R.layout.activity_inviting_community) as ActivityInvitingCommunityBinding
        databing.setVm(vm)
        databing.activity = this
    }

    override fun initialize() {

        et_search.setDrawable(getDp(15f), 0xFFE6E6E6.toInt())

        rv.layoutManager = LinearLayoutManager(this)
        // The adapter and the searchList observer below share the same LiveData, so a search
        // result appears after a single notifyDataSetChanged.
        rv.adapter = InvitingCommunityItemAdapter(this, vm.searchList)

        vm.lock.observe(this, Observer<Boolean> {
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        vm.searchList.observe(this, Observer<java.util.ArrayList<Contacts>> {
            rv?.notifyDataSetChanged()
        })

        indexView.setIndexChangedListener {
            val position = vm.getKeyIndex(it)
            // -1 means the view model has no entry for the chosen key, so the list does not
            // scroll.
            if (position == -1) {
                return@setIndexChangedListener
            }
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position + 1, 0)
        }

        vm.invitingSuccess.observe(this, Observer<Boolean> {
            if (it == true) {
                AppInfo.sikpYSMode = false
                toast("预设成功")
                jump()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The permission check runs on every onStart, so contacts reload each time the screen
        // comes back to the foreground.
        permissions(arrayOf(PermissionsRequest.READ_CONTACTS), {
            vm.loadContacts()
        }, {
            vm.loadContactsError.update(true)
        })
    }

    fun jump() {
        finish()
        // The "sb" extra, false when absent, decides which home destination follows a successful
        // preset.
        if (intent.getBooleanExtra("sb", false)) {
            HomeActivity.start(3)
        } else {
            HomeActivity.startHouseMessage()
        }
    }

    fun addInviting(contacts: Contacts) {
        vm.addPre(contacts)
    }

    fun onTextChanged() {
        vm.search(et_search.text.toString())
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
