package com.brivira.menpaier.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.HouseInfo
import com.brivira.menpaier.data.MessageData
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.databinding.ActivityHouseMessageBinding
import com.brivira.menpaier.model.HouseMessageViewModel
import com.brivira.menpaier.utils.Expression
import com.brivira.menpaier.utils.OSS
import com.brivira.menpaier.widget.MultipleAvatarView
import creation.utils.PermissionsRequest
import creation.utils.data
import creation.utils.getDp
import creation.utils.getSp
import creation.utils.gson
import creation.utils.intoView
import creation.utils.update
import org.json.JSONObject

class HouseMessageActivity:BaseActivity(){
    lateinit var vm: HouseMessageViewModel

    override fun bindView() {

        setSlideBack(false)
        StatusBarUtil.setLightMode(this)

        vm=viewModel(HouseMessageViewModel::class.java)

        bindView<ActivityHouseMessageBinding>(R.layout.activity_house_message).apply {
            this.vm=this@HouseMessageActivity.vm
            this.activity=this@HouseMessageActivity
        }

    }

    override fun initialize() {
        AppInfo.currentHouse.observe(this@HouseMessageActivity, Observer {
            if (it !=null){
                findViewById<TextView>(R.id.textv_name).text=it.nickname
                val f=it.house.familyAvatar
                // The family avatar strip is only reloaded when the house has a familyAvatar list.
                if (f!=null){
                    findViewById<MultipleAvatarView>(R.id.mav).loadPath(getDp(35),f.map { it.familyAvatar })
                }
                // A non-blank remark takes precedence over the room number. Both are trimmed.
                findViewById<TextView>(R.id.textv_room).text=if (!it.house.remark.isBlank()) it.house.remark.trim() else it.house.room.trim()
                glide.load(OSS.imageProcess(it.avatar,getDp(60))).placeholder(R.drawable.ic_avatar_placeholder).circleCrop()
                    .intoView(findViewById<ImageView>(R.id.imgv_avatar))
            }
        })

        vm.red.observe(this@HouseMessageActivity, Observer {setRed()})
        // setRed reruns when contacts arrive, so preset and invite texts change from numbers to
        // contact names once the list loads.
        vm.contactsList.observe(this@HouseMessageActivity, Observer {setRed()})

        // Nothing happens on denial. Names then stay as phone numbers.
        permissions(arrayOf(PermissionsRequest.READ_CONTACTS),{vm.loadContacts()},{})

    }

    override fun onResume() {
        super.onResume()
        // The flag is read again on every resume, so the bound view follows changes made on other
        // screens.
        vm.skipYSMode.update(AppInfo.sikpYSMode)
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing this screen.
        moveTaskToBack(true)
    }

    override fun onEvent(code: String, any: Any?) {
        // Only the "Red" event is handled. Bumping red makes its observer rerun setRed.
        if (code=="Red") vm.red.update()
    }

    fun houseSetting(){
        startActivity(Intent(this@HouseMessageActivity,HouseSettingActivity::class.java))
    }

    fun jumpTo(position:Int) {
        when (position) {
            0->{
                // In skip mode these entries do nothing. Only position 4, contacts, opens
                // regardless of the flag.
                if (!AppInfo.sikpYSMode) {
                    HomeActivity.start(0)
                }
            }
            1->{
                if (!AppInfo.sikpYSMode) {
                    startActivity(Intent(this@HouseMessageActivity, ChatOutListActivity::class.java))
                }
            }
            2->{
                if (!AppInfo.sikpYSMode) {
                    HomeActivity.start(1)
                }

            }
            3->{
                if (!AppInfo.sikpYSMode) {
                    HomeActivity.start(2)
                }
            }
            4->{
                startActivity(Intent(this@HouseMessageActivity,ContactsActivity::class.java)
                    .putExtra("type",2))
            }
            5->{
                if (!AppInfo.sikpYSMode) {
                    HomeActivity.start(3)
                }
            }
        }
    }

