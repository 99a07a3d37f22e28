/*
 * Shows the current house's details and member avatars, and lets the user rename it, edit its
 * remark, open notice settings, or leave or dissolve it. bindView creates the view model and the
 * data binding, and passes the activity into the binding so the layout can call the public
 * handlers. initialize then observes AppInfo.currentHouse to fill the text views and the avatar
 * strip, and observes vm.exitHouseSuccess to close the screen. onEvent edits the shared house's
 * avatar list in place and then calls update on currentHouse.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.support.v7.app.AlertDialog
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.databinding.ActivityHouseSettingBinding
import com.brivira.menpaier.model.HouseSettingViewModel
import com.brivira.menpaier.widget.MemberInfoDialog
import creation.utils.data
import creation.utils.getDp
import creation.utils.update
import kotlinx.android.synthetic.main.activity_house_setting.*

class HouseSettingActivity : BaseActivity() {
    // Assigned in bindView; initialize, its observers and exitHouse all read it, so bindView has
    // to run before them.
    lateinit var vm: HouseSettingViewModel
    override fun bindView() {
        setStatusBarColor(Color.WHITE)
        StatusBarUtil.setLightMode(this)
        vm = viewModel(HouseSettingViewModel::class.java)
        val databing = bindView(R.layout.activity_house_setting) as ActivityHouseSettingBinding
        databing.setVm(vm)
        databing.activity = this
    }

    override fun initialize() {
        AppInfo.currentHouse.observe(this, Observer<House> {
            it?.apply {
                // The observer returns without touching any view when the observed value holds no
                // inner house.
                val h = house ?: return@Observer
                // Title shows the remark, falling back to the room when the remark is blank
                textv_title.text = if (h.remark.trim().isBlank()) h.room.trim() else h.remark.trim()
                textv_city.text = h.community.district.trim()
                textv_community.text = h.community.community.trim()
                textv_house.text = h.room.trim()
                textv_remark.text = h.remark.trim()
                // The creation date is read from the view model's house, not from the observed
                // value.
                textv_created.text = vm.house.created
                val l = h.familyAvatar
                if (l != null) {
                    mav.setSelectedListener {
                        // The tapped index is checked against the list's current size because
                        // onEvent can shrink the list after this listener is set; with three
                        // members left, a tap at index 3 does nothing.
                        if (it < (h.familyAvatar?.size ?: 0)) {
                            MemberInfoDialog().show(this@HouseSettingActivity, vm.house.houseId, l[it].memberId)
                        }
                    }
                    // Every change to currentHouse sets a new listener and reloads every avatar
                    // path at a size of 120dp.
                    mav.loadPath(getDp(120), l.map { it.familyAvatar })
                }
            }
        })
        vm.exitHouseSuccess.observe(this, Observer<Boolean> {
            // A null value posted here throws, because of the non-null assertion.
            if (it!!) {
                finish()
                HomeActivity.start(3)
            }
        })
    }

    override fun onEvent(code: String, any: Any?) {
        super.onEvent(code, any)
        if (code == "Remove_Member") {
            val userId = any as Long
            val house = AppInfo.currentHouse.data()
            // indexOfFirst gives -1 when no member matches, and a null avatar list also gives -1,
            // so an unknown id changes nothing.
            val index = house.house.familyAvatar?.indexOfFirst { it.memberId == userId } ?: -1
            if (index != -1) {
                house.house.familyAvatar?.removeAt(index)
                // The list was changed in place, so update is called on currentHouse to signal the
                // change.
                AppInfo.currentHouse.update()
            }
        }
    }

    fun exitHouse() {
        val dialog = AlertDialog.Builder(this)
        // The message and the confirm label depend on whether the user owns the house; confirming
        // only calls vm.exitHouse, and the screen closes later through exitHouseSuccess.
        dialog.setMessage(if (vm.house.isOwner) "创建者退出后，该家庭将自动解散" else "退出后，需被再次预设才能加入")
        dialog.setPositiveButton(if (vm.house.isOwner) "解散" else "退出") { _, _ ->
            vm.exitHouse()
        }
        dialog.setNegativeButton("取消", null)
        dialog.show()
    }

    fun updateHouseName() {
        val intent = Intent(this, HouseNameActivity::class.java)
        intent.putExtra("type", 1)
        startActivity(intent)
    }

    fun updateHouseRemark() {
        startActivity(Intent(this, HouseRemarkActivity::class.java))
    }

    fun startNoticeSetting() {
        startActivity(Intent(this, NoticeSettingActivity::class.java))
    }
}
