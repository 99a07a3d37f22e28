/*
 * Lets the user change the account's phone number: bindView creates UpdatePhoneViewModel and binds
 * it with this activity to the layout, and initialize then shows the current number masked and
 * reacts to the view model's LiveData. The view model's lock value shows or hides the loading
 * indicator, and a true updatePhoneSuccess closes the screen. Each call to onTextChanged passes
 * all three fields to the view model together. A Timer calls vm.setVerifyCode only between onStart
 * and onStop, since it is started in one and cancelled in the other.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityUpdatePhoneBinding
import com.brivira.menpaier.model.UpdatePhoneViewModel
import com.brivira.menpaier.utils.passwordInputFilter

import creation.utils.Timer
import creation.utils.update

import kotlinx.android.synthetic.main.activity_update_phone.*

class UpdatePhoneActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        // vm must be set before the binding runs, because setVm passes this field to the layout
        // and initialize reads it later.
        vm = viewModel(UpdatePhoneViewModel::class.java)
        bindView<ActivityUpdatePhoneBinding>(R.layout.activity_update_phone).run {
            setVm(this@UpdatePhoneActivity.vm)
            setActivity(this@UpdatePhoneActivity)
        }
    }

    override fun initialize() {
        btn_code.colorFFCC60()

        vm.lock.observe(this, Observer {
            // The !! throws if the LiveData ever holds null rather than true or false.
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        vm.updatePhoneSuccess.observe(this, Observer {
            if (it!!) {
                finish()
            }
        })

        // 0..2 takes the first three characters and 7..10 takes characters 7 to 10, which suits an
        // 11-digit number, so 13812345678 shows as 138****5678. A shorter number or a null
        // userInfo throws inside the try, and phoneStr then keeps its old value.
        try {
            // Show the current phone number with its middle digits masked
            vm.phoneStr.update("${AppInfo.userInfo!!.member.phone.substring(0..2)}****${AppInfo.userInfo!!.member.phone.substring(7..10)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        et_password.filters = passwordInputFilter
    }

    // The lambda reads vm only when the timer fires, so it is safe to build this field before
    // bindView assigns vm.
    private val timer = Timer { vm.setVerifyCode() }

    override fun onStart() {
        super.onStart()
        // A fresh start on every onStart means the calls resume after the screen comes back from
        // the background.
        timer.start(start = 0, time = 100)
    }

    override fun onStop() {
        super.onStop()
        timer.cancel()
    }

    // All three fields are sent on every change, so the view model always has the full current
    // input rather than one field at a time.
    fun onTextChanged() {
        vm.setInfo(et_phone.text.toString(), et_verify_code.text.toString(), et_password.text.toString())
    }

    // Only HideReturnsTransformationMethod counts as visible, so any other state, including the
    // default, is treated as hidden and the first call reveals the password.
    fun showPassword() {
        if (et_password.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            et_password.setSelection(et_password.text.length)

            btn_eyes.setImageResource(R.drawable.ic_eyes_close)
        } else {
            et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            et_password.setSelection(et_password.text.length)

            btn_eyes.setImageResource(R.drawable.ic_eyes_open)
        }
    }

    lateinit var vm: UpdatePhoneViewModel
}
