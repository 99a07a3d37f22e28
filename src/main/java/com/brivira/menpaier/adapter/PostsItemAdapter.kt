/*
 * Renders a chat's posts in a RecyclerView as three kinds of rows: the current user's posts on the
 * right, other members' posts on the left, and plain history rows. getItemViewType picks the kind
 * from postsType, the view model's source and the current user's ids in AppInfo.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder routes each row to
 * bindDataLeft, bindDataRight or bindMessage. The binders show one content view per mime type and
 * attach handlers that lead to audio playback, image or video preview activities, or a small
 * floating action popup built by itemDialog. Popup actions call back into ChatViewModel, and the
 * popup is attached to and removed from the host activity, which must be a HomeActivity or
 * ChatActivity for it to appear.
 */
package com.brivira.menpaier.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.databinding.ItemPostsLeftBinding
import com.brivira.menpaier.databinding.ItemPostsMessageBinding
import com.brivira.menpaier.databinding.ItemPostsRightBinding
import com.brivira.menpaier.model.ChatViewModel
import com.brivira.menpaier.utils.Audio
import com.brivira.menpaier.utils.Expression
import com.brivira.menpaier.utils.OSS
import com.brivira.menpaier.utils.bindPosts
import com.brivira.menpaier.view.ChatActivity
import com.brivira.menpaier.view.HomeActivity
import com.brivira.menpaier.widget.MemberInfoDialog

import creation.app.Activity
import creation.utils.PermissionsRequest
import creation.utils.Task
import creation.utils.color
import creation.utils.copyToClipboard
import creation.utils.dataBinding
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.getSp
import creation.utils.getUrlInfo
import creation.utils.hide
import creation.utils.inflate
import creation.utils.intoView
import creation.utils.openUrl
import creation.utils.setDrawable
import creation.utils.setSelectableItemBackground
import creation.utils.show
import creation.utils.statusBarHeight
import creation.utils.toast

import picture.data.ImageInfo
import picture.view.PictureActivity
import picture.view.PictureVideoActivity

/**
 * @Description 消息
 */
