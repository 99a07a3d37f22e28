/*
 * Entry screen for adding house members: it styles the search label and offers two routes, search
 * or the contacts picker, each opened as a new activity with a type extra.
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityAddHouseFriendsBinding

import creation.utils.dp
import creation.utils.setDrawable

/**
 * 添加家庭成员界面
 */
class AddHouseFriendsActivity : BaseActivity()
{
    override fun bindView()
    {
        val b = bindView(R.layout.activity_add_house_friends) as ActivityAddHouseFriendsBinding
        b.activity = this
    }

    override fun initialize()
    {
        // 15f.dp turns 15 into a pixel size, passed on together with opaque white.
        findViewById<TextView>(R.id.textv_search).setDrawable(15f.dp, 0xffffffff.toInt())
    }

    /**
     * 开始搜索
     */
    fun startSearch()
    {
        val intent = Intent(this, SearchActivity::class.java)
        // Type codes 0 here and 3 below are read by the target screens.
        intent.putExtra("type", 0)
        intent.putExtra("containMyself", false)
        startActivity(intent)
    }

    /**
     * 开始选择通讯录
     */
    fun startContacts()
    {
        val intent = Intent(this, ContactsActivity::class.java)
        intent.putExtra("type", 3)
        startActivity(intent)
    }
}
