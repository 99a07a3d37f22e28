/*
 * Shows an untitled dialog made of text rows built in code. It uses two parallel lists: row i
 * shows name[i] and, when tapped, runs clickListener[i] and dismisses. Rows are 42dp tall and 70%
 * of the app width, with a thin line between each pair of rows. The start helper sets both lists
 * on a new dialog, cancels any touch still running on the host screen, and shows the dialog
 * through the host's fragment manager.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.brivira.menpaier.R

import creation.app.Activity
import creation.utils.color
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.setSelectableItemBackground

class ItemDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature has to be requested before any content is attached, so this comes
        // before the view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val ll = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
        }

        // An empty name list gives an empty layout, and n names give n rows with n-1 divider
        // lines.
        for (i in 0 until name.size) {
            if (i != 0) {
                val line = View(activity).apply {
                    setBackgroundColor(requireActivity().color(R.color.line))
                }

                // Dividers share the rows' width, for example 756 px when the app width is 1080
                // px.
                ll.addView(line, (requireActivity().getAppWidth() * 0.7f).toInt(), getDp(0.5f))
            }

            val tv = TextView(activity).apply {
                setSelectableItemBackground()
                setTextColor(requireActivity().color(R.color.text3))
                textSize = 15f
                text = name[i]
                gravity = Gravity.CENTER_VERTICAL
                setPadding(getDp(15), 0, 0, 0)
                setOnClickListener {
                    // The listener is found by the same index as the name, so a clickListener list
                    // shorter than name throws only when that row is tapped.
                    clickListener[i]()
                    dismiss()
                }
            }

            ll.addView(tv, (requireActivity().getAppWidth() * 0.7f).toInt(), getDp(42))
        }

        return ll
    }

    var name = arrayListOf<String>()
    var clickListener = arrayListOf<() -> Unit>()

    companion object {
        // context must be a creation.app.Activity, or the cast below throws ClassCastException
        // before anything is shown.
        fun start(context: Context, name: ArrayList<String>, clickListener: ArrayList<() -> Unit>) {
            val dialog = ItemDialog().apply {
                this.name = name
                this.clickListener = clickListener
            }

            // Cancel any touch still in progress on the host content before the dialog appears
            (context as Activity).run {
                window.decorView.findViewById<FrameLayout>(android.R.id.content).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
            }

            dialog.show(context.supportFragmentManager, "ItemDialog")
        }
    }
}
