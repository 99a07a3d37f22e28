/*
 * Shows a preset house entry passed in the launching intent and lets the user accept it.
 * initialize reads the "single" flag and the PreHouse parcelable, then fills the text views, the
 * avatar strip and the button label from the preset's type and status. joinHouse turns away
 * presets in status 2 or 4 with a toast and ignores status 3. Otherwise, type 1 opens avatar setup
 * for the house, and types 2 and 3 either agree at once for the current house or open a house
 * picker. agreeFriendsRequest sends the agreement, then broadcasts an update event and closes the
 * screen on success.
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.widget.TextView
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.HouseInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.databinding.ActivityPresetInfoBinding
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.widget.MemberInfoDialog
import com.brivira.menpaier.widget.MultipleAvatarView
import com.brivira.menpaier.widget.SubmitButton
import creation.event.EventBus
import creation.utils.data
import creation.utils.getDp
import creation.utils.toast

class PresetInfoActivity : BaseActivity() {

    /**
     * Read from the intent in initialize; when it is absent, every view stays empty and no button
     * label is set.
     */
    private var preHouse: PreHouse? = null

    /**
     * The house inside preHouse; the title, address and avatar views are filled from it.
     */
    private var houseInfo: HouseInfo? = null

    /**
     * Intent flag that lets types 2 and 3 agree directly with AppInfo.currentHouse instead of
     * opening the house picker.
     */
    private var single: Boolean = false

    override fun bindView() {
        setStatusBarColor(Color.WHITE)
        StatusBarUtil.setLightMode(this)
        // The activity is handed to the binding, so the layout can call its public methods such as
        // joinHouse.
        bindView<ActivityPresetInfoBinding>(R.layout.activity_preset_info).setActivity(this)
    }

    override fun initialize() {
        single = intent.getBooleanExtra("single", false)
        preHouse = intent.getParcelableExtra("preHouse")
        houseInfo = preHouse?.house

        findViewById<TextView>(R.id.textv_title).text = houseInfo?.room?.trim()
        findViewById<TextView>(R.id.textv_city).text = houseInfo?.community?.district?.trim()
        findViewById<TextView>(R.id.textv_community).text = houseInfo?.community?.community?.trim()
        findViewById<TextView>(R.id.textv_house).text = houseInfo?.room?.trim()
        findViewById<TextView>(R.id.textv_created).text = houseInfo?.created

        houseInfo?.familyAvatar?.run {
            // The listener rebuilds the same memberId filter that loadPath uses below, so a tapped
            // index maps to the same avatar that was drawn.
            findViewById<MultipleAvatarView>(R.id.mav).setSelectedListener { index ->
                val shown = filter { preHouse?.memberId == it.memberId }
                if (index < shown.size) {
                    // The index guard keeps shown[index] within the displayed avatars.
                    MemberInfoDialog().show(
                        this@PresetInfoActivity, houseInfo!!.houseId, shown[index].memberId, true
                    )
                }
            }
            // Only the avatars of the preset member are shown
            findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(120), filter {
                preHouse?.memberId == it.memberId
            }.map { it.familyAvatar })
        }

        // Types 2 and 3 get the same pair of labels; status 3 switches each label to its done
        // form, which matches joinHouse returning early on status 3.
        when (preHouse?.preType) {
            1 -> {
                findViewById<SubmitButton>(R.id.btn_created).text = if (preHouse?.status == 3) "已加入" else "加入"
            }
            2 -> {
                findViewById<SubmitButton>(R.id.btn_created).text = if (preHouse?.status == 3) "已同意" else "同意"
            }
            3 -> {
                findViewById<SubmitButton>(R.id.btn_created).text = if (preHouse?.status == 3) "已同意" else "同意"
            }
        }
    }

    fun joinHouse() {
        if (preHouse?.status == 2) {
            "操作失败,预设信息已被取消".toast()
            return
        }
        // Status 2 and 4 each show their own error toast and stop before any type-based action.
        if (preHouse?.status == 4) {
            "操作失败,预设信息已被删除".toast()
            return
        }
        if (preHouse?.status == 3) return
        // Preset types outside 1 to 3 fall through with no action.
        when (preHouse?.preType) {
            1 -> {
                startActivity(
                    Intent(this, SetAvatarActivity::class.java).putExtra("type", 1).putExtra("houseId", houseInfo?.houseId)
                )
            }
            2 -> {
                if (single) {
                    agreeFriendsRequest(AppInfo.currentHouse.data)
                } else {
                    startActivity(
                        Intent(this, SelectHouesActivity::class.java)
                            .putExtra("preId", preHouse?.preId)
                            .putExtra("preType", preHouse!!.preType)
                            .putExtra("house", preHouse?.house)
                    )
                }
            }
            3 -> {
                // Type 3 skips the picker only when the current house's communityCode equals this
                // house's communityCode; if either value is null, both must be null for this test
                // to pass.
                if (single && AppInfo.currentHouse.value?.house?.communityCode == houseInfo?.communityCode) {
                    agreeFriendsRequest(AppInfo.currentHouse.data)
                } else {
                    startActivity(
                        Intent(this, SelectHouesActivity::class.java)
                            .putExtra("preId", preHouse?.preId)
                            .putExtra("preType", preHouse!!.preType)
                            .putExtra("house", preHouse?.house)
                    )
                }
            }
        }
    }

    /**
     * Expects preHouse and houseInfo to be set already, because their ids are read with non-null
     * assertions.
     */
    private fun agreeFriendsRequest(house: House) {
        showLoading()
        APIService.create().agreeFriendsRequest(2, house.houseId, houseInfo!!.houseId, preHouse!!.preId)
            .enqueue(object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    hideLoading()
                    "已同意预设请求".toast()
                    // The event is sent before finish, so it goes out only after the server
                    // reports success.
                    EventBus.send("Update_Preset_List")
                    finish()
                }

                // On failure the loading indicator is hidden, the server message is shown, and the
                // screen stays open so the user can try again.
                override fun onError(code: String, msg: String) {
                    hideLoading()
                    msg.toast()
                }
            })
    }
}