    private fun setRed(){
        val id=AppInfo.userHouseId
        //家里消息
        MessageData.getMessageCount(id,MessageData.type_In) { message,count->
            vm.countJiaLi.update(count.toInt())
            try {
                val posts=gson.fromJson(message, Posts::class.java)
                vm.avatarJiaLi.update(posts.avatar)
                // An unknown mime updates the avatar but leaves the previous news text in place.
                when(posts.mime){
                    "text"-> vm.newsJiaLi.update(Expression.getCharSequence(this@HouseMessageActivity,": ${posts.content}", getSp(12)))
                    "audio"-> vm.newsJiaLi.update(": [语音]")
                    "image"-> vm.newsJiaLi.update(": [图片]")
                    "video"-> vm.newsJiaLi.update(": [视频]")
                }
            }catch (e:Exception){
                // Avatar and text are cleared together, so no stale preview is shown next to a
                // failed message.
                vm.avatarJiaLi.update(null)
                vm.newsJiaLi.update(null)
            }
        }
        //家外
        MessageData.getMessageCount(id,MessageData.type_Out) { message,count->
            vm.countJiaWai.update(count.toInt())
            try{
                val posts=gson.fromJson(message, Posts::class.java)
                // Only a post has a postsId. Otherwise the same message is read again as a
                // HouseInfo and shown as a friend request from that room.
                if (posts.postsId>0){
                    val s= if (!posts.house.remark.isBlank()) posts.house.remark.trim() else posts.house.room.trim()
                    when(posts.mime){
                        "text"-> vm.newsJiaWai.update(Expression.getCharSequence(this@HouseMessageActivity,"$s: ${posts.content}", getSp(12)))
                        "audio"-> vm.newsJiaWai.update("$s: [语音]")
                        "image"-> vm.newsJiaWai.update("$s: [图片]")
                        "video"-> vm.newsJiaWai.update("$s: [视频]")
                    }
                }else{
                    val r=gson.fromJson(message, HouseInfo::class.java)
                    vm.newsJiaWai.update("${r.room.trim()}：请求添加你为家好友")
                }

            }catch (e:Exception){
                vm.newsJiaWai.update(null)
            }
        }
        //小区
        MessageData.getMessageCount(id,MessageData.type_Community) { message,count->
            vm.countXiaoQu.update(count.toInt())
            try {
                val posts=gson.fromJson(message, Posts::class.java)
                vm.avatarXiaoQu.update(posts.avatar)
                when(posts.mime){
                    "text"-> vm.newsXiaoQu.update(Expression.getCharSequence(this@HouseMessageActivity,": ${posts.content}", getSp(12)))
                    "audio"-> vm.newsXiaoQu.update(": [语音]")
                    "image"-> vm.newsXiaoQu.update(": [图片]")
                    "video"-> vm.newsXiaoQu.update(": [视频]")
                }
            }catch (e:Exception){
                vm.avatarXiaoQu.update(null)
                vm.newsXiaoQu.update(null)
            }
        }
        //聊天
        MessageData.getMessageCount(id, MessageData.type_Chat){ message,count->
            vm.countLiaoTian.update(count.toInt())
            try {
                val posts=gson.fromJson(message, Posts::class.java)
                vm.avatarLiaoTian.update(posts.avatar)
                when(posts.mime){
                    "text"-> vm.newsLiaoTian.update(Expression.getCharSequence(this@HouseMessageActivity,": ${posts.content}", getSp(12)))
                    "audio"-> vm.newsLiaoTian.update(": [语音]")
                    "image"-> vm.newsLiaoTian.update(": [图片]")
                    "video"-> vm.newsLiaoTian.update(": [视频]")
                }
            }catch (e:Exception){
                vm.avatarLiaoTian.update(null)
                vm.newsLiaoTian.update(null)
            }
        }

        MessageData.getMessageCount(id,MessageData.type_addPreBy){message,count ->
            vm.countYuShe.update(count.toInt())
            try {
                val per=JSONObject(message)
                val phone=per.getString("phone").replace(" ","")
                var name=phone
                // Contacts are matched against the phone number with spaces removed. If several
                // contacts match, the last one wins. With no match, or with no contacts loaded,
                // the bare number is shown.
                vm.contactsList.data().forEach {p->
                    if (p.phone==name){
                        name=p.name
                    }
                }
                // preType values other than 1 to 3 leave newsYuShe unchanged.
                when(per.getLong("preType").toInt()){
                    1->vm.newsYuShe.update("你已预设“$name”为家成员")
                    2->vm.newsYuShe.update("你已预设“$name”为小区里的家好友")
                    3->vm.newsYuShe.update("你已预设“$name”为小区外的家好友")
                }
            }catch (e:Exception){
                // On a bad preset message the previous newsYuShe text is kept, unlike the other
                // sections, which clear to null.
                e.printStackTrace()
            }
        }
        //其他消息
        MessageData.getMessageCount(0L,MessageData.type_Other){message,count ->
            vm.countOther.update(count.toInt())
            try {
                val pr=gson.fromJson(message, PreHouse::class.java)
                val phone=pr.phone.replace(" ","")
                var name=phone
                vm.contactsList.data().forEach {p->
                    if (p.phone==name){
                        name=p.name
                    }
                }
                when(pr.preType){
                    1->vm.newsOther.update("“$name”邀请你加入Ta的家")
                    2->vm.newsOther.update("“$name”邀请你加入“${pr.house.community.community}”小区")
                    3->vm.newsOther.update("“$name”想和你成为家庭好友")
                }
            }catch (e:Exception){
                // If the message cannot be parsed as a PreHouse, the raw message text is shown as
                // it is.
                vm.newsOther.update(message)
            }
        }

    }






}
