/*
 * Maps observed state codes to the fragment's LoadingView: 1 loads, 0 hides, 4 shows an error that
 * retries via loadData(1), and 3 shows the empty state with the view model's message split into
 * lines; null or other codes change nothing.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import com.brivira.menpaier.R
import com.brivira.menpaier.widget.LoadingView

internal class LoadObserver(private val fragment: ChatFragment): Observer<Int> {

    override fun onChanged(t: Int?) {

        when (t) {

            1 -> fragment.view!!.findViewById<LoadingView>(R.id.lv).load()

            0 -> fragment.view!!.findViewById<LoadingView>(R.id.lv).hide()

            4 -> fragment.view!!.findViewById<LoadingView>(R.id.lv).error {

                fragment.loadData(1)
            }

            3 -> fragment.view!!.findViewById<LoadingView>(R.id.lv).run {

                dataNull(-1, fragment.vm.message.split("\n").toTypedArray(), null)
            }
        }
    }
}
