/*
 * Lets the user pick an avatar and nickname, in one of three modes chosen by the intent's "type"
 * extra: 0 and 1 for a new profile, 2 for editing the current house's profile. bindView creates
 * the view model and data binding, and initialize then copies intent extras into that view model
 * and observes its lock, avatar and setAvatarSuccess LiveData. A photo from the camera or gallery
 * goes to the crop screen, which writes to vm.cropPath; when that result returns, the image is
 * shown and passed to vm.newAvatar. Once the view model reports success, the mode decides where
 * the user goes next.
 */
package com.brivira.menpaier.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.support.design.widget.BottomSheetDialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.databinding.ActivitySetAvatarBinding
import com.brivira.menpaier.model.SetAvatarViewModel
import creation.event.EventBus
import creation.utils.PermissionsRequest
import creation.utils.data
import creation.utils.getAppWidth
import creation.utils.intoView
import creation.utils.toast
import creation.utils.touchHideKeyBoard
import creation.utils.update
import picture.data.ImageInfo
import picture.view.PictureActivity
import picture.view.PictureCameraActivity
import picture.view.PictureCropActivity

class SetAvatarActivity: BaseActivity() {

    /**
     * Each request code is passed to startActivityForResult and matched again in onActivityResult,
     * so the values must stay distinct.
     */
    companion object {
        const val Code_Crop = 1000
        const val Code_Camera = 1001    //相机
        const val Code_Picture = 1002   //相册
        const val Code_AvatarList = 1003    //头像列表
    }
    
    //ViewModel
    lateinit var vm: SetAvatarViewModel

