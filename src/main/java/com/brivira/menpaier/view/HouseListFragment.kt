/*
 * Shows the user's houses and a preset list, with both lists held by a HouseListViewModel obtained
 * from the host activity. bindView inflates the layout and binds the activity and this fragment
 * into it. initialize first observes AppInfo.currentHouse to fill the header, then waits 1500 ms
 * before loading data, attaching adapters and observing the view model's LiveData. isInit is set
 * only at the end of that delayed block, and onEvent ignores every event until then. Exit and
 * disband events may send the user to the naming or preset screen when no current house is left.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.HouseItemAdapter
import com.brivira.menpaier.adapter.PresetAdapter
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.databinding.FragmentHouseListBinding
import com.brivira.menpaier.model.HouseListViewModel
import com.brivira.menpaier.widget.LoadingView
import com.brivira.menpaier.widget.MultipleAvatarView
import creation.app.Fragment
import creation.utils.Timer
import creation.utils.color
import creation.utils.data
import creation.utils.dataBinding
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.inflate
import creation.utils.isNull
import creation.utils.show
import creation.utils.toast
import creation.utils.update
import creation.widget.RecyclerView

class HouseListFragment : Fragment() {

    /**
     * Becomes true only after the delayed setup in initialize has run, so onEvent never touches
     * adapters or observers before they exist.
     */
    private var isInit = false

    lateinit var vm: HouseListViewModel


    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must be assigned here, before initialize's timer calls vm.loadData and reads its lists.
        vm = viewModelOfActivity(HouseListViewModel::class.java)
        // container!! throws if the fragment is inflated without a parent view group.
        val root = inflate(container!!, R.layout.fragment_house_list)

        dataBinding<FragmentHouseListBinding>(root)?.run {
            setVariable(15, activity)
            fragment = this@HouseListFragment
            // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
            // refresh the views by themselves.
            lifecycleOwner = this@HouseListFragment
        }

        return root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs each time the page becomes visible, but only once the view is bound, so activity
        // and window are ready to restyle.
        if (bindView && isVisibleToUser) {
            activity.statusBarColor = Color.WHITE
            // 重设背景色
            activity.window?.run {
                val drawable = GradientDrawable()
                drawable.setColor(color(activity, R.color.background))
                setBackgroundDrawable(drawable)
            }

        }
    }


    override fun initialize() {
        AppInfo.currentHouse.observe(this, object : Observer<House?> {
            override fun onChanged(t: House?) {
                // A null house, or a house whose inner house is null, leaves the header as it was.
                t?.also { house ->
                    house.house?.also { my ->

                        val ids = mutableListOf<String>().also {
                            my.familyAvatar?.also { avatars ->
                                for (avatar in avatars) {
                                    it.add(avatar.familyAvatar)
                                }
                            }
                        }
                        // Avatars keep their list order, and a null familyAvatar gives an empty
                        // list rather than skipping the load.
                        view!!.findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(35), ids)

                        // Remark wins only when it is not blank; for example, remark "  " with
                        // room "A-101" shows "A-101".
                        view!!.findViewById<TextView>(R.id.textv_name).setText(
                                (if (my.remark.isNotBlank()) my.remark else my.room).trim()
                        )

                        val title = "我的家门牌 (当前：${(if (my.remark.isNotBlank()) my.remark else my.room).trim()})"
                        // The title is fitted to one line of the app width minus 20 dp, so a long
                        // name is cut while the closing bracket stays visible.
                        view!!.findViewById<creation.widget.TextView>(R.id.textv_tag).setText(
                                title
                                , getAppWidth(activity) - getDp(20)
                                , 1
                                , "...)" // 期望看到的省略显示
                                , null
                        )
                    }
                }
            }
        })

        // By the time the 1500 ms delay ends, the activity may be destroyed or the view gone, so
        // the block returns early without setting isInit.
        Timer {
            if (activity.isDestroyed || view == null) return@Timer

            // 加载我的门牌
            vm.loadData()
            view!!.findViewById<RecyclerView>(R.id.rv_house).also {
                it.layoutManager = LinearLayoutManager(activityContext)
                // The adapters receive the LiveData lists themselves, so the observers below only
                // have to call notifyDataSetChanged.
                it.adapter = HouseItemAdapter(activityContext, vm.houseList)
            }

            view!!.findViewById<RecyclerView>(R.id.rv_preset).also {
                it.layoutManager = LinearLayoutManager(activityContext)
                it.adapter = PresetAdapter(activityContext, vm.preHouseList, vm).also { adapter ->
                    adapter.updateContacts(vm.contactsList)
                    // A remove click passes the item's preId to the view model, and the list then
                    // refreshes through the preHouseList observer.
                    adapter.setClickRemoveListener {
                        vm.remove(it.preId)
                    }
                }
            }


            vm.lock.observe(this, object : Observer<Boolean?> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) showLoading() else hideLoading()
                }
            })

            // 0、3：隐藏加载视图；4：显示错误并可重试
            vm.loadHouseType.observe(this, object : Observer<Int?> {
                override fun onChanged(t: Int?) {
                    when (t) {
                        // Retry reloads only the house list, and any state other than 0, 3 or 4
                        // leaves the loading view as it is.
                        4 -> view!!.findViewById<LoadingView>(R.id.lv_house).error { vm.loadHouseList() }
                        0, 3 -> view!!.findViewById<LoadingView>(R.id.lv_house).hide()
                    }
                }
            })

            vm.loadPresetType.observe(this, object : Observer<Int?> {
                override fun onChanged(t: Int?) {
                    when (t) {
                        // Same states as the house list, but retry reloads the preset list.
                        4 -> view!!.findViewById<LoadingView>(R.id.lv_preset).error { vm.loadPresetList() }
                        0, 3 -> view!!.findViewById<LoadingView>(R.id.lv_preset).hide()
                    }
                }
            })

            vm.houseList.observe(this, object : Observer<ArrayList<House>?> {
                override fun onChanged(t: ArrayList<House>?) {
                    // The nullable lookup lets a missing list view be skipped instead of throwing.
                    view!!.findViewById<RecyclerView?>(R.id.rv_house)?.notifyDataSetChanged()
                }
            })

            vm.preHouseList.observe(this, object : Observer<ArrayList<PreHouse>?> {
                override fun onChanged(t: ArrayList<PreHouse>?) {
                    view!!.findViewById<RecyclerView>(R.id.rv_preset).notifyDataSetChanged()
                }
            })

            vm.loadContactsSuccess.observe(this, object : Observer<Boolean?> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) {
                        // If the inner adapter is not a PresetAdapter, the new contacts are not
                        // applied.
                        val adapter = view!!.findViewById<RecyclerView>(R.id.rv_preset).innerAdapter
                        (adapter as? PresetAdapter)?.run {
                            updateContacts(vm.contactsList)
                        }
                    }
                }
            })

            vm.isOwner.observe(this, object : Observer<Boolean?> {
                override fun onChanged(t: Boolean?) {
                    // The created-house block is shown only when the user is not the owner, and a
                    // null value throws at t!!.
                    view!!.findViewById<ConstraintLayout>(R.id.cl_created_house).show((t!!).not())
                }
            })

            vm.red.observe(this, object : Observer<Boolean?> {
                override fun onChanged(t: Boolean?) {
                    // The Boolean value is ignored; any emission redraws the whole house list.
                    setRed()
                }
            })

            isInit = true
        }.start(1500)
    }

    override fun onEvent(code: String, any: Any?) {
        // Events that arrive during the first 1500 ms are dropped, not queued.
        if (!isInit) return
        when (code) {
            "Update_House_List" -> {
                // 更新门牌列表
                vm.loadHouseList()
            }

            "Update_Preset_List" -> {
                // 更新预设列表
                vm.loadPresetList()
            }

            "Add_House" -> {
                // 加入成功
                vm.addHouse(any as House)
            }

            "Exit_House" -> {
                // The payload must be a Long, or the cast throws; navigation below runs only when
                // no current house remains after the exit.
                vm.exitHouse(any as Long)

                // 当前没有门牌了
                if (AppInfo.currentHouse.isNull()) {
                    // With no presets the user goes to naming with backHome set, otherwise to the
                    // preset screen.
                    if (vm.preHouseList.value.isNullOrEmpty()) {
                        // 命名门牌
                        val intent = Intent(requireContext(), HouseNameActivity::class.java).apply {
                            putExtra("backHome", true)
                        }
                        startActivity(intent)
                    } else {
                        // 预设列表
                        val intent = Intent(requireContext(), InvitingMyHouseActivity::class.java)
                        startActivity(intent)
                    }
                }
            }

            "Disband_House" -> {
                val newHome = any as Long

                vm.exitHouse(newHome)

                // The toast is shown before any change to the current house.
                toast("当前门牌已解散")

                // 获取当前选中的门牌信息
                val current = AppInfo.userHouseId

                // 如果是当前选中的门牌解散
                if (any is Long && current == newHome) {
                    // 没有门牌了...
                    if (vm.houseList.value.isNullOrEmpty()) {
                        // 我的门牌为空
                        AppInfo.currentHouse.update(null)
                    } else {
                        // 默认门牌变成列表中的第一个
                        AppInfo.currentHouse.update(
                                vm.houseList.data[0]
                        )
                        // Reached only when the disbanded house was current and other houses
                        // remain; the first of them becomes current, while an empty list sets the
                        // current house to null and the check below handles navigation.
                        HomeActivity.start(3)
                    }
                }

                // When the disbanded house was not current, this only fires if there was already
                // no current house.
                if (AppInfo.currentHouse.isNull()) {
                    if (vm.preHouseList.value.isNullOrEmpty()) {
                        // 命名门牌
                        val intent = Intent(requireContext(), HouseNameActivity::class.java).apply {
                            putExtra("backHome", true)
                        }
                        startActivity(intent)
                    } else {
                        // 预设列表
                        val intent = Intent(requireContext(), InvitingMyHouseActivity::class.java)
                        startActivity(intent)
                    }
                }
            }

            "Inviting" -> {
                // 邀请
                vm.addPreHouse(any as PreHouse)
            }

            "Red" -> {
                // 红点
                view!!.findViewById<RecyclerView?>(R.id.rv_house)?.notifyItemVisibleChanged()
                // Re-emitting red triggers setRed, so the house list gets both a visible-item
                // refresh and a full refresh.
                vm.red.update()
            }

            "Login" -> {
                // After login both lists are loaded again through loadData.
                vm.loadData()
            }
        }
    }


    fun startCreatedHouse() {
        val intent = Intent(activity, HouseNameActivity::class.java)
        startActivity(intent)
    }

    fun startSetting() {
        val intent = Intent(activity, SettingActivity::class.java)
        startActivity(intent)
    }


    /**
     * Does nothing when the host activity is not a HomeActivity.
     */
    fun onBackPressed() {
        (activity as? HomeActivity)?.hideHidePage()
    }

    private fun setRed() {
        // The nullable lookup makes this a no-op when the house list view is absent.
        view!!.findViewById<RecyclerView?>(R.id.rv_house)?.notifyDataSetChanged()
    }

    fun startTest(): Boolean {
        return false
    }
}
