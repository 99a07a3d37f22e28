/*
 * Edits the room and remark of the house held in AppInfo.currentHouse. The intent's "type" goes to
 * the view model, and is 1 when absent. The view model's lock drives the loading indicator, and
 * updateSuccess closes the screen. The fields are prefilled from the house, then onTextChanged
 * runs once so the view model starts with the shown values.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityUpdateHouseInfoBinding
import com.brivira.menpaier.model.UpdateHouseInfoViewModel
import creation.utils.data
import kotlinx.android.synthetic.main.activity_update_house_info.*

class UpdateHouseInfoActivity : BaseActivity() {

    override fun bindView() {
        vm = viewModel(UpdateHouseInfoViewModel::class.java)
        this.bindView<ActivityUpdateHouseInfoBinding>(R.layout.activity_update_house_info).let {
            it.vm = vm
            it.activity = this@UpdateHouseInfoActivity
        }
    }

    lateinit var vm: UpdateHouseInfoViewModel

    override fun initialize() {
        vm.type = intent.getIntExtra("type", 1)

        vm.lock.observe(this, Observer {
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        vm.updateSuccess.observe(this, Observer {
            if (it!!) {
                finish()
            }
        })

        // Fields are prefilled from the current house.
        AppInfo.currentHouse.data().house.let {
            textv_district.text = it.community.district
            textv_community.text = it.community.community
            et_room.setText(it.room)
            // The remark field gets focus, with the caret after its text.
            et_remark.requestFocus()
            et_remark.setText(it.remark)
            et_remark.setSelection(it.remark.count())

            // Pushes the prefilled room and remark into the view model, which would otherwise see
            // them only after an edit.
            onTextChanged()
        }
    }

    // Passes the room first and the remark second.
    fun onTextChanged() {
        vm.setInfo(
            et_room.text.toString(),
            et_remark.text.toString()
        )
    }
}