    /**
     * vm is assigned here, and initialize reads it, so this method has to run first; binding.vm
     * and binding.activity let the layout's binding expressions reach the view model and this
     * activity.
     */
    override fun bindView() {
        //处理StatusBar
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)
        //初始化ViewModel
        vm = viewModel(SetAvatarViewModel::class.java)
        //ViewDataBinding
        val binding = bindView(R.layout.activity_set_avatar) as ActivitySetAvatarBinding
        binding.vm = vm
        binding.activity = this
    }

    override fun initialize() {
        //属性
        vm.lock.observe(this, Observer {
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        //Intent
        val intent = intent
        //类型
        vm.type = intent.getIntExtra("type", -1)
        // In edit mode the name field is filled from AppInfo.currentHouse and the cursor moved to
        // its end. The placeholder is hidden, and onTextChanged hands the filled-in name to the
        // view model just as a keystroke would.
        if (vm.type == 2) {
            val view = findViewById<TextView>(R.id.textv_title)
            view.text = "个人资料"
            findViewById<EditText>(R.id.et_name).setText(AppInfo.currentHouse.data().nickname)  //昵称
            findViewById<EditText>(R.id.et_name).setSelection(findViewById<EditText>(R.id.et_name).text.length)  //将光标移下来
            vm.avatar.update(AppInfo.currentHouse.data().avatar)
            vm.avatarPlaceholderShow.update(false)
            onTextChanged()
        }
        //房屋ID
        vm.houseId = intent.getLongExtra("houseId", 0)
        //邀请上级Id
        vm.invitingId = intent.getLongExtra("preId", 0)
        //小区信息
        if (intent.hasExtra("district")) vm.district = intent.getStringExtra("district")
        if (intent.hasExtra("community")) vm.community = intent.getStringExtra("community")
        if (intent.hasExtra("room")) vm.room = intent.getStringExtra("room")
        //头像
        vm.avatar.observe(this, Observer {
            // Blank values are skipped so the image view is never loaded with an empty path.
            if (it!!.isNotBlank()) {
                loadAvatar(it)
            }
        })
        //设置头像是否成功
        vm.setAvatarSuccess.observe(this, Observer {
            if (it!!) {
                // Type 0 forwards every original extra plus the name and the ossPath to the map
                // screen. Type 1 sends "Red" and opens HomeActivity with 3. Type 2 sends
                // "Update_House_List" and closes. Any other type, such as the -1 default, does
                // nothing.
                when (vm.type) {
                    0 -> { //跳转输入小区
                        val mapIntent = Intent(this, CityCommunityMapActivity::class.java)
                        mapIntent.putExtras(intent)
                        mapIntent.putExtra("name", vm.name)
                        mapIntent.putExtra("avatar", vm.ossPath)
                        startActivity(mapIntent)
                    }
                    1 -> { //直接返回首页
                        EventBus.send("Red")
                        HomeActivity.start(3)
                    }
                    2 -> {
                        //刷新房屋信息
                        EventBus.send("Update_House_List")
                        finish()
                    }
                }
            }
        })
        //随机头像
        if (vm.type == 0 || vm.type == 1) {
            vm.randomAvatar(this) {
                if (!isDestroyed) {
                    loadAvatar(vm.cropPath)
                    vm.newAvatar(vm.cropPath)
                }
            }
        }
        // The image height is set to the app width so the preview is square when the view is as
        // wide as the app.
        val view = findViewById<ImageView>(R.id.imgv)
        val params = view.layoutParams
        params.height = getAppWidth()
        view.requestLayout()
        //触摸隐藏软键盘
        val scrollView = findViewById<ScrollView>(R.id.scrollView)
        touchHideKeyBoard(scrollView)
        // When the keyboard closes (visible is false), the scroll view jumps to the bottom.
        addLayoutListener({ _, _, visible ->
            if (!visible) {
                findViewById<ScrollView>(R.id.scrollView).fullScroll(ScrollView.FOCUS_DOWN)
            }
        })
    }

    /**
     * Sends the current name text to vm.setInfo.
     */
    fun onTextChanged() {
        vm.setInfo(findViewById<EditText>(R.id.et_name).text.toString())
    }

    fun showDialog() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_set_avatar, null)
        val textvCancel = view.findViewById<TextView>(R.id.textv_cancel)
        val textvCamera = view.findViewById<TextView>(R.id.textv_camera)
        val textvPicture = view.findViewById<TextView>(R.id.textv_picture)
        val textvSave = view.findViewById<TextView>(R.id.textv_save)
        textvCancel.setOnClickListener {
            dialog.dismiss()
        }
        textvCamera.setOnClickListener {
            dialog.dismiss()
            camera()
        }
        textvPicture.setOnClickListener {
            dialog.dismiss()
            picture()
        }
        textvSave.setOnClickListener {
            dialog.dismiss()
            vm.avatarToPhone()
        }
        // The save option is hidden when there is neither a new avatar path nor a current avatar
        // to save.
        if (vm.newAvatarPath.isBlank() && vm.avatar.data().isBlank()) {
            view.findViewById<LinearLayout>(R.id.ll_save).visibility = View.GONE    //隐藏保存
        }
        dialog.setContentView(view)
        dialog.show()
    }

    //加载头像
    internal fun loadAvatar(avatar: String) {
        // Every crop writes to the same vm.cropPath, so a cached copy under that path would show
        // the previous crop; skipping the memory and disk caches forces a fresh read.
        if (avatar == vm.cropPath) {    //裁剪头像
            glide.load(avatar).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().intoView(findViewById<ImageView>(R.id.imgv))
        } else { //在线头像
            glide.load(avatar).centerCrop().intoView(findViewById<ImageView>(R.id.imgv))
        }
    }

    //相机
    private fun camera() {
        // The camera is opened only after camera and storage permissions are granted; otherwise a
        // toast reports missing permission.
        permissions(arrayOf(PermissionsRequest.CAMERA, PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), {
            val intent = Intent(this, PictureCameraActivity::class.java)
            intent.putExtra("recorder", false)
            startActivityForResult(intent, Code_Camera)
        }, {
            toast("权限不足")
        })
    }

    //相册
    private fun picture() {
        permissions(arrayOf(PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), {
            val intent = Intent(this, PictureActivity::class.java)
            intent.putExtra("maxSize", 1)
            intent.putExtra("videoMode", false)
            startActivityForResult(intent, Code_Picture)
        }, {
            toast("权限不足")
        })
    }

    //头像列表
    private fun avatarList() {
        // In modes 0 and 1 the current avatar is sent, falling back to cropPath when it is empty.
        // Other modes send the avatar from AppInfo.userHouseInfo, or "" when it holds no value.
        val intent = Intent(this, AvatarListActivity::class.java)
        when (vm.type) {
            0, 1 -> { //完善资料 设置时页面
                intent.putExtra("avatar", if (vm.avatar.data().isEmpty()) vm.cropPath else vm.avatar.data())
            }
            else -> { //修改时头像
                intent.putExtra("avatar", if (AppInfo.userHouseInfo.value == null) "" else AppInfo.userHouseInfo.data().avatar)
            }
        }
        intent.putExtra("type", vm.type)
        startActivityForResult(intent, Code_AvatarList)
    }

    //裁剪
    private fun crop(path: String) {
        // Crop output always goes to vm.cropPath, and the Code_Crop branch of onActivityResult
        // then reads that same path.
        permissions(arrayOf(PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), {
            val intent = Intent(this, PictureCropActivity::class.java)
            intent.putExtra("title", "")
            intent.putExtra("path", path)
            intent.putExtra("outPath", vm.cropPath)
            startActivityForResult(intent, Code_Crop)
        }, {
            toast("权限不足")
        })
    }

    /**
     * Each branch needs RESULT_OK, so a cancelled screen changes nothing. Camera and gallery
     * results both continue into crop, the crop result updates the preview and the view model, and
     * an avatar-list result goes to vm.ossAvatar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //裁剪头像返回
        if (resultCode == Activity.RESULT_OK && requestCode == Code_Crop) {
            loadAvatar(vm.cropPath)
            vm.newAvatar(vm.cropPath)
        }
        //相机拍照
        if (resultCode == Activity.RESULT_OK && requestCode == Code_Camera && data != null) {
            val cropToPath = data.getStringExtra("path")
            crop(cropToPath)
        }
        //相册选择照片
        if (resultCode == Activity.RESULT_OK && requestCode == Code_Picture && data != null) {
            // The `?.` skips the crop when the "data" extra is absent; when several images come
            // back, the last one is used.
            val picture = data.getParcelableArrayListExtra<ImageInfo>("data")?.last()
            picture?.let {
                crop(picture.path)
            }
        }
        //头像列表
        if (resultCode == Activity.RESULT_OK && requestCode == Code_AvatarList && data != null) {
            // Both the "avatar" and "avatarPath" extras are passed through unchanged to the view
            // model.
            vm.ossAvatar(data.getStringExtra("avatar"), data.getStringExtra("avatarPath"))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
