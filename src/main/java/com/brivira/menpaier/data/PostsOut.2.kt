package com.brivira.menpaier.data

import creation.utils.gson
import creation.utils.toJson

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
        // Round-tripping through JSON builds a separate object graph, so the edits below leave
        // this post untouched; copy() would share the nested lists and objects.
        val homePosts=gson.fromJson<PostsOut>(this.toJson(), PostsOut::class.java)
        // Negating gives the copy a different id from its source, e.g. 42 becomes -42; an id of 0
        // stays 0.
        homePosts.postsId=-homePosts.postsId
        homePosts.type=0
        homePosts.bottomTime=""
        homePosts.goHomePosts=true
        return homePosts
    }

}
