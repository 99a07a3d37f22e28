/*
 * Screen for picking members for an audio or video group: it copies the house id, title and audio
 * flag from the intent into the view model, binds the layout, then sets up the list and observers
 * before loading. The lock, load-state and list LiveData drive the progress dialog, the loading
 * view and list redraws, and start hands creation to the view model, which closes the screen
 * through its callback.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager

import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.TeamSelectItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.MemberInfo
import com.brivira.menpaier.databinding.ActivityAvTeamSelectBinding
import com.brivira.menpaier.model.AVTeamSelectViewModel
import com.brivira.menpaier.widget.LoadingView

import creation.widget.RecyclerView

/**
 * 音视频拉群选择成员界面
 */
class AVTeamSelectActivity : BaseActivity()
{
    lateinit var vm: AVTeamSelectViewModel

    override fun bindView()
    {
        setStatusBarColor(0xff395E47.toInt())

        // vm is set here and used throughout initialize, so reaching initialize without this
        // having run would make the lateinit access throw.
        vm = viewModel(AVTeamSelectViewModel::class.java)
        // Missing extras fall back to 0 and false, while an absent title comes back as null.
        vm.houseId = intent.getLongExtra("houseId", 0)
        vm.title = intent.getStringExtra("title")
        vm.isAudio = intent.getBooleanExtra("isAudio", false)

        val b = bindView(R.layout.activity_av_team_select) as ActivityAvTeamSelectBinding
        b.vm = vm
        b.activity = this
    }

    override fun initialize()
    {
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter is handed the list LiveData itself, so the list observer below only triggers
        // a redraw and never passes the new list.
        rv.adapter = TeamSelectItemAdapter(this, vm, vm.list)

        vm.lock.observe(this, Observer { lock: Boolean? ->
            if (lock!!) showLoading() else hideLoading()
        })

        // 0: content, 1: loading, 4: error
        vm.loadType.observe(this, Observer { type: Int? ->
            if (type == 0) {
                findViewById<LoadingView>(R.id.lv).hide()
            } else if (type == 1) {
                findViewById<LoadingView>(R.id.lv).load()
            } else if (type == 4) {
                // The error state's retry action simply calls load again.
                findViewById<LoadingView>(R.id.lv).error { vm.load() }
            }
        })

        vm.list.observe(this, Observer { list: ArrayList<MemberInfo>? ->
            findViewById<RecyclerView>(R.id.rv)?.notifyDataSetChanged()
        })

        vm.load()
    }

    /**
     * 开始创建
     */
    fun start()
    {
        vm.start { finish() }
    }
}
