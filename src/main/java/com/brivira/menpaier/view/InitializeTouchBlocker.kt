/*
 * Consumes every touch event, so the attached view never reacts to touch.
 */
package com.brivira.menpaier.view

import android.view.MotionEvent
import android.view.View

internal object InitializeTouchBlocker: View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?) = true
}
