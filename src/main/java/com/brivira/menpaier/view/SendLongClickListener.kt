/*
 * Records a long press only while the keyboard, expression panel and more panel are all hidden. It
 * then consumes the event; otherwise it returns false.
 */
package com.brivira.menpaier.view

import android.view.View
import kotlin.jvm.internal.Ref

internal class SendLongClickListener(private val isLongClick: Ref.BooleanRef,
                                     private val fragment: ChatFragment
                                                        ) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {


        return if(!fragment.activity.showKeyBoard && !fragment.expressionMode && !fragment.moreMode) {

            isLongClick.element = true

            true
        }

        else false
    }
}
