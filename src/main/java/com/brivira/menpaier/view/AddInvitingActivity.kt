/*
 * Screen for entering details when adding someone to a house: intent extras set the type, house,
 * source and phone on the view model and can switch on an alternate title colour. The edit field
 * is seeded with the view model's hint and pushed back through onTextChanged, so the view model
 * holds the text from the start, and add defers to the view model while a true addSuccess closes
 * the screen.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.support.constraint.ConstraintLayout
import android.widget.EditText

import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityAddInvitingBinding
import com.brivira.menpaier.model.AddInvitingViewModel

import creation.utils.color

/**
 * 家庭添加具体信息的界面
 */
class AddInvitingActivity : BaseActivity()
{
    lateinit var vm: AddInvitingViewModel

    override fun bindView()
    {
        vm = viewModel(AddInvitingViewModel::class.java)

        val b = bindView(R.layout.activity_add_inviting) as ActivityAddInvitingBinding
        b.vm = vm
        b.activity = this
    }

    override fun initialize()
    {
        if (intent.getBooleanExtra("other", false)) {
            setStatusBarColor(color(R.color.other))
            findViewById<ConstraintLayout>(R.id.cl_title_bar).setBackgroundColor(color(R.color.other))
        }

        vm.type = intent.getIntExtra("type", 0)
        vm.houseId = intent.getLongExtra("houseId", 0)
        vm.source = intent.getLongExtra("source", 0)
        // An absent phone becomes an empty string rather than null.
        vm.phone = if (intent.hasExtra("phone")) intent.getStringExtra("phone") else ""

        vm.lock.observe(this, Observer { lock: Boolean? ->
            if (lock!!) showLoading() else hideLoading()
        })

        vm.addSuccess.observe(this, Observer { success: Boolean? ->
            if (success!!) finish()
        })

        findViewById<EditText>(R.id.et_text).setText(vm.hint)
        onTextChanged()
    }

    /**
     * 输入框输入变化
     */
    fun onTextChanged()
    {
        // Reads the field's current text on every call instead of caching it.
        vm.setInfo(findViewById<EditText>(R.id.et_text).text.toString())
    }

    /**
     * 添加
     */
    fun add()
    {
        vm.add()
    }
}
