/*
 * Shows a house member's profile in a dialog with avatar, nickname, phone and inviter, plus
 * actions to chat, open house info or remove the member. Callers use show(), which first fetches
 * the member over the API. Only on success does it store houseId, memberInfo and pre in fields and
 * add the fragment. onViewCreated then reads those fields to fill, enable and wire the views, and
 * each action starts another screen or request and dismisses the dialog.
 */
package com.brivira.menpaier.widget

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.MemberInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.utils.OSS
import com.brivira.menpaier.view.ChatActivity
import com.brivira.menpaier.view.HouseInfoActivity
import com.brivira.menpaier.view.HouseSettingActivity
import com.brivira.menpaier.view.SetAvatarActivity

import creation.app.Activity
import creation.event.EventBus
import creation.utils.PermissionsRequest
import creation.utils.cancelTouchEvent
import creation.utils.color
import creation.utils.dp
import creation.utils.hide
import creation.utils.intoView
import creation.utils.setDrawable
import creation.utils.setStrokeDrawable
import creation.utils.show
import creation.utils.toast

import picture.data.ImageInfo
import picture.view.PictureActivity

class MemberInfoDialog : DialogFragment() {
    /**
     * Compared with AppInfo.userHouseId to pick between the settings screen and the read-only
     * house info screen.
     */
    var houseId = 0L
    var memberInfo: MemberInfo? = null
    /**
     * True for a preset member; it turns off chat and makes the house-info button only close the
     * dialog.
     */
    var pre = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the layout's own rounded drawable show instead of
        // the default dialog frame.
        dialog.window?.also {
            val drawable = GradientDrawable()
            drawable.setColor(Color.TRANSPARENT)
            it.setBackgroundDrawable(drawable)
        }

