/*
 * Shows a bottom sheet of actions for one post: delete it, block its sender, report it, or share
 * it to five social targets. The companion start method sets the post and host activity on a new
 * fragment before showing it, and onCreateView reads both lateinit fields, so the sheet must be
 * opened through start. Each server action dismisses the sheet first, then shows and hides loading
 * on the host activity around an APIService call. Delete and block then broadcast their result on
 * EventBus, and every outcome ends in a toast.
 */
package com.brivira.menpaier.widget

import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.PostsOut
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService

import creation.event.EventBus
import creation.utils.toast

import share.Share

class PostsMoreDialog : BottomSheetDialogFragment() {
    private lateinit var v_root: View
    lateinit var posts: PostsOut
    lateinit var baseActivity: BaseActivity

    companion object {
        fun start(context: Context, posts: PostsOut) {
            val dialog = PostsMoreDialog()
            dialog.posts = posts
            // The cast throws ClassCastException if the given context is not a BaseActivity.
            dialog.baseActivity = context as BaseActivity

            // Cancel any touch in progress on the activity before the sheet is shown
            val frameLayout = dialog.baseActivity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val motionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            frameLayout.dispatchTouchEvent(motionEvent)

            // The fragment tag is a fixed string, so every sheet shown this way shares it.
            dialog.show(dialog.baseActivity.supportFragmentManager, "PostsMoreDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v_root = inflater.inflate(R.layout.dialog_posts_more, container, false)
        v_root.findViewById<TextView>(R.id.textv_cancel).setOnClickListener {
            dismiss()
        }

        // The trailing spacer takes the room of every hidden item
        var w = 2f
        if (!posts.canDel) {
            v_root.findViewById<LinearLayout>(R.id.ll_delete).visibility = View.GONE
            w += 1
        }
        if (!posts.canBlack) {
            v_root.findViewById<LinearLayout>(R.id.ll_add_black_list).visibility = View.GONE
            w += 1
        }

        val ll_end = v_root.findViewById<LinearLayout>(R.id.ll_end)
        val params = ll_end.layoutParams as LinearLayout.LayoutParams
        // Changes the weight on the spacer's existing layout params object.
        params.weight = w

        v_root.findViewById<LinearLayout>(R.id.ll_delete).setOnClickListener {
            dismiss()
            // The activity is held in a local so the callbacks can still reach it after the sheet
            // is dismissed.
            val activity = baseActivity
            activity.showLoading()
            // The server's reply map is not read; only the message is shown.
            APIService.create().postsDeletes(posts.postsId).enqueue(object : APICallback<HashMap<String, String>>() {
                override fun onSuccess(code: String, result: HashMap<String, String>, msg: String) {
                    activity.hideLoading()
                    // The payload is the post id, which the chat screens read as a Long.
                    EventBus.send("Delete_Posts", posts.postsId)
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    activity.hideLoading()
                    toast(msg)
                }
            })
        }

        v_root.findViewById<LinearLayout>(R.id.ll_add_black_list).setOnClickListener {
            dismiss()
            val activity = baseActivity
            activity.showLoading()
            APIService.create().blackAdd(posts.senderInfo.houseId).enqueue(object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    activity.hideLoading()
                    // Listeners get the sender's houseId, not the post id.
                    EventBus.send("Add_Black_List", posts.senderInfo.houseId)
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    activity.hideLoading()
                    toast(msg)
                }

            })
        }

        v_root.findViewById<LinearLayout>(R.id.ll_report).setOnClickListener {
            dismiss()
            val activity = baseActivity
            activity.showLoading()
            // Reporting broadcasts no event; the user only sees the toast.
            APIService.create().reportAdd(posts.postsId).enqueue(object : APICallback<Null>() {
                override fun onSuccess(code: String, result: Null, msg: String) {
                    activity.hideLoading()
                    toast(msg)
                }

                override fun onError(code: String, msg: String) {
                    activity.hideLoading()
                    toast(msg)
                }

            })
        }

        val title = "门牌儿"
        // Blank content, meaning empty or only whitespace, falls back to the fixed title, so the
        // share text is never blank.
        val text = if (posts.content.isBlank()) title else posts.content
        var imageUrl = ""
        // This expects hasImage to mean the attachment list has at least one entry; otherwise
        // imageUrl stays an empty string.
        if (posts.hasImage) {
            imageUrl = posts.postsAttachment[0].path
        }
        v_root.findViewById<LinearLayout>(R.id.ll_moments).setOnClickListener {
            // The sheet closes only inside this callback, once the common info has arrived. The
            // link is that info's shareUrl with the post id added as a postsId query parameter.
            AppInfo.getCommon {
                Share.share(Share.wechatMoments, title, "${it.shareUrl}?postsId=${posts.postsId}", text, imageUrl)
                dismiss()
            }
        }
        v_root.findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener {
            AppInfo.getCommon {
                Share.share(Share.wechat, title, "${it.shareUrl}?postsId=${posts.postsId}", text, imageUrl)
                dismiss()
            }
        }
        v_root.findViewById<LinearLayout>(R.id.ll_weibo).setOnClickListener {
            AppInfo.getCommon {
                Share.share(Share.sinaWeibo, title, "${it.shareUrl}?postsId=${posts.postsId}", text, imageUrl)
                dismiss()
            }
        }
        v_root.findViewById<LinearLayout>(R.id.ll_qq).setOnClickListener {
            AppInfo.getCommon {
                Share.share(Share.QQ, title, "${it.shareUrl}?postsId=${posts.postsId}", text, imageUrl)
                dismiss()
            }
        }
        v_root.findViewById<LinearLayout>(R.id.ll_qzone).setOnClickListener {
            AppInfo.getCommon {
                Share.share(Share.qZone, title, "${it.shareUrl}?postsId=${posts.postsId}", text, imageUrl)
                dismiss()
            }
        }

        return v_root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (v_root.parent as View).setBackgroundResource(android.R.color.transparent)
    }
}
