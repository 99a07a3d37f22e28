/*
 * Shows another house's profile screen. It binds a view model to the layout, puts the member list
 * in a recycler with the info block as its header, and mirrors the view model's lock, load-type
 * and member-list changes in the UI. The house id and inviting flag are read from the intent
 * before loadData runs. Events for removed friends or changed remarks patch the cached friend info
 * and re-render it, and a "more" overlay opens and closes on demand.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout

import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.FriendsMemberItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityOtherHouseInfoBinding
import com.brivira.menpaier.model.OtherHouseInfoViewModel
import com.brivira.menpaier.widget.LoadingView

import creation.utils.color
import creation.utils.data
import creation.utils.showAndCancelTouchEvent
import creation.utils.update
import creation.widget.RecyclerView

class OtherHouseInfoActivity : BaseActivity() {
    lateinit var vm: OtherHouseInfoViewModel

    override fun bindView() {
        setStatusBarColor(color(R.color.other))
        // vm must be assigned before inflating, because the binding receives it straight away.
        vm = viewModel(OtherHouseInfoViewModel::class.java)
        bindView<ActivityOtherHouseInfoBinding>(R.layout.activity_other_house_info).apply {
            vm = this@OtherHouseInfoActivity.vm
            activity = this@OtherHouseInfoActivity
        }
    }

    override fun initialize() {
        findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(this@OtherHouseInfoActivity)
            adapter = FriendsMemberItemAdapter(this@OtherHouseInfoActivity, vm.memberList)
            // The info block becomes a header, so it scrolls together with the member rows.
            addHeaderView(this@OtherHouseInfoActivity.findViewById<LinearLayout>(R.id.ll_info))
        }
        // The listener returns false, so the touch is not consumed; any touch on the overlay just
        // hides it.
        findViewById<ConstraintLayout>(R.id.cl_more).setOnTouchListener { _, _ -> hideMore();false }
        //设置监听
        vm.lock.observe(this, Observer { if (it!!) showLoading() else hideLoading() })
        // Codes: 0 hides the loading view, 1 shows progress, 3 shows the disbanded message, and 4
        // shows an error whose retry calls loadData; any other value leaves the view as it is.
        vm.loadType.observe(this, Observer {
            when (it) {
                0 -> findViewById<LoadingView>(R.id.lv).hide()
                1 -> findViewById<LoadingView>(R.id.lv).load()
                3 -> findViewById<LoadingView>(R.id.lv).dataNull(0,"门牌已解散",null)
                4 -> findViewById<LoadingView>(R.id.lv).error { vm.loadData() }
            }
        })
        // The adapter already holds vm.memberList, so a redraw is all that is needed.
        vm.memberList.observe(this, Observer { findViewById<RecyclerView?>(R.id.rv)?.notifyDataSetChanged() })
        //设置数据
        vm.apply {
            intent.apply {
                // A missing extra leaves houseId as 0L.
                houseId = getLongExtra("houseId",0L)
                inviting.update(getBooleanExtra("inviting",false))
            }
        }
        vm.loadData()
    }

    override fun onEvent(code: String, any: Any?) {
        when (code) {
            "Remove_Friends" -> if (any as Long == this.vm.houseId) {
                this.vm.friendsInfo?.run {
                    isFriends = false
                    this@OtherHouseInfoActivity.vm.setInfo()
                }
            }
            "Set_Friend_Remark" -> {
                // The payload is read as [houseId as Long, remark as String].
                val os = any as Array<*>
                this.vm.friendsInfo?.run {
                    if (houseId == os[0] as Long) {
                        remark = os[1] as String
                        this@OtherHouseInfoActivity.vm.setInfo()
                    }
                }
            }
        }
    }

    /**
     * Back closes the overlay first, and leaves the screen only when the overlay is hidden.
     */
    override fun onBackPressed() = if (findViewById<ConstraintLayout>(R.id.cl_more).visibility == View.VISIBLE) hideMore() else super.onBackPressed()

    fun showMore() {
        findViewById<ConstraintLayout>(R.id.cl_more).visibility = View.VISIBLE
    }

    fun hideMore() {
        findViewById<ConstraintLayout>(R.id.cl_more).visibility = View.GONE
    }

    fun setRemark() {
        startActivity(Intent(this, SetFriendsRemarkActivity::class.java).apply {
            putExtra("houseId", vm.houseId)
            putExtra("remark", vm.remark.data())
            putExtra("other", true)
        })
    }

    fun removeFriends() {
        hideMore()
        // Only the positive button calls vm.remove; the negative button just dismisses the dialog.
        AlertDialog.Builder(this).run {
            setMessage("是否删除家好友")
            setPositiveButton("删除") { _, _ -> vm.remove() }
            setNegativeButton("取消", null)
            showAndCancelTouchEvent()
        }
    }
}