class PostsItemAdapter(
    val context: Context,
    val vm: ChatViewModel,
    var infoList: ArrayList<Posts>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast runs at construction, so a context that is not a creation.app.Activity throws
     * ClassCastException before any row is bound; this activity supplies glide, permissions, the
     * width and status bar helpers and the popup host.
     */
    val activity: Activity = context as Activity

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value
     * other than the two post codes falls through to the history layout.
     */
    companion object {
        const val Type_Posts_Left = 0//消息
        const val Type_Posts_Right = 1//消息
        const val Type_Message = 2//历史
    }

    init {
        // Stable ids keep row views matched to posts across data changes, which requires every
        // postsId in infoList to be distinct; two posts with the same id would be treated as one
        // item.
        setHasStableIds(true)
    }

    /**
     * postsId widened to Long is the stable id, so it must not change for a post while that post
     * is in the list.
     */
    override fun getItemId(position: Int): Long {
        return infoList[position].postsId.toLong()
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    /**
     * The order of checks matters: a postsType of 2 wins over everything else, so a history row
     * never becomes a left or right bubble even if it carries the user's memberId.
     */
    override fun getItemViewType(position: Int): Int {
        //Type_Message 2
        if (infoList[position].postsType.toLong() == 2L) {
            return Type_Message
        }
        //source 等于 1 或者 3 的时候只比较成员
        if (vm.source.equals("1") || vm.source.equals("3")) {
            // For sources "1" and "3" only the member id decides the side; for example, a post
            // whose memberId equals AppInfo.userId goes right even if its houseId differs from
            // AppInfo.userHouseId.
            if (infoList[position].memberId == AppInfo.userId) {
                return Type_Posts_Right
            } else {
                return Type_Posts_Left
            }
        }
        //source 不等于1 和 3 的时候
        if (infoList[position].houseId == AppInfo.userHouseId
            && infoList[position].memberId == AppInfo.userId
        ) {
            // For any other source, including null, both the house and the member must match the
            // current user; a post with the same memberId under another house is drawn on the
            // left.
            return Type_Posts_Right
        } else {
            return Type_Posts_Left
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so MessageViewHolder falls
     * into the else branch. The post is read fresh from infoList at the bound position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LeftViewHolder -> {
                holder.itemView.apply {
                    val info = infoList[position]
                    bindDataLeft(this, info)
                }
            }
            is RightViewHolder -> {
                holder.itemView.apply {
                    val info = infoList[position]
                    bindDataRight(this, info)
                }
            }
            else -> {
                holder.itemView.apply {
                    val info = infoList[position]
                    bindMessage(this, info)
                }
            }
        }
    }

    /**
     * The else branch inflates the history layout for Type_Message and for any unknown view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type_Posts_Left -> LeftViewHolder(parent.inflate(R.layout.item_posts_left))
            Type_Posts_Right -> RightViewHolder(parent.inflate(R.layout.item_posts_right))
            else -> MessageViewHolder(parent.inflate(R.layout.item_posts_message))
        }
    }

    /**
     * The holders carry no fields; every bind looks its views up again with findViewById on
     * itemView.
     */
    inner class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 左边
     */
    private fun bindDataLeft(view: View, info: Posts) {
        /**
         * Any exception during binding is only printed, and the row is left as far as binding got,
         * possibly still showing content from a recycled post.
         */
        try {
            view.dataBinding<ItemPostsLeftBinding>()?.let {
                //底部时间
                it.bottomTime = info.bottomTime ?: ""
                // A null bottomTime was turned into "" just above, so the !! cannot fail here; the
                // footer time shows only when it has non-blank text.
                it.bottomTimeShow = it.bottomTime!!.isNotBlank()
                val root = it.root
                //头像
                root.findViewById<ImageView>(R.id.imgv_avatar_left).setOnClickListener {
                    // Tapping the avatar opens the member card for this post's house and member.
                    MemberInfoDialog().show(activity, info.houseId, info.memberId)
                }
                // The avatar URL goes through OSS.imageProcess with a 40 dp size, shows a
                // placeholder while loading and is cropped to a circle.
                activity.glide.load(OSS.imageProcess(info.avatar, getDp(40)))
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .circleCrop()
                    .intoView(root.findViewById(R.id.imgv_avatar_left))
                //接龙
                if (vm.source.equals("4") && info.house.houseId != AppInfo.userHouseId) {
                    // The chain badge appears only when the source is "4" and the post's house
                    // differs from the user's house, and hasChain then picks one of two icons.
                    // Every other case hides the badge, which clears one left over from a recycled
                    // row.
                    root.findViewById<ImageView>(R.id.imgv_chain).show()
                    if (info.hasChain) {
                        root.findViewById<ImageView>(R.id.imgv_chain)
                            .setImageResource(R.drawable.ic_item_chain_1)
                    } else {
                        root.findViewById<ImageView>(R.id.imgv_chain)
                            .setImageResource(R.drawable.ic_item_chain_0)
                    }
                } else {
                    root.findViewById<ImageView>(R.id.imgv_chain).hide()
                }
                //文本
                if (info.mime == "text") {
                    // Each URL range found by getUrlInfo becomes a clickable span that opens that
                    // URL and draws in the link color with no underline.
                    val spannableString = SpannableString(info.content)
                    for (i in info.content.getUrlInfo()) {
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View?) {
                                root.context.openUrl(i.url)
                            }

                            override fun updateDrawState(paint: TextPaint?) {
                                paint?.also {
                                    //链接的颜色
                                    it.color =
                                        root.context.color(R.color.color_36bfff)
                                    //是否有下划线
                                    it.isUnderlineText = false
                                }
                            }
                        }
                        // start and end come straight from getUrlInfo and must lie within content;
                        // otherwise setSpan throws and the catch below abandons the rest of the
                        // bind.
                        spannableString.setSpan(
                            clickableSpan,
                            i.start,
                            i.end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    //内容
                    root.findViewById<TextView>(R.id.textv_content_left).also {
                        // The bubble width is capped at the app width less 100 dp so the bubble
                        // leaves room beside the avatar.
                        it.maxWidth = activity.getAppWidth() - getDp(100)
                        // LinkMovementMethod is what delivers taps to the ClickableSpans; without
                        // it the links would be drawn but would not respond.
                        it.movementMethod = LinkMovementMethod.getInstance()
                        // Expression.getCharSequence receives the spanned text and a 16 sp size,
                        // and its result is what the bubble shows.
                        it.text =
                            Expression.getCharSequence(root.context, spannableString, getSp(16))
                        // A long click opens the copy and delete popup anchored on the left (right
                        // = false); returning true consumes the event so no normal click follows.
                        it.setOnLongClickListener { v ->
                            onLongClick(v, false, info)
                            true
                        }
                    }.show()
                    //背景
                    root.findViewById<TextView>(R.id.textv_content_left)
                        .setDrawable(getDp(5), 0xfffefffc.toInt())
                } else {
                    // Hiding the view for non-text posts matters because holders are recycled: a
                    // row that showed text before would otherwise keep the old bubble. The same
                    // holds for every hide branch below.
                    root.findViewById<TextView>(R.id.textv_content_left).hide()
                }
                //语音
                if (info.mime == "audio") {
                    //时长
                    root.findViewById<TextView>(R.id.textv_audio_left).also {
                        // The duration is divided by 1000 and truncated, so 4500 shows as 4
                        // followed by two backticks and anything under 1000 shows 0.
                        it.text = (info.duration / 1000).toInt().toString() + "``"
                        it.setOnClickListener {
                            // Tapping the audio bubble hands the whole post to Audio.play through
                            // play.
                            play(info)
                        }
                        it.setOnLongClickListener { v ->
                            onLongClick(v, false, info)
                            true
                        }
                    }.show()
                    //背景
                    root.findViewById<TextView>(R.id.textv_audio_left)
                        .setDrawable(getDp(5), 0xfffefffc.toInt())
                    //播放状态
                    Audio.isPlay(info.postsId)
                } else {
                    root.findViewById<TextView>(R.id.textv_audio_left).hide()
                }
                //图片
                if (info.mime == "image") {
                    //适配宽度百分比
                    root.findViewById<ImageView>(R.id.imgv_left)
                        .bindPosts(info, ((activity.getAppWidth() - getDp(134)) * 0.65).toInt())
                    // The image width is 65% of the app width minus 134 dp, truncated; for
                    // example, if that difference is 600 px the image is bound 390 px wide.
                    root.findViewById<ImageView>(R.id.imgv_left).also {
                        it.setOnClickListener {
                            // Tapping opens the full preview of all image posts in the list,
                            // starting at this one.
                            viewImage(info)
                        }
                        it.setOnLongClickListener { v ->
                            onLongClick(v, false, info)
                            true
                        }
                    }.show()
                } else {
                    root.findViewById<ImageView>(R.id.imgv_left).hide()
                }
                //视频
                if (info.mime == "video") {
                    // Videos use the same width rule as images, and the separate tag view is shown
                    // over them only for video posts.
                    root.findViewById<ImageView>(R.id.imgv_video_left)
                        .bindPosts(info, ((activity.getAppWidth() - getDp(134)) * 0.65).toInt())
                    root.findViewById<ImageView>(R.id.imgv_video_left).also {
                        it.setOnClickListener {
                            // Tapping starts the video player for this post's content.
                            viewVideo(info)
                        }
                        it.setOnLongClickListener { v ->
                            onLongClick(v, false, info)
                            true
                        }
                    }.show()
                    root.findViewById<ImageView>(R.id.imgv_video_tag_left).also {
                        it.show()
                    }
                } else {
                    root.findViewById<ImageView>(R.id.imgv_video_left).hide()
                    root.findViewById<ImageView>(R.id.imgv_video_tag_left).hide()
                }
                // Applies the pending bottomTime and bottomTimeShow values at once, so the row has
                // its final layout before RecyclerView measures it.
                it.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 右边
     */
    private fun bindDataRight(view: View, info: Posts) {
        try {
            // Mirrors bindDataLeft for the user's own posts, using the right-side view ids, its
            // own bubble color and right = true for popups, and it never shows a chain badge.
            view.dataBinding<ItemPostsRightBinding>()?.let {
                //底部时间
                it.bottomTime = info.bottomTime ?: ""
                it.bottomTimeShow = it.bottomTime!!.isNotBlank()
                val root = it.root
                //头像
                root.findViewById<ImageView>(R.id.imgv_avatar_right).setOnClickListener {
                    MemberInfoDialog().show(activity, info.houseId, info.memberId)
                }
                activity.glide.load(OSS.imageProcess(info.avatar, getDp(40)))
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .circleCrop()
                    .intoView(root.findViewById(R.id.imgv_avatar_right))
                //文本
                if (info.mime == "text") {
                    val spannableString = SpannableString(info.content)
                    for (i in info.content.getUrlInfo()) {
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View?) {
                                root.context.openUrl(i.url)
                            }

                            override fun updateDrawState(paint: TextPaint?) {
                                paint?.also {
                                    //链接的颜色
                                    it.color =
                                        root.context.color(R.color.color_36bfff)
                                    //是否有下划线
                                    it.isUnderlineText = false
                                }
                            }
                        }
                        spannableString.setSpan(
                            clickableSpan,
                            i.start,
                            i.end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    //内容
                    root.findViewById<TextView>(R.id.textv_content_right).also {
                        it.maxWidth = activity.getAppWidth() - getDp(100)
                        it.movementMethod = LinkMovementMethod.getInstance()
                        it.text = Expression.getCharSequence(root.context, spannableString, getSp(16))
                        // right = true places the popup and its arrow on the right side.
                        it.setOnLongClickListener { v ->
                            onLongClick(v, true, info)
                            true
                        }
                    }.show()
                    //背景
                    root.findViewById<TextView>(R.id.textv_content_right)
                        .setDrawable(getDp(5), 0xff89e6ac.toInt())
                } else {
                    root.findViewById<TextView>(R.id.textv_content_right).hide()
                }
                //语音
                if (info.mime == "audio") {
                    //时长
                    root.findViewById<TextView>(R.id.textv_audio_right).also {
                        it.text = (info.duration / 1000).toInt().toString() + "``"
                        it.setOnClickListener {
                            play(info)
                        }
                        it.setOnLongClickListener { v ->
                            onLongClick(v, true, info)
                            true
                        }
                    }.show()
                    //背景
                    root.findViewById<TextView>(R.id.textv_audio_right)
                        .setDrawable(getDp(5), 0xff89e6ac.toInt())
                    //播放状态
                    Audio.isPlay(info.postsId)
                } else {
                    root.findViewById<TextView>(R.id.textv_audio_right).hide()
                }
                //图片
                if (info.mime == "image") {
                    root.findViewById<ImageView>(R.id.imgv_right)
                        .bindPosts(info, ((activity.getAppWidth() - getDp(134)) * 0.65).toInt())
                    root.findViewById<ImageView>(R.id.imgv_right).also {
                        it.setOnClickListener {
                            viewImage(info)
                        }
                        it.setOnLongClickListener { v ->
                            onLongClick(v, true, info)
                            true
                        }
                    }.show()
                } else {
                    root.findViewById<ImageView>(R.id.imgv_right).hide()
                }
                //视频
                if (info.mime == "video") {
                    root.findViewById<ImageView>(R.id.imgv_video_right)
                        .bindPosts(info, ((activity.getAppWidth() - getDp(134)) * 0.65).toInt())
                    root.findViewById<ImageView>(R.id.imgv_video_right).also {
                        it.setOnClickListener {
                            viewVideo(info)
                        }
                        it.setOnLongClickListener { v ->
                            onLongClick(v, true, info)
                            true
                        }
                    }.show()
                    root.findViewById<ImageView>(R.id.imgv_video_tag_right).also {
                        it.show()
                    }
                } else {
                    root.findViewById<ImageView>(R.id.imgv_video_right).hide()
                    root.findViewById<ImageView>(R.id.imgv_video_tag_right).hide()
                }
                it.executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 历史
     */
    private fun bindMessage(view: View, info: Posts) {
        try {
            // History rows show only the post content as plain text plus the same optional footer
            // time, and they get no click or long-click handlers.
            view.dataBinding<ItemPostsMessageBinding>()?.apply {
                //底部时间
                bottomTime = info.bottomTime ?: ""
                bottomTimeShow = bottomTime!!.isNotBlank()
                root.findViewById<TextView>(R.id.textv_posts_message).text = info.content
                executePendingBindings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //开始播放
    private fun play(info: Posts) {
        // Playback starts with an empty completion callback, so the adapter does nothing when
        // playback ends.
        Audio.play(info) {}
    }

    //长按事件
    private fun onLongClick(view: View, right: Boolean, info: Posts) {
        // Text posts offer copy and delete; audio, image and video posts offer delete only; any
        // other mime type gets no popup. Each label list is paired index by index with its action
        // list.
        when (info.mime) {
            "text" -> itemDialog(
                view,
                right,
                arrayListOf("复制", "删除"),
                arrayListOf({
                    // Copies the raw content, not the emoji-rendered text shown in the bubble.
                    info.content.copyToClipboard()
                }, {
                    // Deletion goes through the view model; this adapter does not remove the post
                    // from infoList itself.
                    vm.deletePosts(info)
                })
            )
            "audio" -> {
                // Any current audio playback is released before the popup for an audio post
                // appears.
                Audio.release()
                itemDialog(
                    view,
                    right,
                    arrayListOf("删除"),
                    arrayListOf({
                        vm.deletePosts(info)
                    })
                )
            }
            "image" -> {
                itemDialog(
                    view,
                    right,
                    arrayListOf("删除"),
                    arrayListOf({
                        vm.deletePosts(info)
                    })
                )
            }
            "video" -> {
                itemDialog(
                    view,
                    right,
                    arrayListOf("删除"),
                    arrayListOf({
                        vm.deletePosts(info)
                    })
                )
            }
            else -> {
            }
        }
    }

    //图片点击
    private fun viewImage(info: Posts) {
        // Preview needs both storage permissions; if they are refused a toast is shown and nothing
        // opens.
        activity.permissions(
            arrayOf(
                PermissionsRequest.READ_EXTERNAL_STORAGE,
                PermissionsRequest.WRITE_EXTERNAL_STORAGE
            )
        ,{
            // The preview list is built by the Task in onThread and handed to onMain, where the
            // preview activity is started.
            Task<ArrayList<ImageInfo>>().start(object :
                Task.OnListener<ArrayList<ImageInfo>> {
                override fun onThread(): ArrayList<ImageInfo>? {
                    //预览数组
                    val previewList = ArrayList<ImageInfo>()
                    // Only image posts are collected, in list order, with content used as the
                    // image path and the other ImageInfo fields left empty, zero or false.
                    for (i in infoList) {
                        if (i.mime == "image") {
                            previewList.add(ImageInfo("", "", i.content, "", "", 0L, 0L, false, false))
                        }
                    }
                    return previewList
                }

                // A null result skips the preview. previewPath marks which entry of the data list
                // opens first, and it matches an entry because the same content strings were
                // collected above.
                override fun onMain(t: ArrayList<ImageInfo>?) {
                    t?.let {
                        //预览
                        val intent = Intent(activity, PictureActivity::class.java)
                        intent.putExtra("previewMode", true)
                        intent.putExtra("previewPath", info.content)
                        intent.putParcelableArrayListExtra("data", it)
                        activity.startActivity(intent)
                    }
                }
            })
        },{
            "权限不足".toast()
        })
    }

    //视频点击
    private fun viewVideo(info: Posts) {
        // Uses the same permission gate as images; the player gets the post content as its url and
        // save = true.
        activity.permissions(
            arrayOf(
                PermissionsRequest.READ_EXTERNAL_STORAGE,
                PermissionsRequest.WRITE_EXTERNAL_STORAGE
            )
        ,{
            val intent = Intent(activity, PictureVideoActivity::class.java)
            intent.putExtra("url", info.content)
            intent.putExtra("save", true)
            activity.startActivity(intent)
        },{
            "权限不足".toast()
        })
    }

    /**
     * @param name 名称
     * @param clickListener 点击事件
     */
    private fun itemDialog(
        view: View,
        right: Boolean,
        name: ArrayList<String>,
        clickListener: ArrayList<() -> Unit>
    ) {
        // name and clickListener are matched by index, so clickListener needs at least as many
        // entries as name or a tap on a later label throws.
        val linearLayout = LinearLayout(activity)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.setDrawable(getDp(5), 0x99000000.toInt())
        // A white divider 0.5 dp wide and 25 dp high goes before every label except the first, so
        // two labels give label, divider, label.
        for (i in 0 until name.size) {
            if (i != 0) {
                val viewLeft = View(activity)
                viewLeft.setBackgroundColor(Color.WHITE)
                linearLayout.addView(viewLeft, getDp(0.5f), getDp(25))
            }
            val textView = TextView(activity)
            textView.setSelectableItemBackground()
            textView.setTextColor(Color.WHITE)
            textView.textSize = 12f
            textView.text = name[i]
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setPadding(getDp(7), 0, getDp(7), 0)
            // Runs the action, then asks the host activity to remove its dialog view; an activity
            // that is neither HomeActivity nor ChatActivity never gets the popup added, so nothing
            // is removed either.
            textView.setOnClickListener {
                clickListener[i].invoke()
                //移除
                (activity as? HomeActivity)?.removeDialogView()
                (activity as? ChatActivity)?.removeDialogView()
            }
            linearLayout.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, getDp(25))
        }

        // The popup is a vertical stack with the label row on top and a 12 by 6 dp arrow image
        // below it, aligned to the end with a 10 dp margin when right is true and to the start
        // otherwise.
        val linearLayoutAll = LinearLayout(activity)
        linearLayoutAll.orientation = LinearLayout.VERTICAL
        linearLayoutAll.addView(
            linearLayout,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val pic = ImageView(activity)
        pic.setImageResource(R.drawable.ic_item_qipao_0)
        linearLayoutAll.addView(pic, getDp(12), getDp(6))
        val layoutParams = pic.layoutParams as LinearLayout.LayoutParams
        if (right) {
            layoutParams.gravity = Gravity.END
            layoutParams.marginEnd = getDp(10)
        } else {
            layoutParams.gravity = Gravity.START
            layoutParams.marginStart = getDp(10)
        }
        // The popup starts invisible so it is never seen at its default position before it has
        // been measured.
        linearLayoutAll.visibility = View.INVISIBLE
        //添加
        (activity as? HomeActivity)?.addDialogView(linearLayoutAll)
        (activity as? ChatActivity)?.addDialogView(linearLayoutAll)
        //调整位置
        linearLayoutAll.postDelayed({
            // This runs after a 10 ms delay so the popup has been laid out and its width and
            // height are nonzero.
            val input = IntArray(2)
            view.getLocationOnScreen(input)
            // The popup sits 5 dp above the anchor's top, with the status bar height subtracted
            // from the on-screen y; for example, anchor top 800, status bar 60, popup height 75
            // and 5 dp at 15 px give y = 650.
            linearLayoutAll.y =
                input[1].toFloat() - activity.statusBarHeight() - linearLayoutAll.height.toFloat() - getDp(
                    5
                ).toFloat()
            // On the right, the popup's right edge ends 67 dp short of the app width; on the left,
            // x is a fixed 67 dp whatever the popup's width.
            linearLayoutAll.x = if (right) {
                activity.getAppWidth().toFloat() - linearLayoutAll.width.toFloat() - getDp(67).toFloat()
            } else {
                getDp(67).toFloat()
            }
            linearLayoutAll.visibility = View.VISIBLE
        }, 10)
    }
}
