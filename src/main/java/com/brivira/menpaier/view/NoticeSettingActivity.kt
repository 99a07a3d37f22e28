/*
 * Shows the notification settings for AppInfo.currentHouse as three switches: notice, shock and
 * ring. The switches start from the stored notice, isShock and isRing values, and taps only flip
 * the on-screen state. All three states are passed to vm.set together in onPause, so a change is
 * handed on only when the screen pauses.
 */
package com.brivira.menpaier.view

import android.graphics.Color

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivityNoticeSettingBinding
import com.brivira.menpaier.model.NoticeSettingViewModel

import creation.utils.color
import creation.utils.data
import creation.utils.dp

import kotlinx.android.synthetic.main.activity_notice_setting.*

class NoticeSettingActivity : BaseActivity() {
    lateinit var vm: NoticeSettingViewModel

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        vm = viewModel(NoticeSettingViewModel::class.java)
        bindView<ActivityNoticeSettingBinding>(R.layout.activity_notice_setting).run {
            this.vm = this@NoticeSettingActivity.vm
            this.activity = this@NoticeSettingActivity
        }
    }

    override fun initialize() {
        // notice, isShock and isRing are read from the object returned by
        // data(AppInfo.currentHouse).
        data(AppInfo.currentHouse).run {
            switchView_notice.run {
                setSwitchColor(color(R.color.color_f7b348))
                init(24.dp)
                // The initial state is set with false as the second argument, while taps below
                // pass true.
                enabled(notice, false)
            }
            switchView_shock.run {
                setSwitchColor(color(R.color.color_f7b348))
                init(24.dp)
                enabled(isShock, false)
            }
            switchView_ring.run {
                setSwitchColor(color(R.color.color_f7b348))
                init(24.dp)
                enabled(isRing, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This is the only place switch changes reach the view model, so leaving the screen is
        // what hands them on.
        vm.set(switchView_notice.switchEnabled, switchView_shock.switchEnabled, switchView_ring.switchEnabled)
    }

    fun setNotice() {
        // Flips the current state, so two taps restore the original value.
        switchView_notice.enabled(!switchView_notice.switchEnabled, true)
    }

    fun setShock() {
        switchView_shock.enabled(!switchView_shock.switchEnabled, true)
    }

    fun setRing() {
        switchView_ring.enabled(!switchView_ring.switchEnabled, true)
    }

}
