/*
 * Hosts a single CommunityListFragment in R.id.fl under a white, light-mode status bar. When the
 * launching intent sets "other", the fragment's district, community and communityCode come from
 * the intent's extras; otherwise they come from the current house in AppInfo.
 */
package com.brivira.menpaier.view

import android.graphics.Color

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo

class CommunityListActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        setContentView(R.layout.activity_fragment)
    }

    override fun initialize() {
        if (intent.getBooleanExtra("other", false)) {
            supportFragmentManager.beginTransaction().add(R.id.fl, CommunityListFragment().apply {
                other = true
                // A missing extra becomes an empty string rather than null.
                district = if (intent.hasExtra("district")) intent.getStringExtra("district") else ""
                community = if (intent.hasExtra("community")) intent.getStringExtra("community") else ""
                communityCode = if (intent.hasExtra("communityCode")) intent.getStringExtra("communityCode") else ""
            }).commit()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.fl, CommunityListFragment().apply {
                other = false
                // A null anywhere along the current house chain falls back to an empty string, so
                // this branch never passes null to the fragment.
                district = AppInfo.currentHouse.value?.house?.community?.district ?: ""
                community = AppInfo.currentHouse.value?.house?.community?.community ?: ""
                communityCode = AppInfo.currentHouse.value?.house?.communityCode ?: ""
            }).commit()
        }
    }

}
