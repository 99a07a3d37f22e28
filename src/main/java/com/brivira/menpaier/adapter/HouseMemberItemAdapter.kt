/*
 * Binds house members to RecyclerView rows. Each row gets a round avatar, a nickname tinted when
 * it is the current house member, an optional invite note fitted to the space left beside the
 * name, and a phone line. The phone line shows the matching contact's name when a contact has the
 * same phone number. Both LiveData lists are read when each row is bound, and tapping the avatar
 * opens a preview screen for that image.
 */
package com.brivira.menpaier.adapter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Member
import com.brivira.menpaier.databinding.ItemHouseMemberBinding
import com.brivira.menpaier.utils.OSS

import creation.app.Activity
import creation.utils.Contacts
import creation.utils.intoView
import creation.utils.data
import creation.utils.dp
import creation.utils.appWidth
import creation.utils.inflate
import creation.utils.dataBinding
import creation.utils.color

import kotlinx.android.synthetic.main.item_house_member.view.*

import picture.data.ImageInfo
import picture.view.PictureActivity

class HouseMemberItemAdapter(
  val context: Context
  , val infoList: MutableLiveData<ArrayList<Member>>
  , val contactsList: MutableLiveData<ArrayList<Contacts>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The context must be a creation.app.Activity, or constructing the adapter throws
   * ClassCastException.
   */
  val activity = context as Activity

  init {
    setHasStableIds(true)
  }

  override fun getItemId(position: Int): Long {
    // Stable ids come from the member's hashCode, so a row's id follows whatever that hash depends
    // on.
    return infoList.data()[position].hashCode().toLong()
  }

  override fun getItemCount(): Int {
    return infoList.data().size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemView = holder.itemView
    val o = infoList.data()[position]
    bindData(itemView, o)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(parent inflate R.layout.item_house_member)
  }

  private fun bindData(view: View, info: Member) {
    // Any exception while binding is only printed, which can leave the row partly bound.
    try {
      val binding = view.dataBinding<ItemHouseMemberBinding>()
      if (binding != null) {
        binding.info = info
        // binding data
        binding.root.apply {
          activity.glide.load(OSS.imageProcess(info.avatar, 40.dp))
            .placeholder(R.drawable.ic_avatar_placeholder)
            .circleCrop()
            .intoView(imgv_avatar)

          imgv_avatar.setOnClickListener {
            startPicture(info.avatar)
          }

          // Scans every contact. If several share the member's phone, the last match supplies the
          // name.
          var isContactUser = false
          var contactsName = ""
          for (item in contactsList.data()) {
            if (item.phone == info.phone) {
              isContactUser = true
              contactsName = item.name
            }
          }

          // 昵称
          if (true) {
            val nickname = info.nickname
            val ss = SpannableString(nickname)
            // The tint covers the whole nickname, from 0 to its length, only when this member is
            // the current house member.
            if (info.memberId == AppInfo.currentHouse.data().memberId) {
              val myMemberSpan = ForegroundColorSpan(color(context, R.color.colorPrimary))
              ss.setSpan(
                myMemberSpan
                , 0
                , ss.length
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE
              )
            }
            textv_name.text = ss

            if (info.hasInvite) {
              // The name is capped narrower to leave room for the invite note.
              textv_name.maxWidth = 85.dp

              val inviteInfo = "(预设人：${info.inviteNickname})"
              val namePaint = textv_name.paint.measureText(
                info.nickname
              )
              // Width left for the note is the screen width minus 120dp minus the name width. At
              // 3px per dp on a 1080px screen, a name measuring 300px is capped at 255px, leaving
              // 1080 − 360 − 255 = 465px.
              val nameWidth = if (namePaint > textv_name.maxWidth) textv_name.maxWidth.toFloat()
              else namePaint
              val availableWidth = context.appWidth - 120.dp - nameWidth
              textv_sub_name.setText(inviteInfo, availableWidth.toInt(), 1, "...)") {

              }

            }

            else {
              // Rows are recycled, so the wider cap and the cleared note undo the invite layout of
              // an earlier member.
              textv_name.maxWidth = 150.dp

              textv_sub_name.text = ""
            }
          }

          if (true) {
            // 是否为联系人
            val contactNameShownText = if (!isContactUser) "手机号码为${info.phone}"
            else "通讯录显示为$contactsName"

            binding.phone = contactNameShownText
            // Applies the pending binding values now instead of on the next frame.
            binding.executePendingBindings()
          }

        }
      }
    }
    catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun startPicture(url: String) {
    val intent = Intent(
      activity
      , PictureActivity::class.java
    )
    // The preview receives a one-item list whose ImageInfo carries only the avatar URL.
    intent.putExtra("previewMode", true)
    val imgInfoList = arrayListOf<ImageInfo>()
    imgInfoList.add(
      ImageInfo(
        ""
        , ""
        , url
        , ""
        , ""
        , 0L
        , 0L
        , false
        , false
      )
    )
    intent.putParcelableArrayListExtra("data", imgInfoList)

    activity.startActivity(intent)
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
