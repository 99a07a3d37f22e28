/*
 * Drives a chat screen that binds its layout to ChatViewModel, shows a paged post list and runs an
 * input bar that switches among the keyboard, an expression panel, a "more" panel and hold-to-talk
 * audio. initialize wires the send bar, the recorder, the touch handlers, the list and the
 * LiveData observers, then calls vm.init and loads page 1; init can later point the screen at
 * another source and ids. Pages arrive through vm.loadData callbacks that replace the adapter list
 * and then either refresh and scroll (first page) or dispatch a diff. The audioMode,
 * expressionMode and moreMode flags are shared state that showExpression, showMore and audio keep
 * from overlapping. Every send path wraps its view-model call in showLoading and hideLoading.
 */
package com.brivira.menpaier.view

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.adapter.PostsItemAdapter
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.databinding.FragmentChatBinding
import com.brivira.menpaier.model.ChatViewModel
import com.brivira.menpaier.utils.Audio
import com.brivira.menpaier.utils.expression
import com.brivira.menpaier.utils.setExpressionHeight
import com.brivira.menpaier.widget.LoadMoreView
import com.brivira.menpaier.widget.MultipleAvatarView
import com.brivira.menpaier.widget.SubmitButton

import creation.app.AudioRecorder
import creation.app.Fragment
import creation.utils.Timer
import creation.utils.PermissionsRequest
import creation.utils.cancelTouchEvent
import creation.utils.color
import creation.utils.dataBinding
import creation.utils.getAppHeight
import creation.utils.getAppWidth
import creation.utils.getDp
import creation.utils.hide
import creation.utils.inflate
import creation.utils.liveData
import creation.utils.setDrawable
import creation.utils.setMaxLengthFilter
import creation.utils.setOnClickListener
import creation.utils.show
import creation.utils.statusBarHeight
import creation.utils.update
import creation.widget.RecyclerView

import kotlin.jvm.internal.Ref

import picture.data.ImageInfo
import picture.view.PictureActivity
import picture.view.PictureCameraActivity

/**
 * source, toHouseId, toMemberId and communityCode should be set before initialize runs, because
 * initialize passes them to vm.init and initTitleBar reads source; after that, only init applies
 * new values.
 */
class ChatFragment : Fragment() {

    /**
     * Assigned in bindView; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: ChatViewModel

    var communityCode = ""
    var title = ""

    /**
     * Starts as true; the "Red" event calls update(red), and RedObserver, registered in
     * initialize, reacts to it.
     */
    val red: MutableLiveData<Boolean> = liveData(true)

