/*
 * Runs an avatar picker screen with a square preview of the current avatar, a square preview of a
 * picked candidate, and a grid of up to twenty candidates. All state lives in AvatarListViewModel,
 * and observers registered in initialize redraw the views whenever that state changes. The intent
 * extras seed the current avatar and type before loadData starts the fetch. A confirmed pick is
 * handed back through setResult with avatar and avatarPath extras.
 */
package com.brivira.menpaier.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.databinding.ActivityAvatarListBinding
import com.brivira.menpaier.model.AvatarListViewModel
import com.brivira.menpaier.utils.OSS
import com.brivira.menpaier.widget.LoadingView
import com.brivira.menpaier.widget.SubmitButton

import creation.utils.data
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.intoView
import creation.utils.setDrawable
import creation.utils.update

class AvatarListActivity : BaseActivity() {

    lateinit var vm: AvatarListViewModel

    override fun onBackPressed() {
        // While the selection preview is showing, back cancels the selection and keeps the
        // activity open.
        if(vm.avatarSelectShow.data()){
            vm.cancelSelect()
        }else{
            super.onBackPressed()
        }
    }

    override fun bindView() {
        // Every observer in initialize reads vm, so initialize must not run before this
        // assignment.
        vm = viewModel(AvatarListViewModel::class.java)
        bindView<ActivityAvatarListBinding>(R.layout.activity_avatar_list).apply {
            this.vm = this@AvatarListActivity.vm
            this.activity = this@AvatarListActivity
        }
    }

    override fun initialize() {
        // The non-null assertion throws if lock ever emits null.
        vm.lock.observe(this, Observer {
            if(it!!){
                showLoading()
            }else{
                hideLoading()
            }
        })
        vm.loadType.observe(this, Observer {
            // Only codes 0, 1 and 4 change the inline loading view, and any other value leaves it
            // as it is. The error state's retry calls loadData again.
            when(it){
                0 -> findViewById<LoadingView>(R.id.lv).hide()
                1 -> findViewById<LoadingView>(R.id.lv).load()
                4 -> findViewById<LoadingView>(R.id.lv).error {
                    vm.loadData()
                }
            }
        })
        vm.avatar.observe(this, Observer {
            // A blank avatar leaves the main preview untouched.
            if(it!!.isNotBlank()){
                loadAvatar(it)
            }
        })
        vm.avatarSelect.observe(this, Observer {
            if(it != null){
                getGlide().load(it.avatar).centerCrop()
                    .intoView(findViewById<ImageView>(R.id.imgv_select))
            }
        })
        vm.avatarSelectSuccess.observe(this, Observer {
            if(it != null){
                // This only stores the result and does not finish the activity.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("avatar", it.avatar)
                    putExtra("avatarPath", it.avatarPath)
                })
            }
        })
        vm.avatarList.observe(this, Observer {
            setAvatarList()
        })
        intent.apply {
            vm.avatar.update(getStringExtra("avatar"))
            // A missing type extra becomes -1.
            vm.type.update(getIntExtra("type", -1))
        }
        vm.loadData()

        findViewById<ImageView>(R.id.imgv).apply {
            // Setting the height to the app width makes each preview square, assuming the width
            // fills the screen.
            layoutParams.height = getAppWidth(this@AvatarListActivity)
            requestLayout()
        }
        findViewById<ImageView>(R.id.imgv_select).apply {
            layoutParams.height = getAppWidth(this@AvatarListActivity)
            requestLayout()
        }
        findViewById<TextView>(R.id.textv_avatar_tag).apply {
            setDrawable(getDp(3), 0x80000000.toInt())
        }
        findViewById<SubmitButton>(R.id.btn_submit).colorFFFFFF()
    }

    private fun loadAvatar(avatar: String) {
        // The cropped file skips both the memory and disk caches, so a new crop written to the
        // same path is reloaded instead of shown stale.
        if(avatar == vm.cropPath){
            getGlide().load(avatar).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                .intoView(findViewById<ImageView>(R.id.imgv))
        }else{
            getGlide().load(avatar).centerCrop()
                .intoView(findViewById<ImageView>(R.id.imgv))
        }
    }

    private fun setAvatarList() {
        // The observer rebuilds the grid on every list change, so the old cells must be cleared or
        // they would pile up.
        findViewById<GridLayout>(R.id.gl).removeAllViews()
        // Each row's horizontal margins add up to 6dp: left margins are 0+1+1+1 and right margins
        // are 1+1+1+0. For example, with a 1080 px width and getDp(6) of 18, each cell is
        // (1080-18)/4 = 265 px.
        val width = (getAppWidth(this) - getDp(6)) / 4
        // Only the first 20 avatars are shown, four per row
        vm.avatarList.data().forEachIndexed { i, avatar ->
            if(i < 20){
                val imgv = ImageView(this).apply {
                    setOnClickListener {
                        vm.select(avatar)
                    }
                    this@AvatarListActivity.findViewById<GridLayout>(R.id.gl).addView(this, width, width)
                    val params: GridLayout.LayoutParams = layoutParams as GridLayout.LayoutParams
                    // Only the first row gets a 2dp top margin, while every cell gets a 2dp bottom
                    // margin.
                    if(i < 4){
                        params.topMargin = getDp(2)
                    }
                    params.leftMargin = when(i % 4){
                            0 -> 0
                            1 -> getDp(1)
                            2 -> getDp(1)
                            3 -> getDp(1)
                            else -> 0
                        }
                    params.rightMargin = when(i % 4){
                            0 -> getDp(1)
                            1 -> getDp(1)
                            2 -> getDp(1)
                            else -> 0
                        }
                    params.bottomMargin = getDp(2)
                }
                // The cell width is passed to OSS.imageProcess to build the URL that gets loaded.
                getGlide().load(OSS.imageProcess(avatar.avatar, width))
                    .placeholder(R.drawable.ic_avatar_placeholder_center)
                    .centerCrop()
                    .intoView(imgv)
            }
        }
    }
}
