/*
 * Edits the remark of the current house. initialize fills remark with the stored remark and hooks
 * lock to the loading overlay. save sends the trimmed remark to the server. Only after the server
 * succeeds does save copy the remark into the current house, publish it and close the screen.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.graphics.Color

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.databinding.ActivityHouseRemarkBinding
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService

import creation.utils.Timer
import creation.utils.data
import creation.utils.isNull
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class HouseRemarkActivity : BaseActivity() {

    /**
     * Bound through the layout; save sends whatever this holds when it is called.
     */
    val remark = liveData("")

    private var lock = liveData(false)

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        bindView<ActivityHouseRemarkBinding>(R.layout.activity_house_remark).also {
            it.activity = this
        }
    }

    override fun initialize() {
        // Prefills with the stored remark, trimmed.
        remark.update(AppInfo.currentHouse.data().house.remark.trim())
        lock.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    fun save() {
        // Without a current house, save returns silently and sends nothing.
        if (AppInfo.currentHouse.isNull()) {
            return
        }
        this.lock.update(true)
        // The server receives the trimmed text, while onSuccess stores remark.data() as it is.
        APIService.create().updateRemark(AppInfo.currentHouse.data().houseId, remark.data().trim())
            .enqueue(object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    AppInfo.currentHouse.data().house.remark = remark.data()
                    AppInfo.currentHouse.update()
                    this@HouseRemarkActivity.lock.update(false)
                    // Waits 500 ms after hiding the overlay before finishing.
                    Timer {
                        finish()
                    }.start(500)
                }

                override fun onError(code: String, msg: String) {
                    // Unlocks and shows the server's message; the screen stays open so the user
                    // can retry.
                    this@HouseRemarkActivity.lock.update(false)
                    msg.toast()
                }
            })
    }

}
