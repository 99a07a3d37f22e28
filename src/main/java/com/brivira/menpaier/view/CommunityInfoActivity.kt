/*
 * Shows a community's info screen backed by CommunityInfoViewModel: bindView creates the view
 * model and binds it and the activity into the layout, and initialize must run after it because it
 * uses vm. initialize wires the loading indicator to vm.loadType, copies the community code from
 * the launching intent into vm, and then triggers loadData. startCommunityHouseList forwards the
 * launching intent's extras, plus vm's district and community, to the house list screen.
 */
package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.constraint.ConstraintLayout

import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityCommunityInfoBinding
import com.brivira.menpaier.model.CommunityInfoViewModel
import com.brivira.menpaier.widget.LoadingView

import creation.utils.color
import creation.utils.data

class CommunityInfoActivity : BaseActivity() {

    lateinit var vm: CommunityInfoViewModel

    override fun bindView() {
        vm = viewModel(CommunityInfoViewModel::class.java)
        val binding = bindView(R.layout.activity_community_info) as ActivityCommunityInfoBinding
        binding.vm = vm
        binding.activity = this
    }

    override fun initialize() {
        // load type: 0 = loaded, 1 = loading, 4 = error
        vm.loadType.observe(this, object: Observer<Int> {
            override fun onChanged(t: Int?) {
                // Other loadType values, including null, leave the loading view unchanged.
                when (t) {
                    0 -> {
                        findViewById<LoadingView>(R.id.lv).hide()
                    }
                    1 -> {
                        findViewById<LoadingView>(R.id.lv).load()
                    }
                    4 -> {
                        // The retry callback reruns vm.loadData, so the result comes back through
                        // this same observer.
                        findViewById<LoadingView>(R.id.lv).error {
                            vm.loadData()
                        }
                    }
                }
            }
        })

        val intent = intent
        vm.communityCode = intent.getStringExtra("communityCode")
        // The "other" flag switches the status bar and title bar to the other colour;
        // startCommunityHouseList passes the same flag on.
        if (intent.getBooleanExtra("other", false)) {
            setStatusBarColor(color(R.color.other))
            findViewById<ConstraintLayout>(R.id.cl_title_bar).setBackgroundColor(color(R.color.other))
        }
        // Called last so that vm.communityCode is already set from the intent.
        vm.loadData()
    }

    fun startCommunityHouseList() {
        val intent = Intent(this, CommunityHouseListActivity::class.java)
        intent.putExtra("other", getIntent().getBooleanExtra("other", false))
        intent.putExtra("houseId", getIntent().getLongExtra("houseId", 0))
        intent.putExtra("district", data(vm.district))
        intent.putExtra("community", data(vm.community))
        intent.putExtra("communityCode", getIntent().getStringExtra("communityCode"))
        intent.putExtra("inviting", getIntent().getBooleanExtra("inviting", false))
        startActivity(intent)
    }

    fun startCommunitySendPostsList() {

    }

}
