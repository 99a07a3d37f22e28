/*
 * Changes the account password using the current and new password fields. Both fields use
 * passwordInputFilter, and each has its own eye button that switches between visible and masked
 * text. Every edit passes both values to the view model's setInfo, and lock drives the loading
 * indicator. When updateSuccess becomes true, Login.logout() runs; this screen does not call
 * finish() itself.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityUpdatePasswordBinding
import com.brivira.menpaier.model.UpdatePasswordViewModel
import com.brivira.menpaier.utils.Login
import com.brivira.menpaier.utils.passwordInputFilter
import kotlinx.android.synthetic.main.activity_update_password.*

class UpdatePasswordActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        vm = viewModel(UpdatePasswordViewModel::class.java)
        this.bindView<ActivityUpdatePasswordBinding>(R.layout.activity_update_password).let {
            it.vm = vm
            it.activity = this@UpdatePasswordActivity
        }
    }

    lateinit var vm: UpdatePasswordViewModel

    override fun initialize() {
        vm.lock.observe(this, Observer {
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        vm.updateSuccess.observe(this, Observer {
            if (it!!) {
                // On success the session is ended through Login rather than by closing this
                // screen.
                Login.logout()
            }
        })

        // Both fields use the same filter array.
        et_password.filters = passwordInputFilter
        et_new_password.filters = passwordInputFilter
    }

    // Passes the current password first and the new password second.
    fun onTextChanged() {
        vm.setInfo(
            et_password.text.toString(),
            et_new_password.text.toString()
        )
    }

    /**
     * 显示密码
     */
    fun showPassword() {
        // The check compares against the singleton instance. Any other method, including the
        // password mask, takes the else branch, so the first tap on a masked field reveals the
        // text.
        if (et_password.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            // Changing the transformation method can move the caret, so it is put back at the end.
            et_password.setSelection(et_password.text.length)
            // The closed-eye icon marks the masked state; the open-eye icon marks visible text.
            btn_eyes.setImageResource(R.drawable.ic_eyes_close)
        } else {
            et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            et_password.setSelection(et_password.text.length)
            btn_eyes.setImageResource(R.drawable.ic_eyes_open)
        }
    }

    /**
     * 显示新密码
     */
    fun showNewPassword() {
        // The same toggle for the new password field, using its own button btn_new_eyes.
        if (et_new_password.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            et_new_password.transformationMethod = PasswordTransformationMethod.getInstance()
            et_new_password.setSelection(et_new_password.text.length)
            btn_new_eyes.setImageResource(R.drawable.ic_eyes_close)
        } else {
            et_new_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            et_new_password.setSelection(et_new_password.text.length)
            btn_new_eyes.setImageResource(R.drawable.ic_eyes_open)
        }
    }
}
