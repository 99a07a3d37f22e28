/*
 * Collects a room name and passes it to SetAvatarActivity, together with the district and
 * community held by the view model and the ids from this activity's own launch intent. Text
 * changes keep vm.room and the next-button state current, and back presses go to the view model
 * first.
 */
package com.brivira.menpaier.view

import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityCreatedHouseBinding
import com.brivira.menpaier.model.CreatedHouseViewModel

import creation.utils.Timer
import creation.utils.update

class CreatedHouseActivity : BaseActivity() {

    lateinit var vm: CreatedHouseViewModel
    /**
     * Cancelled in onDestroy so a pending vm.search cannot run after the activity ends.
     */
    private val searchTimer = Timer { vm.search() }

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        vm = viewModel(CreatedHouseViewModel::class.java)
        bindView<ActivityCreatedHouseBinding>(R.layout.activity_created_house).let {
            it.vm = vm
            it.activity = this
        }
    }

    override fun initialize() {
        // Fails early if the view model has not been bound
        vm.apply { }
    }

    override fun onDestroy() {
        super.onDestroy()

        searchTimer.cancel()
    }

    override fun onBackPressed() {
        // The activity closes only when vm.back() returns true; otherwise the view model handles
        // the back press itself.
        if (vm.back()) super.onBackPressed()
    }

    fun onTextChanged() {
        vm.room = findViewById<EditText>(R.id.et_room).text.toString()
        // Whitespace-only input stores the text in room but keeps nextEnabled false.
        vm.nextEnabled update findViewById<EditText>(R.id.et_room).text.isNotBlank()
    }

    fun next() {
        Intent(this, SetAvatarActivity::class.java).apply {
            putExtras(Bundle().also {
                it.putInt("type", 0)
                it.putString("district", vm.district)
                it.putString("community", vm.community)
                it.putString("room", vm.room)
                // Both ids are forwarded from the launch intent and default to 0 when absent.
                it.putLong("preId", intent.getLongExtra("preId", 0))
                it.putLong("houseId", intent.getLongExtra("houseId", 0))
            })
        }.also(this::startActivity)
    }
}