        return inflater.inflate(R.layout.dialog_member_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes a four-value radius array with the last two set to 10 dp, so only some corners of
        // the container are rounded.
        requireView().findViewById<LinearLayout>(R.id.ll).setDrawable(floatArrayOf(0F, 0F, 10.dp.toFloat(), 10.dp.toFloat()), -1)

        // With no memberInfo set, the layout stays as inflated and no listeners are attached.
        memberInfo?.also { memberInfo ->
            requireView().findViewById<ImageView>(R.id.imgv_avatar_r).setStrokeDrawable(2.dp, 45.dp.toFloat(), color(activity!!, R.color.colorPrimary))

            (activity as Activity).glide.load(OSS.imageProcess(memberInfo.avatar, 90.dp)).circleCrop().intoView(requireView().findViewById(R.id.imgv_avatar))
            // viewImage reads the memberInfo field, not this local, so it still works after
            // dismiss() closes the dialog.
            requireView().findViewById<ImageView>(R.id.imgv_avatar).setOnClickListener {
                viewImage()
                dismiss()
            }

            requireView().findViewById<ImageView>(R.id.imgv_edit).show(memberInfo.hasModifyNickname)
            requireView().findViewById<TextView>(R.id.textv_nickname).also {
                it.text = memberInfo.nickname
            }

            // Both listeners are attached only when renaming is allowed; otherwise tapping the
            // icon or the nickname does nothing.
            if (memberInfo.hasModifyNickname) {
                requireView().findViewById<ImageView>(R.id.imgv_edit).setOnClickListener {
                    val intent = Intent(requireContext(), SetAvatarActivity::class.java)
                    intent.putExtra("type", 2) // 设置昵称
                    startActivity(intent)
                    dismiss()
                }

                // Forwards the tap to the edit icon so both views share one handler.
                requireView().findViewById<TextView>(R.id.textv_nickname).setOnClickListener {
                    requireView().findViewById<ImageView>(R.id.imgv_edit).performClick()
                }
            }

            // A blank phone hides the row instead of showing an empty label; the inviter row below
            // does the same.
            if (memberInfo.phone.isNotBlank()) {
                requireView().findViewById<TextView>(R.id.textv_phone).text = "电话：${memberInfo.phone}"
            } else {
                requireView().findViewById<TextView>(R.id.textv_phone).hide()
            }

            if (memberInfo.inviteNickname.isNotBlank()) {
                requireView().findViewById<TextView>(R.id.textv_pre).text = "预设人：${memberInfo.inviteNickname}"
            } else {
                requireView().findViewById<TextView>(R.id.textv_pre).hide()
            }

            requireView().findViewById<TextView>(R.id.textv_chat).setStrokeDrawable(1.dp, 20.dp.toFloat(), color(activity!!, R.color.colorPrimary))

            // This changes the shared MemberInfo object itself, and it must run before the enabled
            // state and alpha are read below.
            if (pre) memberInfo.hasChat = false // 预设的成员，不能发起聊天
            requireView().findViewById<TextView>(R.id.textv_chat).also {
                it.isEnabled = memberInfo.hasChat
                it.alpha = if (memberInfo.hasChat) 1F else 0.5F
            }
            // The listener is always set, but a disabled view gets no clicks, so isEnabled is what
            // blocks chat.
            requireView().findViewById<TextView>(R.id.textv_chat).setOnClickListener {
                ChatActivity.start(activity as Activity, houseId, memberInfo.memberId)
                dismiss()
            }

            requireView().findViewById<TextView>(R.id.textv_house_info).setStrokeDrawable(1.dp, 20.dp.toFloat(), color(activity!!, R.color.colorPrimary))

            requireView().findViewById<TextView>(R.id.textv_house_info).apply {
                isEnabled = memberInfo.hasViewHouse
                alpha = if (memberInfo.hasViewHouse) 1F else 0.5F
            }
            // Visibility comes from hasShowHouse, while the enabled state above comes from
            // hasViewHouse, so the button can be visible but greyed out.
            requireView().findViewById<TextView>(R.id.textv_house_info).show(memberInfo.hasShowHouse)
            requireView().findViewById<TextView>(R.id.textv_house_info).setOnClickListener {
                if (pre) {
                    dismiss()
                    return@setOnClickListener
                }

                // For the user's own house it opens the settings screen with no extras; for any
                // other house it passes houseId to the info screen.
                if (houseId == AppInfo.userHouseId) {
                    val intent = Intent(requireContext(), HouseSettingActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), HouseInfoActivity::class.java)
                    intent.putExtra("houseId", houseId)
                    startActivity(intent)
                }
                dismiss()
            }

            requireView().findViewById<LinearLayout>(R.id.ll_remove).show(memberInfo.hasRemoveMember)
            // The dialog is dismissed right after the confirmation is shown, so the removal
            // callbacks run after this fragment has closed.
            requireView().findViewById<LinearLayout>(R.id.ll_remove).setOnClickListener {
                val builder = AlertDialog.Builder(activity!!)
                builder.setMessage("确定要移除家成员?")
                builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                    APIService.create().houseRemoveMember(memberInfo.memberId).enqueue(object : APICallback<Null>() {
                        override fun onSuccess(code: String, result: Null, msg: String) {
                            // On success, listeners of "Remove_Member" get the removed memberId so
                            // they can update their own lists.
                            EventBus.send("Remove_Member", memberInfo.memberId)
                        }

                        override fun onError(code: String, msg: String) {
                            toast(msg)
                        }
                    })
                })
                builder.setNegativeButton("取消", null)
                builder.show()
                dismiss()
            }
        }
    }

    /**
     * Throws if called before the view is created or after it is destroyed.
     */
    private fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    private fun viewImage() {
        val host = activity as Activity
        // The first lambda runs when both storage permissions are granted, and the second shows a
        // toast when they are not.
        host.permissions(arrayOf(PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), {
            val images = ArrayList<ImageInfo>()
            // Builds a one-item list in which only the avatar path is filled; the other fields are
            // empty, zero or false.
            images.add(ImageInfo("", "", memberInfo!!.avatar, "", "", 0, 0, false, false))
            val intent = Intent(host, PictureActivity::class.java)
            intent.putExtra("previewMode", true)
            intent.putExtra("previewPath", memberInfo!!.avatar)
            intent.putParcelableArrayListExtra("data", images)
            host.startActivity(intent)
        }, {
            toast("权限不足")
        })
    }

    /**
     * If the request fails, only a toast is shown and the dialog never appears.
     */
    fun show(activity: Activity, hisHouseId: Long, hisMemberId: Long, pre: Boolean = false) {
        APIService.create().houseGetMemberInfo(hisHouseId, hisMemberId).enqueue(object : APICallback<MemberInfo>() {
            override fun onSuccess(code: String, result: MemberInfo, msg: String) {
                houseId = hisHouseId
                memberInfo = result
                this@MemberInfoDialog.pre = pre
                // If the activity is finishing, the fields are still set but the fragment is not
                // added.
                if (activity.isFinishing) return
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, at the risk of the add being lost on restore.
                activity.supportFragmentManager.beginTransaction().add(this@MemberInfoDialog, "member_info").commitAllowingStateLoss()
                activity.cancelTouchEvent()
            }

            override fun onError(code: String, msg: String) {
                toast(msg)
            }
        })
    }
}