    /**
     * The view model is created before inflating so the binding receives a non-null vm, and the
     * fragment itself is exposed to the layout as fragment so binding expressions can reach its
     * public methods; container must be non-null or the !! throws.
     */
    override fun bindView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.vm = viewModel(ChatViewModel::class.java)
        val view = container!!.inflate(R.layout.fragment_chat).apply {
            dataBinding<FragmentChatBinding>()?.run {
                this.vm = this@ChatFragment.vm
                this.fragment = this@ChatFragment
                this.lifecycleOwner = this@ChatFragment
            }
        }
        return view
    }

    /**
     * Its callback hides the v_lock_content overlay; lockContent(false) starts it and
     * lockContent(true) cancels it.
     */
    private var lockContentTimer: Timer? = null

    /**
     * Kept in a field so the same instance that initSend registers with the activity can be
     * removed in onDestroyView.
     */
    private var layoutListener: ((keyboardHeight: Int, windowHeight: Int, keyboardShow: Boolean) -> Unit)? = null

    override fun initialize() {
        lockContentTimer = Timer {
            requireView().findViewById<View>(R.id.v_lock_content)?.hide()
        }
        // The listener ignores its three parameters: it restores rl_list_root to weight 1, undoing
        // lockContentHeight's fixed height, and only while show is true it shows the tab when the
        // keyboard is down and no panel is open, or hides the tab and scrolls to the bottom when
        // the keyboard is up.
        layoutListener = { keyboardHeight: Int, windowHeight: Int, keyboardShow: Boolean ->
            requireView().findViewById<RelativeLayout>(R.id.rl_list_root)?.run {
                (layoutParams as? LinearLayout.LayoutParams)?.run {
                    weight = 1f
                }
                requestLayout()
            }
            if (show) {
                if (activity.showKeyBoard == false) {
                    if (!expressionMode && !moreMode) {
                        (activity as? HomeActivity)?.showTab()
                    }
                } else {
                    (activity as? HomeActivity)?.hideTab()
                    scrollToBottom()
                }
            }
        }
        // initSend registers layoutListener with the activity, so it must run after the assignment
        // above; called earlier, the field would still be null and nothing would be registered.
        initSend()
        initAudio()
        requireView().findViewById<View>(R.id.v_lock_content).setOnTouchListener(InitializeTouchBlocker)
        // Touches that land above the send bar close the keyboard and both panels; the panels get
        // showTab = true only when the keyboard is already down, and the list weight is restored
        // here because no layout change may follow.
        requireView().findViewById<View>(R.id.v_hide).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val location = intArrayOf(0, 0)
                        requireView().findViewById<ConstraintLayout>(R.id.cl_send).getLocationOnScreen(location)
                        val py = event.rawY //按下时在屏幕上的Y坐标
                        // Example: if cl_send's top is at screen y 1500, a press at rawY 900
                        // closes everything, while a press at rawY 1600, on the bar itself, does
                        // nothing.
                        if (py < location[1]) {
                            if (activity.showKeyBoard == true || expressionMode || moreMode) {
                                hideKeyBoard()
                                hideExpression(activity.showKeyBoard == false)
                                hideMore(activity.showKeyBoard == false)
                                lockContent(false)
                                (activity as? HomeActivity)?.lockTab(false)
                                requireView().findViewById<EditText>(R.id.et_content).clearFocus()
                                requireView().findViewById<RelativeLayout>(R.id.rl_list_root)?.run {
                                    (layoutParams as? LinearLayout.LayoutParams)?.run {
                                        weight = 1f
                                    }
                                    requestLayout()
                                }
                            }
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so views below still receive the
                // gesture.
                return false
            }
        })
        // The list is set to load more in reverse, matching scrollToBottom's start at the last
        // item; each load-more trigger asks for the page after vm.pageNumber, for example page 3
        // when pageNumber is 2.
        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(activityContext)
            this.loadMoreReverse = true
            addLoadMore(LoadMoreView(activityContext))
            loadMoreListener = {
                loadData(vm.pageNumber + 1L)
            }
            // The adapter starts with an empty list; loadData replaces infoList each time a page
            // arrives.
            val adapter = PostsItemAdapter(activityContext, vm, infoList = ArrayList())
            setAdapter(adapter)
            // Only records whether a finger is on the list in down; returning false keeps normal
            // scrolling.
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            down = true
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            down = false
                        }
                    }
                    return false
                }
            })
        }
        // vm.init must precede loadData(1L) below so the view model knows which target to load
        // for.
        vm.init(source = source, toHouseId = toHouseId, toMemberId = toMemberId, communityCode = communityCode)
        initTitleBar()
        // For sources "2", "3" and "4" the audio and video entries of the more panel are disabled
        // and dimmed to half opacity; other sources leave them enabled.
        when (source) {
            "2", "3", "4" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_more_audio).run {
                    this.isEnabled = false
                    alpha = 0.5f
                }
                requireView().findViewById<LinearLayout>(R.id.ll_more_video).run {
                    this.isEnabled = false
                    alpha = 0.5f
                }
            }
        }
        // Removing this owner's observers first means a repeated initialize does not stack
        // duplicate observers on the same LiveData.
        vm.loadType.removeObservers(this)
        vm.voice.removeObservers(this)
        vm.video.removeObservers(this)
        red.removeObservers(this)
        vm.loadType.observe(this, LoadObserver(this))
        vm.voice.observe(this, MoreAudioObserver(vm, this))
        vm.video.observe(this, MoreVideoObserver(vm, this))
        red.observe(this, RedObserver(this))
        // Sources "1" and "4" draw their title bar from AppInfo.currentHouse, so the bar is
        // rebuilt whenever the current house changes.
        if (source == "1" || source == "4") {
            AppInfo.currentHouse.removeObservers(this)
            AppInfo.currentHouse.observe(this, object : Observer<House?> {
                override fun onChanged(house: House?) {
                    initTitleBar()
                }
            })
        }
        loadData(1L)
    }

    /**
     * Asks the view model for a page; the callback gives whether it is the first page, success,
     * whether more pages exist, the full new list and an optional diff, and the adapter's list is
     * always replaced before any notification.
     */
    fun loadData(pageNumber: Long) {
        vm.loadData(pageNumber) { first, isSuccess, hasMore, list, result ->
            (requireView().findViewById<RecyclerView>(R.id.rv)?.getInnerAdapter() as? PostsItemAdapter)?.infoList = list
            // The first page is shown with a full notifyDataSetChanged instead of the diff and
            // then scrolled to the newest item; loadMoreComplete receives true here even if the
            // request failed, because first is true.
            if (first) {
                requireView().findViewById<RecyclerView>(R.id.rv)?.apply {
                    this.loadMoreComplete(first || isSuccess, hasMore)
                    this.notifyDataSetChanged()
                }
                scrollToBottom()
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv)?.apply {
                    // For later pages, the footer is first completed with hasMore = false while the
                    // diff is applied, then completed again with the real hasMore flag. In this
                    // branch first is false, so the first argument is just isSuccess.
                    this.loadMoreComplete(first || isSuccess, false)
                    // When result is null, no diff is dispatched for this page.
                    result?.dispatchUpdatesTo(getInnerAdapter()!!)
                    this.loadMoreComplete(first || isSuccess, hasMore)
                }
            }
        }
    }

    /**
     * Removing the listener keeps the activity from calling back into this fragment, whose
     * callback uses requireView, after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        layoutListener?.run {
            activity.removeLayoutListener(this)
        }
    }

    /**
     * The camera returns one path flagged isJpg or isVideo. The picker returns ImageInfo items: if
     * the first is a video, only that video is sent; otherwise every non-video path is sent as
     * images, so [image a, video b, image c] sends a and c.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraCode && resultCode == Activity.RESULT_OK) {
            data?.run {
                val path = getStringExtra("path")
                if (getBooleanExtra("isJpg", false)) {
                    sendImage(arrayListOf(path))
                } else if (getBooleanExtra("isVideo", false)) {
                    sendVideo(path)
                }
            }
        } else if (requestCode == pictureCode && resultCode == Activity.RESULT_OK && data != null) {
            val images = data.getParcelableArrayListExtra<ImageInfo>("data")
            if (images[0].isVideo) {
                sendVideo(images[0].path)
            } else {
                val pathArray = ArrayList<String>()
                for (image in images) {
                    if (!image.isVideo) pathArray.add(image.path)
                }
                sendImage(pathArray)
            }
        }
    }

    /**
     * Cancels any touch in progress on the list so a drag does not fight the jump, then puts the
     * last wrapAdapter item at offset 0 of the viewport.
     */
    internal fun scrollToBottom() {
        requireView().findViewById<RecyclerView>(R.id.rv)?.apply {
            cancelTouchEvent(this)
            (layoutManager as? LinearLayoutManager)?.run {
                scrollToPositionWithOffset(wrapAdapter.itemCount - 1, 0)
            }
        }
    }

    /**
     * "Posts" expects an Array whose first element is a Posts, "Delete_Posts" expects a Long id,
     * and a wrong type makes the casts throw; other codes are ignored.
     */
    override fun onEvent(code: String, any: Any?) {
        when (code) {
            "Posts" -> {
                (any as? Array<*>)?.run {
                    vm.addPosts(this[0] as Posts, PostsCallback(this, this@ChatFragment))
                }
            }
            "Red" -> {
                update(red)
            }
            "Delete_Posts" -> {
                // Deletion mirrors paging: the returned list replaces the adapter's list and the
                // diff, when present, is dispatched.
                vm.deletePosts(any as Long) { list, result ->
                    requireView().findViewById<RecyclerView>(R.id.rv)?.run {
                        (getInnerAdapter() as PostsItemAdapter).infoList = list
                        result?.dispatchUpdatesTo(getInnerAdapter()!!)
                    }
                }
            }
        }
    }

    /**
     * On each start the panels and keyboard are closed; the tab comes back only if the keyboard is
     * already down.
     */
    override fun onStart() {
        super.onStart()
        hideExpression(true)
        hideMore(true)
        hideKeyBoard()
    }

    private fun initSend() {
        this.layoutListener?.run {
            activity.addLayoutListener(this)
        }
        // SendTouchBlocker is attached to the send bar, which is also the bar v_hide uses as its
        // boundary.
        requireView().findViewById<ConstraintLayout>(R.id.cl_send).setOnTouchListener(SendTouchBlocker)
        requireView().findViewById<SubmitButton>(R.id.btn_send).apply {
            this.setRadiu(getDp(5).toFloat())
            this.colorSend()
        }
        requireView().findViewById<TextView>(R.id.textv_audio).setDrawable(getDp(0.5f), getDp(3).toFloat(), activity.color(R.color.background), 0XFF999999.toInt())
        val editText = requireView().findViewById<EditText>(R.id.et_content)
        // Input is limited to 6500 characters, and InputLimitAction is passed to handle input past
        // that limit.
        editText.setMaxLengthFilter(6500, InputLimitAction)
        editText.setDrawable(getDp(0.5f), getDp(3).toFloat(), activity.color(R.color.background), 0XFF999999.toInt())
        // This timer re-enables the expression and more buttons; the touch and long-click
        // listeners share it through timerEnable, a Ref.BooleanRef, because both need the same
        // mutable flag from outside this method.
        val timer = Timer {
            requireView().findViewById<ImageView>(R.id.imgv_expression_sw)?.isEnabled = true
            requireView().findViewById<ImageView>(R.id.imgv_more)?.isEnabled = true
        }
        // 触摸与长按监听共享的状态
        val timerEnable = Ref.BooleanRef()
        timerEnable.element = false
        editText.setOnTouchListener(SendTouchListener(timer, timerEnable, this))
        editText.setOnLongClickListener(SendLongClickListener(timerEnable, this))
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editableText: Editable?) {

            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The send button appears only when the trimmed text is non-blank: "   " hides it, "
            // hi " shows it.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<EditText>(R.id.et_content).run {
                    val content = this.text.toString()
                    val t = content.trim()
                    requireView().findViewById<SubmitButton>(R.id.btn_send).show(!t.isBlank())
                }
            }
        })
        editText.requestFocus()
        // The expression button toggles with 250 passed as its click argument. When the panel is
        // open, the list height is locked first so swapping the panel for the keyboard does not
        // resize the list; both panels close without showing the tab, and the keyboard returns on
        // et_content.
        requireView().findViewById<ImageView>(R.id.imgv_expression_sw).setOnClickListener(250) {
            if (expressionMode) {
                lockContentHeight()
                hideExpression(false)
                hideMore(false)
                (activity as? HomeActivity)?.hideTab()
                hideKeyBoard()
                requireView().findViewById<EditText>(R.id.et_content).run {
                    showKeyBoard(this)
                }
            } else {
                showExpression()
            }
            scrollToBottom()
        }
        // Same toggle as the expression button, for the more panel.
        requireView().findViewById<ImageView>(R.id.imgv_more).setOnClickListener(250) {
            if (moreMode) {
                lockContentHeight()
                hideExpression(false)
                hideMore(false)
                (activity as? HomeActivity)?.hideTab()
                hideKeyBoard()
                requireView().findViewById<EditText>(R.id.et_content).run {
                    showKeyBoard(this)
                }
            } else {
                showMore()
            }
            scrollToBottom()
        }
        // Fills the expression panel and ties it to et_content as its input target.
        requireView().findViewById<LinearLayout>(R.id.ll_expression).run {
            expression(this, requireView().findViewById(R.id.et_content))
        }
    }

    /**
     * Each send helper runs only when showLoading returns true, and hides the loading state in the
     * view-model callback.
     */
    private fun sendImage(pathArray: ArrayList<String>) {
        if (showLoading()) {
            vm.sendImage(pathArray) {
                hideLoading()
            }
        }
    }

    internal fun sendAudio(recorderTime: Long, size: Long) {
        if (showLoading()) {
            vm.sendAudio(recorderTime, size) {
                hideLoading()
            }
        }
    }

    private fun sendVideo(path: String) {
        if (showLoading()) {
            vm.sendVideo(path) {
                hideLoading()
            }
        }
    }

    /**
     * Target of the chat; set through init and passed to vm.init.
     */
    var toHouseId = 0L
    var toMemberId = 0L
    var source = ""

    /**
     * Runs only once the view is bound and the page is visible. It releases Audio, makes the
     * status bar transparent and sets the window background: for source "1", a tall image when
     * (app height + status bar) / width >= 1.9, for example (2016 + 72) / 1080 ≈ 1.93; the regular
     * image for (1848 + 72) / 1080 ≈ 1.78; other sources get a plain background-coloured drawable.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (getBindView() && isVisibleToUser) {
            Audio.release()
            activity.setStatusBarColor(Color.TRANSPARENT)
            if (source == "1") {
                activity.window?.setBackgroundDrawableResource(if ((getAppHeight(activity) + statusBarHeight(activity)).toFloat() / getAppWidth(activity) >= 1.9F) {
                    R.drawable.ic_in_background_max
                } else {
                    R.drawable.ic_in_background
                })
            } else {
                activity.window?.setBackgroundDrawable(GradientDrawable().apply {
                    setColor(activity.color(R.color.background))
                })
            }
        }
    }

    /**
     * Always stores the values; if the view is already bound it also re-inits the view model,
     * rebuilds the title bar and reloads page 1, otherwise initialize picks them up later.
     */
    fun init(source: String, toHouseId: Long, toMemberId: Long, communityCode: String) {
        this.source = source
        this.toHouseId = toHouseId
        this.toMemberId = toMemberId
        this.communityCode = communityCode
        if (getBindView()) {
            vm.init(source = source, toHouseId = toHouseId, toMemberId = toMemberId, communityCode = communityCode)
            initTitleBar()
            loadData(1L)
        }
    }

    /**
     * Both title bars are hidden first, so only "1" or "4" shows one and any other source shows
     * none; with no current house the chosen bar stays empty.
     */
    private fun initTitleBar() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_title_bar_in).hide()
        requireView().findViewById<ConstraintLayout>(R.id.cl_title_bar_community).hide()
        when (source) {
            "1" -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_title_bar_in).show()
                AppInfo.currentHouse.value?.run {
                    this.house.run {
                        // A null familyAvatar list yields an empty avatar list rather than
                        // skipping loadPath.
                        val familyAvatars = java.util.ArrayList<String>()
                        this.familyAvatar?.run {
                            for (f in this) {
                                familyAvatars.add(f.familyAvatar)
                            }
                        }
                        requireView().findViewById<MultipleAvatarView>(R.id.mav_in).loadPath(getDp(35), familyAvatars)
                        // The remark wins when it is not blank, otherwise the room is used; either
                        // is trimmed before display.
                        val name: String = if (this.remark.isNotBlank()) {
                            this.remark
                        } else {
                            this.room
                        }
                        requireView().findViewById<TextView>(R.id.textv_name_in).text = name.trim()
                    }
                }
            }
            "4" -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_title_bar_community).show()
                AppInfo.currentHouse.value?.run {
                    this.house.run {
                        val familyAvatars = java.util.ArrayList<String>()
                        this.familyAvatar?.run {
                            for (f in this) {
                                familyAvatars.add(f.familyAvatar)
                            }
                        }
                        requireView().findViewById<MultipleAvatarView>(R.id.mav_community).loadPath(getDp(35), familyAvatars)
                        requireView().findViewById<TextView>(R.id.textv_name_community).text = this.community.community
                    }
                }
            }
        }
    }

    fun houseMessage() {
        startActivity(Intent(activity, HouseMessageActivity::class.java))
    }

    fun startOut() {
        startActivity(Intent(activity, ChatOutListActivity::class.java))
    }

    /**
     * Works only when hosted by HomeActivity. The label and icon reflect
     * AppInfo.getCommunityNotice, and that same value goes to the toggle listener. The view is
     * positioned after addDialogView: x = width − 110dp − 9dp, so 1080 − 330 − 27 = 723 px at
     * density 3, and y sits 3dp below v_more_community.
     */
    fun communityMore() {
        (activity as? HomeActivity)?.run {
            val view = View.inflate(activity!!, R.layout.dialog_community_more, null)
            val notice = AppInfo.getCommunityNotice()
            if (notice) {
                view.findViewById<TextView>(R.id.textv_more_community_2).text = "关闭通知"
                view.findViewById<View>(R.id.v_more_community_2).setBackgroundResource(R.drawable.ic_more_community_2_1)
            } else {
                view.findViewById<TextView>(R.id.textv_more_community_2).text = "开启通知"
                view.findViewById<View>(R.id.v_more_community_2).setBackgroundResource(R.drawable.ic_more_community_2_0)
            }
            view.findViewById<LinearLayout>(R.id.ll_more_community_0).setOnClickListener(CommunityListClickListener(this, this@ChatFragment))
            view.findViewById<LinearLayout>(R.id.ll_more_community_1).setOnClickListener(FriendsCommunityClickListener(this, this@ChatFragment))
            view.findViewById<LinearLayout>(R.id.ll_more_community_2).setOnClickListener(CommunityNoticeClickListener(notice, this, this@ChatFragment))
            addDialogView(view)
            view.x = getAppWidth(this).toFloat() - getDp(110).toFloat() - getDp(9).toFloat()
            view.y = requireView().findViewById<View>(R.id.v_more_community).y + requireView().findViewById<View>(R.id.v_more_community).height.toFloat() + getDp(3).toFloat()
        }
    }

    /**
     * Request codes that onActivityResult uses to tell camera results from picker results.
     */
    var cameraCode = 10001

    var pictureCode = 10002

    /**
     * Closes panels and keyboard before sending; the text is cleared only when the callback
     * reports success, and loading is hidden either way.
     */
    fun send() {
        if (showLoading()) {
            hideExpression(true)
            hideMore(true)
            hideKeyBoard()
            vm.sendText(requireView().findViewById<EditText>(R.id.et_content).text.toString()) {
                if (it) {
                    requireView().findViewById<EditText>(R.id.et_content).setText(null)
                }
                hideLoading()
            }
        }
    }

    /**
     * True while the hold-to-talk label replaces the text field.
     */
    var audioMode = false

    /**
     * The toggle runs only after RECORD_AUDIO is granted; on denial ChatAudioNoOp is used and
     * audioMode is unchanged. Returning to text mode recomputes send-button visibility from the
     * current text.
     */
    fun audio() {
        hideKeyBoard()
        hideExpression(true)
        hideMore(true)
        permissions(arrayOf(PermissionsRequest.RECORD_AUDIO), {
            if (audioMode) {
                requireView().findViewById<ImageView>(R.id.imgv_audio).setImageResource(R.drawable.ic_audio)
                requireView().findViewById<EditText>(R.id.et_content).show()
                requireView().findViewById<TextView>(R.id.textv_audio).hide()
                requireView().findViewById<SubmitButton>(R.id.btn_send).show(requireView().findViewById<EditText>(R.id.et_content).text.toString().trim().isNotBlank())
                requireView().findViewById<EditText>(R.id.et_content).run {
                    isFocusable = true
                    requestFocus()
                }
            } else {
                requireView().findViewById<ImageView>(R.id.imgv_audio).setImageResource(R.drawable.ic_keyboard)
                requireView().findViewById<EditText>(R.id.et_content).hide()
                requireView().findViewById<TextView>(R.id.textv_audio).show()
                requireView().findViewById<TextView>(R.id.textv_audio).text = "按住 说话"
                requireView().findViewById<SubmitButton>(R.id.btn_send).hide()
            }
            audioMode = !audioMode
        }, ChatAudioNoOp)
        scrollToBottom()
    }

    /**
     * The Refs carry press state, start time, cancel flag and the recorder across separate touch
     * events of one AudioTouchListener; the recorder starts as null.
     */
    fun initAudio() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_audio)
                .setDrawable(getDp(5), 0X80000000.toInt())
        // 按住录音的监听在多次触摸之间共享的状态
        val start = Ref.BooleanRef()
        start.element = false
        val startTime = Ref.LongRef()
        startTime.element = 0L
        val cancel = Ref.BooleanRef()
        cancel.element = false
        val recorder = Ref.ObjectRef<AudioRecorder?>()
        recorder.element = null
        requireView().findViewById<TextView>(R.id.textv_audio).setOnTouchListener(AudioTouchListener(this, start, cancel, startTime, recorder))
    }

    /**
     * Freezes rl_list_root at its current pixel height with weight 0, so swapping the keyboard for
     * a panel does not resize the list; weight 1 is restored by layoutListener or the v_hide
     * handler.
     */
    internal fun lockContentHeight() {
        requireView().findViewById<RelativeLayout>(R.id.rl_list_root).run {
            (layoutParams as? LinearLayout.LayoutParams)?.run {
                height = requireView().findViewById<RelativeLayout>(R.id.rl_list_root).height
                weight = 0f
            }
        }
    }

    var expressionMode = false

    /**
     * Leaves audio mode and closes the more panel, focuses et_content, swaps the icon to the
     * keyboard, hides the tab and sizes the panel with setExpressionHeight. Both branches run the
     * same action; the only difference is that the height is locked first when the keyboard is up.
     */
    fun showExpression() {
        val action = {
            if (audioMode) {
                (requireView().findViewById<ImageView>(R.id.imgv_audio)).setImageResource(R.drawable.ic_audio)
                (requireView().findViewById<EditText>(R.id.et_content)).show()
                requireView().findViewById<TextView>(R.id.textv_audio).hide()
                requireView().findViewById<SubmitButton>(R.id.btn_send).show(requireView().findViewById<EditText>(R.id.et_content).text.toString().trim().isNotBlank())
                requireView().findViewById<EditText>(R.id.et_content).apply {
                    isFocusable = true
                    requestFocus()
                }
                audioMode = false
            }
            if (moreMode) {
                (requireView().findViewById<LinearLayout>(R.id.ll_more))?.hide()
                moreMode = false
            }
            hideKeyBoard()
            requireView().findViewById<EditText>(R.id.et_content).run {
                isFocusable = true
                requestFocus()
            }
            (requireView().findViewById<ImageView>(R.id.imgv_expression_sw)).setImageResource(R.drawable.ic_keyboard)
            (activity as? HomeActivity)?.hideTab()
            (requireView().findViewById<LinearLayout>(R.id.ll_expression)).run {
                setExpressionHeight(this)
                show()
            }
        }
        if (activity.showKeyBoard == true) {
            lockContentHeight()
            action()
        } else {
            action()
        }
        expressionMode = true
    }

    /**
     * With showTab true, the tab returns only if the keyboard is down; lookups are null-safe, so
     * this also works from onStart.
     */
    fun hideExpression(showTab: Boolean) {
        requireView().findViewById<ImageView>(R.id.imgv_expression_sw)?.setImageResource(R.drawable.ic_expression)
        requireView().findViewById<LinearLayout>(R.id.ll_expression)?.hide()
        if (showTab && activity.showKeyBoard == false) {
            (activity as? HomeActivity)?.showTab()
        }
        expressionMode = false
    }

    var moreMode = false

    /**
     * Mirror of showExpression for the more panel: it leaves audio mode and closes the expression
     * panel instead.
     */
    fun showMore() {
        val action = {
            if (audioMode) {
                requireView().findViewById<ImageView>(R.id.imgv_audio).setImageResource(R.drawable.ic_audio)
                requireView().findViewById<EditText>(R.id.et_content).show()
                requireView().findViewById<TextView>(R.id.textv_audio).hide()
                requireView().findViewById<SubmitButton>(R.id.btn_send).show(requireView().findViewById<EditText>(R.id.et_content).text.toString().trim().isNotBlank())
                requireView().findViewById<EditText>(R.id.et_content).apply {
                    isFocusable = true
                    requestFocus()
                }
                audioMode = false
            }
            if (expressionMode) {
                (requireView().findViewById<ImageView>(R.id.imgv_expression_sw))?.setImageResource(R.drawable.ic_expression)
                (requireView().findViewById<LinearLayout>(R.id.ll_expression))?.hide()
                expressionMode = false
            }
            hideKeyBoard()
            requireView().findViewById<EditText>(R.id.et_content).run {
                isFocusable = true
                requestFocus()
            }
            (activity as? HomeActivity)?.hideTab()
            (requireView().findViewById<LinearLayout>(R.id.ll_more)).run {
                setExpressionHeight(this)
                show()
            }
        }
        if (activity.showKeyBoard == true) {
            lockContentHeight()
            action()
        } else {
            action()
        }
        moreMode = true
    }

    /**
     * Same tab rule as hideExpression.
     */
    fun hideMore(showTab: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.ll_more)?.hide()
        if (showTab && activity.showKeyBoard == false) {
            (activity as? HomeActivity)?.showTab()
        }
        moreMode = false
    }

    /**
     * Any pending hide is cancelled first. true shows the overlay at once; false does not hide it
     * directly but starts lockContentTimer, whose callback hides it, so a later lockContent(true)
     * can still cancel the hide.
     */
    fun lockContent(lock: Boolean) {
        lockContentTimer?.cancel()
        if (lock) {
            requireView().findViewById<View>(R.id.v_lock_content)?.show()
        } else {
            lockContentTimer?.start(13L)
        }
    }

    /**
     * Needs camera, audio and storage permissions; on grant the more panel closes and the camera
     * opens with a maximum recording time of 15000, and its result comes back under cameraCode.
     */
    fun camera() {
        permissions(arrayOf(PermissionsRequest.CAMERA, PermissionsRequest.RECORD_AUDIO, PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), {
            hideMore(true)
            val intent = Intent(getActivityContext(), PictureCameraActivity::class.java)
            intent.putExtra("maxRecorderTime", 15000L)// 录像最大时间
            startActivityForResult(intent, cameraCode)
        }, ChatCameraDenied)
    }

    /**
     * The picker allows up to 9 items, with video allowed in single-video mode up to 300000; %time
     * in the hint is left for the picker to fill.
     */
    fun picture() {
        permissions(arrayOf(PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), {
            hideMore(true)
            val intent = Intent(getActivityContext(), PictureActivity::class.java)
            intent.putExtra("maxSize", 9)// 选择最大数量
            intent.putExtra("videoMode", true)// 是否允许视频
            intent.putExtra("maxVideoTime", 300000L)// 可选视频最大时间
            intent.putExtra("maxVideoTimeHint", "不能分享超过%time的视频")// 不能分享超过5分钟的视频
            intent.putExtra("singleVideoMode", true)// 单个视频模式
            startActivityForResult(intent, pictureCode)
        }, ChatCameraDenied)
    }

    /**
     * Same four permissions as camera; ChatAudioStart runs on grant, ChatAudioDenied on denial.
     */
    fun chatAudio() {
        permissions(arrayOf(PermissionsRequest.CAMERA, PermissionsRequest.RECORD_AUDIO, PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), ChatAudioStart(this), ChatAudioDenied)
    }

    /**
     * Same permissions; ChatVideoStart runs on grant, ChatVideoDenied on denial.
     */
    fun chatVideo() {
        permissions(arrayOf(PermissionsRequest.CAMERA, PermissionsRequest.RECORD_AUDIO, PermissionsRequest.READ_EXTERNAL_STORAGE, PermissionsRequest.WRITE_EXTERNAL_STORAGE), ChatVideoStart(this), ChatVideoDenied)
    }

    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on the list.
     */
    var down = false

    /**
     * Gates layoutListener's tab handling, which does nothing while this stays false.
     */
    var show = false

}
