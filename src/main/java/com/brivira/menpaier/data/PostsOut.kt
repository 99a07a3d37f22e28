/*
 * PostsOut holds one post with its parties, attachments, permission flags and time strings.
 * copyToGoHome derives a separate home-page copy, and makeBottomTime fills each post's bottomTime
 * label from its updated string, relative to the current time.
 */
package com.brivira.menpaier.data

import creation.utils.gson
import creation.utils.toJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class PostsOut(
    var senderInfo: HouseOld, var receiverInfo: HouseOld,
    var community: Community, var postsId: Long, var parentPostsId: Long, var content: String,
    var friendsRemark:String,
    var hasImage: Boolean,var hasVideo: Boolean,
    var sameCommunity: Boolean, var manyFriendsStatus: ArrayList<ManyFriendsStatus>?
    , var isSenderInfoFriends:Boolean,var isReceiverInfoFriends:Boolean,
    var canDel: Boolean, var canFollow: Boolean,var canBlack: Boolean, var canReply: Boolean
    , var canPrivateChat: Boolean, var views: Long, var source: Long, var type: Long
    , var subType: Long, var message: Message

    , var postsAttachment: ArrayList<PostsAttachment>
    , var postsAtList: ArrayList<String>, var manyFriends: ArrayList<HouseOld>?
    , var lastReply: PostsOut?, var isFollows: Boolean,  var isPrivateChat: Boolean
    , var privateChatPostsInfo: PostsOut, var updated: String, var update_at: String
    ,var bottomTime:String?,var goHomePosts:Boolean?
) {

    //转到首页帖子
    fun copyToGoHome(): PostsOut {
        // Serializing and parsing back yields a new object, so the edits below leave this post
        // unchanged.
        val homePosts=gson.fromJson<PostsOut>(this.toJson(), PostsOut::class.java)
        // Negating keeps the copy's id apart from the original's, e.g. 42 becomes -42; an id of 0
        // stays 0.
        homePosts.postsId=-homePosts.postsId
        homePosts.type=0
        homePosts.bottomTime=""
        homePosts.goHomePosts=true
        return homePosts
    }

}

@Throws(ParseException::class)
fun List<PostsOut>.makeBottomTime() {
    val sdf0 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val sdf1 = SimpleDateFormat("HH:mm", Locale.getDefault())
    val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    val sdf3 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    val now = Calendar.getInstance()
    now.time = Date()

    // Only references are copied, so bottomTime is written onto the caller's own PostsOut objects.
    val list = ArrayList<PostsOut>()
    list.addAll(this)

    // Starting at 0 means the first parsable post met always gets a label.
    var oldTime = 0L
    // Walk from the last item to the first, labelling at most once per five minutes.
    for (i in 1..list.size) {
        val post = list[list.size-i]
        post.bottomTime = ""
        if (post.updated.isNotBlank()) {
            val itemCalendar = Calendar.getInstance()
            // A non-blank updated string that does not match sdf0 throws ParseException out of the
            // loop.
            itemCalendar.time = sdf0.parse(post.updated)
            // The gap is measured from the last labelled post, not the previous one: times 10:00,
            // 10:03, 10:06 give labels at 10:00 and 10:06 only.
            if (itemCalendar.time.time - oldTime >= 5*60*1000) {
                oldTime = itemCalendar.time.time
                // A different year shows the full date, the same year but another day shows month
                // and day, and the same day shows only the time.
                when {
                    now[Calendar.YEAR] != itemCalendar[Calendar.YEAR] -> post.bottomTime = sdf3.format(itemCalendar.time)
                    now[Calendar.DAY_OF_YEAR] != itemCalendar[Calendar.DAY_OF_YEAR] -> post.bottomTime = sdf2.format(itemCalendar.time)
                    else -> post.bottomTime = sdf1.format(itemCalendar.time)
                }
            }
        }
    }
}
