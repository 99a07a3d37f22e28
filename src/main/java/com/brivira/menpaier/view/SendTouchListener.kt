/*
 * Coordinates a touch on the send view with its neighbouring buttons and the home tab bar. On
 * press it stops the lock timer, disables the expression and more buttons and locks the tab. On
 * release or cancel it restarts the lock timer. After a plain tap with the keyboard closed it
 * swaps any open panel for the keyboard, then unlocks the tab. The isLongClick flag set by
 * SendLongClickListener is read and cleared here; Android delivers the long click while the finger
 * is still down, so it is already set at release.
 */
package com.brivira.menpaier.view

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brivira.menpaier.R
import creation.utils.Timer
import kotlin.jvm.internal.Ref

internal class SendTouchListener(private val lockTimer: Timer,
                                 private val isLongClick: Ref.BooleanRef,
                                 private val fragment: ChatFragment
                                                ) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        if(event?.action == MotionEvent.ACTION_DOWN) {

            lockTimer.cancel()

            // Disable the neighbouring buttons and cancel any touch they are handling
            fragment.view!!.findViewById<ImageView>(R.id.imgv_expression_sw)?.run {

                isEnabled = false

                // A synthetic ACTION_CANCEL ends any gesture the button is tracking, so a finger
                // already on it cannot complete a click.
                dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0F, 0F, 0))
            }

            fragment.view!!.findViewById<ImageView>(R.id.imgv_more)?.run {

                isEnabled = false

                dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0F, 0F, 0))
            }

            (fragment.activity as? HomeActivity)?.apply {

                lockTab(true)

                checkTabTimer.cancel()
            }
        }

        if(event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {

            // The lock timer restarts at 0 ms when the keyboard is already up and 250 ms
            // otherwise.
            lockTimer.start(if(fragment.activity.showKeyBoard) {

                0L
            }

            else {

                250L
            })

            if(!fragment.activity.showKeyBoard && !isLongClick.element) {

                // The content height is locked before panels are hidden and the keyboard shown,
                // and only when a panel is actually open.
                if(fragment.expressionMode || fragment.moreMode) fragment.lockContentHeight()

                fragment.hideExpression(false)
                fragment.hideMore(false)

                (fragment.activity as? HomeActivity)?.hideTab()

                fragment.showKeyBoard(fragment.view!!.findViewById<EditText>(R.id.et_content))
            }

            (fragment.activity as? HomeActivity)?.apply {

                lockTab(false)

                checkTabTimer.start(500L)
            }

            // Cleared after each release so the next gesture does not inherit a stale long press.
            isLongClick.element = false
        }

        // Returning false leaves the event to the view's own handling, which is where the long
        // click is detected.
        return false
    }
}
