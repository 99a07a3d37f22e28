/*
 * Applies an observed Boolean to the chat fragment's video entry row, setting enabled state and
 * opacity together so a disabled row also looks dimmed. The row is looked up on every change, so
 * the fragment's view must exist whenever a value arrives.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.widget.LinearLayout
import com.brivira.menpaier.R
import com.brivira.menpaier.model.ChatViewModel

internal class MoreVideoObserver(private val viewModel: ChatViewModel, private val fragment: ChatFragment): Observer<Boolean> {

    override fun onChanged(t: Boolean?) {

        // Source "4" always disables and "1" always enables; otherwise the observed flag decides
        when (viewModel.source) {

            "4" -> fragment.view!!.findViewById<LinearLayout>(R.id.ll_more_video).run {

                // Half opacity goes with the disabled state, and every enabling branch restores
                // full opacity.
                isEnabled = false

                alpha = 0.5F
            }

            "1" -> fragment.view!!.findViewById<LinearLayout>(R.id.ll_more_video).run {

                isEnabled = true

                alpha = 1.0F
            }

            else -> {

                // Only this branch reads the observed value, so it must be non-null whenever
                // source is neither "4" nor "1".
                if(t!!) {

                    fragment.view!!.findViewById<LinearLayout>(R.id.ll_more_video).run {

                        isEnabled = true

                        alpha = 1.0F
                    }
                }

                else {

                    fragment.view!!.findViewById<LinearLayout>(R.id.ll_more_video).run {

                        isEnabled = false

                        alpha = 0.5F
                    }
                }
            }
        }
    }
}
