/*
 * Registration screen: it binds a RegisterViewModel to the layout, fills in a phone number passed
 * in the launch intent, and sends the phone, code, password and agreement state to the view model
 * through onTextChanged. It shows loading while the view model's lock is true and opens
 * LoginActivity once registration succeeds. A timer runs only while the activity is visible and
 * calls vm.setVerifyCode on each tick. The agreement link opens WebActivity with a URL taken from
 * AppInfo, and showPassword switches the password field between masked and plain text.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityRegisterBinding
import com.brivira.menpaier.model.RegisterViewModel
import com.brivira.menpaier.utils.passwordInputFilter
import creation.utils.Timer
import creation.utils.color
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity:BaseActivity(){
    //定时器
    private val timer = Timer {
        vm.setVerifyCode()
    }
    lateinit var vm:RegisterViewModel

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(RegisterViewModel::class.java)
        (bindView(R.layout.activity_register) as ActivityRegisterBinding).let {
            it.vm = vm
            it.activity = this
        }

    }

    override fun initialize() {
        // A null value here would throw at it!!, so the view model is expected to post only true
        // or false.
        vm.lock.observe(this, Observer {
            if(it!!) showLoading() else hideLoading()
        })
        vm.registerSuccess.observe(this, Observer {
            if(it!!) startActivity(Intent(this,LoginActivity::class.java))
        })
        intent.let {
            if(it.hasExtra("phone")){
                et_phone.setText(it.getStringExtra("phone"))
                et_phone.setSelection(et_phone.text.length)
                // Sends the pre-filled phone number to the view model right away, without waiting
                // for the user to edit a field.
                onTextChanged()
            }
        }
        btn_code.colorFFCC60()
        et_password.filters = passwordInputFilter
        // The checkbox starts checked, and clicks on the label are forwarded to it, so both toggle
        // the same state.
        checkv_agreement.isChecked = true
        textv_agreement.setOnClickListener {
            checkv_agreement.performClick()
        }
        with(textv_finish){
            var style = SpannableString(text)
            // Colours and underlines everything from the fifth character to the end. The text must
            // have at least four characters, or setSpan throws.
            style.setSpan(ForegroundColorSpan(color(this@RegisterActivity,R.color.color_2488e5)),4,style.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            style.setSpan(UnderlineSpan(),4,style.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            text = style
        }
    }

    override fun onStart() {
        super.onStart()
        // The timer is started here and cancelled in onStop, so verify-code updates happen only
        // while the screen is visible.
        timer.start(0L, 100L)
    }

    override fun onStop() {
        super.onStop()
        timer.cancel()
    }

    fun agreement(){
        AppInfo.getCommon {
            val webIntent = Intent(this, WebActivity::class.java)
            webIntent.putExtra("url", it.registerAgreementUrl)
            startActivity(webIntent)
        }
    }

    fun onTextChanged(){
        vm.setInfo(et_phone.text.toString(),et_verify_code.text.toString(),et_password.text.toString(),checkv_agreement.isChecked)
    }

    fun showPassword(){
        // Only the plain-text state counts as visible. Any other transformation, including the
        // field's starting mask, switches to plain text.
        if(et_password.transformationMethod == HideReturnsTransformationMethod.getInstance()){
            et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            // Moves the cursor back to the end after swapping the transformation.
            et_password.setSelection(et_password.text.length)
            btn_eyes.setImageResource(R.drawable.ic_eyes_close)
        } else {
            et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            et_password.setSelection(et_password.text.length)
            btn_eyes.setImageResource(R.drawable.ic_eyes_open)
        }
    }

}
