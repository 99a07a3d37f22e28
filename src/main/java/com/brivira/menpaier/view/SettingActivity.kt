/*
 * Settings screen that shows the current version in the update row and opens the password and
 * phone-number screens. Logging out asks for confirmation first, and only the dialog's positive
 * button calls the view model's logout. The binding receives both the view model and this
 * activity, so layout actions can reach these methods.
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.graphics.Color
import android.support.v7.app.AlertDialog
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivitySettingBinding
import com.brivira.menpaier.model.SettingViewModel
import creation.app.App
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置
 */
class SettingActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        vm = viewModel(SettingViewModel::class.java)
        this.bindView<ActivitySettingBinding>(R.layout.activity_setting).let {
            it.vm = vm
            it.activity = this@SettingActivity
        }
    }

    lateinit var vm: SettingViewModel

    override fun initialize() {
        // The version name is read from App each time the screen is initialised.
        textv_update.setText("版本更新(当前版本：${App.getVersionName()})")
    }

    /**
     * 修改密码
     */
    fun startUpdatePassword() {
        startActivity(Intent(this, UpdatePasswordActivity::class.java))
    }

    /**
     * 更换手机号
     */
    fun startUpdatePhone() {
        startActivity(Intent(this, UpdatePhoneActivity::class.java))
    }

    /**
     * 退出登录
     */
    fun logout() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("是否退出登录")
        // Only this button leads to vm.logout().
        builder.setPositiveButton("退出",
                object : android.content.DialogInterface.OnClickListener {
                    override fun onClick(di: android.content.DialogInterface?, i: Int) {
                        vm.logout()
                    }
                })
        // With a null listener, cancel just closes the dialog and does nothing else.
        builder.setNegativeButton("取消", null)
        builder.show()
    }
}
