/*
 * Edits the remark for one house: the launching intent supplies houseId and the current remark,
 * which are stored in the view model and shown in the edit box. The binding gets both the view
 * model and this activity, so the layout can reach onTextChanged. The view model's lock turns the
 * loading indicator on and off. When setRemarkSuccess becomes true, the activity returns RESULT_OK
 * with vm.remark and closes. initialize reads vm, so bindView must have run first.
 */
package com.brivira.menpaier.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivitySetFriendsRemarkBinding
import com.brivira.menpaier.model.SetFriendsRemarkViewModel
import kotlinx.android.synthetic.main.activity_set_friends_remark.*

class SetFriendsRemarkActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        vm = viewModel(SetFriendsRemarkViewModel::class.java)
        this.bindView<ActivitySetFriendsRemarkBinding>(R.layout.activity_set_friends_remark).let {
            it.vm = vm
            it.activity = this@SetFriendsRemarkActivity
        }
    }

    lateinit var vm: SetFriendsRemarkViewModel

    override fun initialize() {
        intent.let {
            // A missing houseId extra becomes 0.
            vm.houseId = it.getLongExtra("houseId", 0L)
            vm.remark = it.getStringExtra("remark")
            et_remark.setText(vm.remark)
            // Puts the caret after the prefilled text; a 5-character remark puts it at index 5.
            et_remark.setSelection(vm.remark.count())
        }

        vm.lock.observe(this, Observer {
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        vm.setRemarkSuccess.observe(this, Observer {
            if (it!!) {
                // The caller receives vm.remark under the key "remark".
                this@SetFriendsRemarkActivity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("remark", vm.remark)
                    }
                )
                finish()
            }
        })
    }

    // Sends the edit box's current text to the view model.
    fun onTextChanged() {
        vm.setInfo(et_remark.text.toString())
    }
}
