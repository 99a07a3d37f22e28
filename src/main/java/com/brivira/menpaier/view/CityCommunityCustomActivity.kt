/*
 * Lets the user enter a district and community for a new house, searches matching communities as
 * they type, and creates the house. Extras from the launching intent seed the view model, and the
 * same extras are forwarded to the next screen after creation. Edits pass through onTextChanged
 * into the view model and a debounced search. The results arrive through createHouseSearch and
 * refresh the recommendation list, while vm.lock drives the loading indicator.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.widget.EditText
import android.widget.TextView
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.CreatedHouseRecommendItemAdapter
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.CreateHouseSearch
import com.brivira.menpaier.databinding.ActivityCityCommunityCustomBinding
import com.brivira.menpaier.model.CityCommunityViewModel
import creation.app.App
import creation.event.EventBus
import creation.utils.Timer
import creation.utils.data
import creation.utils.touchHideKeyBoard
import creation.widget.RecyclerView

class CityCommunityCustomActivity : BaseActivity() {
    lateinit var vm : CityCommunityViewModel

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        vm = viewModel(CityCommunityViewModel::class.java)
        val binding = bindView<ActivityCityCommunityCustomBinding>(R.layout.activity_city_community_custom)
        binding.apply {
            vm = this@CityCommunityCustomActivity.vm
            activity = this@CityCommunityCustomActivity
        }
    }

    override fun initialize() {
        // A true lock value shows the loading indicator, and false hides it.
        vm.lock.observe(this, Observer<Boolean> {
            if (it!!) showLoading() else hideLoading()
        })
        vm.room = intent.getStringExtra("room")
        vm.name = intent.getStringExtra("name")
        vm.ossPath = intent.getStringExtra("avatar")
        // preId falls back to 0 when the extra is absent.
        vm.preId = intent.getLongExtra("preId", 0)
        vm.createHouseSearch.observe(this, Observer<CreateHouseSearch> {
            // The adapter is given the createHouseSearch LiveData itself, so this change notice
            // only asks the list to redraw.
            findViewById<RecyclerView>(R.id.rl_recommend)?.notifyDataSetChanged()

        })
        findViewById<RecyclerView>(R.id.rl_recommend).apply {
            touchHideKeyBoard(this)
            layoutManager = LinearLayoutManager(this@CityCommunityCustomActivity)
            adapter = CreatedHouseRecommendItemAdapter(this@CityCommunityCustomActivity, vm.createHouseSearch)
        }
    }

    /**
     * Debounces typing: onTextChanged cancels and restarts this timer, so vm.search runs once
     * after input pauses for the 300 delay, not on every keystroke.
     */
    private val searchTimer = Timer { vm.search() }

    /**
     * Fills both fields and the room count, putting the cursor at the end of each new text.
     */
    fun setInfo(district: String, community: String, houseCount: String) {
        findViewById<EditText>(R.id.et_city).apply {
            setText(district)
            setSelection(district.length)
        }
        findViewById<EditText>(R.id.et_community).apply {
            setText(community)
            setSelection(community.length)
        }
        findViewById<TextView>(R.id.textv_room_count).apply {
            text = houseCount
        }
    }

    fun next(){
        // Runs after the house is created. When the user had no house info before, activities
        // other than the first are closed. This activity's own intent extras are forwarded, so
        // InvitingCommunityActivity receives the same room, name, avatar and preId.
        vm.createHouse {
            if (!vm.hasUserHouseInfo.data)
                App.finishAllActivityExceptFirst()
            EventBus.send("Red")
            Intent(this, InvitingCommunityActivity::class.java).apply {
                putExtras(intent)
                startActivity(this)
            }
        }
    }

    /**
     * Called on each edit. The latest district and community go to the view model at once, while
     * the search itself waits for the timer.
     */
    fun onTextChanged(){
        val district = findViewById<EditText>(R.id.et_city).text.toString()
        val community = findViewById<EditText>(R.id.et_community).text.toString()
        vm.setInfo(district, community)
        searchTimer.cancel()
        searchTimer.start(300)
    }
}
