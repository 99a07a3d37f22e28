/*
 * Screen for resetting a password. bindView creates a ForgetPasswordViewModel and hands it and the
 * activity to the layout binding. initialize then watches the model's lock and forgetSuccess
 * values to show or hide loading and to close the screen. onTextChanged copies the phone, code and
 * password fields into the model. A Timer that calls setVerifyCode runs only between onStart and
 * onStop.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageButton
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityForgetPasswordBinding
import com.brivira.menpaier.model.ForgetPasswordViewModel
import com.brivira.menpaier.utils.passwordInputFilter
import com.brivira.menpaier.widget.SubmitButton
import creation.utils.Timer

class ForgetPasswordActivity : BaseActivity() {
    lateinit var vm: ForgetPasswordViewModel
    /**
     * The callback reads the lateinit vm, so the timer must not fire before bindView has assigned
     * it.
     */
    private val timer = Timer {
        this.vm.setVerifyCode()
    }

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(0xFFFFFFFF.toInt())
        // vm is assigned before the layout is bound so the binding gets the ready model, not an
        // uninitialized property.
        vm = viewModel(ForgetPasswordViewModel::class.java)
        (bindView(R.layout.activity_forget_password) as ActivityForgetPasswordBinding).apply {
            this.vm = this@ForgetPasswordActivity.vm
            this.activity = this@ForgetPasswordActivity
        }
    }

    override fun initialize() {
        vm.lock.observe(this, Observer {
            // The !! throws if the LiveData ever carries null; true shows loading, false hides it.
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        vm.forgetSuccess.observe(this, Observer {
            // Only true closes the screen; false is ignored.
            if (it!!) {
                finish()
            }
        })
        findViewById<SubmitButton>(R.id.btn_code).colorFFCC60()
        findViewById<EditText>(R.id.et_password).filters = passwordInputFilter
        // A phone passed in is prefilled with the cursor at its end, then pushed to the model,
        // since no edit event has run yet.
        if(intent.hasExtra("phone")) {
            findViewById<EditText>(R.id.et_phone).setText(intent.getStringExtra("phone"))
            findViewById<EditText>(R.id.et_phone).setSelection(findViewById<EditText>(R.id.et_phone).text.length)
            onTextChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // The timer is started with 0 and 100 here and cancelled in onStop, so it runs only while
        // the screen is visible.
        timer.start(0L, 100L)
    }

    override fun onStop() {
        super.onStop()
        timer.cancel()
    }

    fun onTextChanged() {
        vm.setInfo(findViewById<EditText>(R.id.et_phone).text.toString(),
                   findViewById<EditText>(R.id.et_verify_code).text.toString(),
                   findViewById<EditText>(R.id.et_password).text.toString())
    }

    fun showPassword() {
        // The eye toggles between the two modes. Any state other than plain visible text,
        // including the masked start, switches to visible with the open icon. Either way the
        // cursor is put back at the end.
        if(findViewById<EditText>(R.id.et_password).transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            findViewById<EditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance()
            findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.length)
            findViewById<ImageButton>(R.id.btn_eyes).setImageResource(R.drawable.ic_eyes_close)
        } else {
            findViewById<EditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
            findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.length)
            findViewById<ImageButton>(R.id.btn_eyes).setImageResource(R.drawable.ic_eyes_open)
        }
    }
}
