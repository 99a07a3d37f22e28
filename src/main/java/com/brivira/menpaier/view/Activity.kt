/*
 * Bare screen that only inflates its layout and does no other setup.
 */
package com.brivira.menpaier.view

import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity

class Activity : BaseActivity()
{
    override fun bindView()
    {
        bindView(R.layout.activity)
    }

    override fun initialize()
    {}
}
