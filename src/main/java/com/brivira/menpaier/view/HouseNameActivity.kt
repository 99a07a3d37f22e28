/*
 * Asks for a house room name in one of two modes, chosen by the "type" extra. In create mode,
 * next() forwards the entered room and all incoming extras to SetAvatarActivity. In update mode,
 * next() renames the current house through the API. The layout binds to nextEnabled and nextTitle.
 * lock is true while a request is running, and its observer shows or hides the loading overlay.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.widget.EditText

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.databinding.ActivityHouseNameBinding
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.http.APICallback

import creation.utils.Timer
import creation.utils.data
import creation.utils.isNotNull
import creation.utils.isNull
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class HouseNameActivity : BaseActivity() {

    companion object {
        // 创建房屋
        const val TYPE_CREATE = 0
        // 修改房号
        const val TYPE_UPDATE = 1
    }

    /**
     * Set from the "type" extra in initialize; a missing extra also gives TYPE_CREATE.
     */
    private var type = TYPE_CREATE

    /**
     * When true, Back sends the whole task to the background instead of closing this screen.
     */
    var backHome = false

    /**
     * Raised before the rename request and cleared on both success and error, so the loading
     * overlay always closes.
     */
    private var lock = liveData(false)

    val nextEnabled = liveData(false)

    /**
     * Starts as "下一步"; in update mode initialize changes it to "保存".
     */
    val nextTitle = liveData("下一步")

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        bindView<ActivityHouseNameBinding>(R.layout.activity_house_name).also {
            it.activity = this@HouseNameActivity
        }
    }

    override fun initialize() {
        type = intent.getIntExtra("type", 0)
        backHome = intent.getBooleanExtra("backHome", false)
        // A type other than 0 or 1 keeps the default title, and next() then does nothing.
        when (type) {
            TYPE_CREATE -> nextTitle.update("下一步")
            TYPE_UPDATE -> nextTitle.update("保存")
        }
        // Prefills the field only when renaming and only if a current house exists, trimming the
        // stored room.
        if (type == TYPE_UPDATE && AppInfo.currentHouse.isNotNull()) {
            with(findViewById<EditText>(R.id.et_room)) {
                setText(AppInfo.currentHouse.data().house.room.trim())
            }
        }
        lock.observe(this, Observer {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    fun onTextChanged() {
        findViewById<EditText>(R.id.et_room).apply {
            // Whitespace-only input such as "  " counts as blank, so the button stays disabled.
            nextEnabled.update(text.isNotBlank())
        }
    }

    fun next() {
        when (type) {
            TYPE_CREATE -> {
                val intent = Intent(this, SetAvatarActivity::class.java)
                // Copies every incoming extra, including backHome, then overwrites "type" with 0
                // and adds the room text untrimmed.
                intent.putExtras(this.intent)
                intent.putExtra("type", 0)
                intent.putExtra("room", findViewById<EditText>(R.id.et_room).text.toString())
                startActivity(intent)
            }
            TYPE_UPDATE -> updateRoom()
        }
    }

    override fun onBackPressed() {
        if (backHome) {
            // moveTaskToBack(true) keeps this activity alive behind other apps instead of
            // finishing it.
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
        }
    }

    private fun updateRoom() {
        // With no current house, nothing is sent and no message is shown.
        if (AppInfo.currentHouse.isNull()) {
            return
        }
        this.lock.update(true)
        APIService.create().updateRoom(AppInfo.currentHouse.data().houseId, findViewById<EditText>(R.id.et_room).text.toString().trim())
            .enqueue(object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    // The local house is changed only after the server accepts the new room, then
                    // the holder is updated so the change is published.
                    AppInfo.currentHouse.data().house.room = findViewById<EditText>(R.id.et_room).text.toString()
                    AppInfo.currentHouse.update()
                    this@HouseNameActivity.lock.update(false)
                    // Closes the screen 500 ms after the overlay is hidden.
                    Timer {
                        finish()
                    }.start(500)
                }

                override fun onError(code: String, msg: String) {
                    // On failure the screen stays open with the text intact, so the user can press
                    // save again.
                    this@HouseNameActivity.lock.update(false)
                    msg.toast()
                }
            })
    }

}
