/*
 * Screen for choosing houses: it reads a previous id and a HouseInfo from the launch intent and
 * shows the view model's house list in a RecyclerView. It reloads the list whenever the list
 * LiveData changes and shows loading or error states from loadType. It sends a friend request for
 * each checked house, or starts creating a new house unless the user already owns one.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.HouseItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.HouseInfo
import com.brivira.menpaier.databinding.ActivitySelectHouesBinding
import com.brivira.menpaier.model.SelectHouseViewModel
import creation.utils.data
import creation.utils.toast
import kotlinx.android.synthetic.main.activity_select_houes.*

class SelectHouesActivity:BaseActivity(){
    lateinit var vm: SelectHouseViewModel
    // Falls back to 0 when the launch intent has no "preId" extra.
    private var preId = 0L
    private lateinit var preHouse:HouseInfo
    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(SelectHouseViewModel::class.java)
        (bindView(R.layout.activity_select_houes) as ActivitySelectHouesBinding).let {
            it.vm = vm
            it.activity = this
        }
    }

    override fun initialize() {
        preId = intent.getLongExtra("preId",0L)
        preHouse = intent.getParcelableExtra("house")
        rv.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = HouseItemAdapter(this, vm.houseList)
        }
        vm.lock.observe(this, Observer {
            if(it!!) showLoading() else hideLoading()
        })
        // 0: hide, 1: loading, 4: error with retry
        vm.loadType.observe(this, Observer<Int> {
            // Values other than 0, 1 and 4 leave the loading view unchanged.
            when(it){
                0 -> lv.hide()
                1 -> lv.load()
                4 -> lv.error{
                    vm.loadHouseList()
                }
            }
        })
        vm.houseList.observe(this, Observer {
            rv?.notifyDataSetChanged()
        })
        vm.loadHouseList()
    }

    fun add(){
        // Each checked house sends its own request, so checking two houses makes two calls and may
        // call HomeActivity.start(3) twice.
        vm.houseList.data().forEach {
            if(it.checked){
                vm.agreeFriendsRequest(it,preHouse,preId){ HomeActivity.start(3) }
            }
        }
    }

    fun startCreatedHouse(){
        if(AppInfo.houseOwner){
            toast("一个账号只能创建一个家门牌")
            return
        }
        val houseIntent = Intent(this, HouseNameActivity::class.java)
        houseIntent.putExtra("type", 0)
        houseIntent.putExtra("sb", true)
        // Copies every extra from this screen's intent, including "preId" and "house". Because it
        // runs after the two puts, an incoming "type" or "sb" extra would replace them.
        houseIntent.putExtras(intent)
        startActivity(houseIntent)
    }

}
