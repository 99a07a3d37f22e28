/*
 * Offers three kinds of invitee and reports the choice as a code through callback: 1 for
 * household, 2 for neighbours inside the community, 3 for friends outside it. Each choice then
 * dismisses the dialog. show stores the house, the preInfo list and the callback before the dialog
 * appears, and onViewCreated later reads them to fill in the labels and to decide whether option 2
 * is allowed.
 */
package com.brivira.menpaier.widget

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.PreInfo

class InvitingDialog : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The labels are filled in only when a house was given. A null room or community name
        // throws at the !!.
        house?.let {
            this.view!!.findViewById<TextView>(R.id.textv_house).text = "${it.house.room!!.trim()}的家成员"
            this.view!!.findViewById<TextView>(R.id.textv_community).text = "${it.house.community.community!!.trim()}小区里的家好友"
            this.view!!.findViewById<TextView>(R.id.textv_community_out).text = "${it.house.community.community!!.trim()}小区外的家好友"
        }

        // The elvis operator binds tighter than >=, so a null preInfo counts as 0. Five or more
        // entries with preType 2, for example 5 out of 7, grey out and disable option 2.
        if (preInfo?.filter { it.preType == 2 }?.size ?: 0 >= 5) {
            // A disabled view does not deliver clicks, so the listener set on it below never
            // reports code 2.
            this.view!!.findViewById<LinearLayout>(R.id.ll_community).isEnabled = false
            this.view!!.findViewById<TextView>(R.id.textv_community).setTextColor(Color.parseColor("#CCCCCC"))
            this.view!!.findViewById<TextView>(R.id.textv_community_info).setTextColor(Color.parseColor("#CCCCCC"))
            this.view!!.findViewById<TextView>(R.id.textv_community_info).text = "小区邻居预设数已达上限"
        }

        this.view!!.findViewById<LinearLayout>(R.id.ll_community).setOnClickListener {
            callback?.invoke(2)
            dismiss()
        }

        this.view!!.findViewById<LinearLayout>(R.id.ll_community_out).setOnClickListener {
            callback?.invoke(3)
            dismiss()
        }

        this.view!!.findViewById<LinearLayout>(R.id.ll_house).setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_inviting, container, false)
    }

    /**
     * The fields have to be set before show(), because onViewCreated reads them once the dialog is
     * displayed.
     */
    fun show(fragmentManager: FragmentManager, house: House, preInfo: List<PreInfo>, callback: (Int) -> Unit) {
        this.callback = callback
        this.house = house
        this.preInfo = preInfo

        show(fragmentManager, "inviting")
    }

    var callback: ((Int) -> Unit)? = null
    private var house: House? = null
    private var preInfo: List<PreInfo>? = null
}
