package com.brivira.menpaier.view

import android.arch.lifecycle.Observer

import com.brivira.menpaier.R
import com.brivira.menpaier.widget.LoadingView

import creation.widget.RefreshLayout

/**
 * Reacts to the load state of the black list: 0 hides the loading view, 1 stops the refresh,
 * 3 shows the empty state and 4 shows the error state with a retry.
 **/
internal class LoadStateObserver(private val activity: BlackListActivity) : Observer<Int> {

    /**
     * LiveData delivers a nullable Int; null and any value not listed are ignored.
     */
    override fun onChanged(loadType: Int?) {
        when (loadType) {
            0 -> {
                activity.findViewById<LoadingView>(R.id.lv).hide()
            }
            1 -> {
                activity.findViewById<RefreshLayout>(R.id.refreshLayout).refresh(false)
            }
            3 -> {
                activity.findViewById<LoadingView>(R.id.lv).dataNull(0, "", null)
            }
            4 -> {
                // Retry starts again from page 1, as pull-to-refresh does.
                activity.findViewById<LoadingView>(R.id.lv).error { activity.loadData(1) }
            }
        }
    }
}
