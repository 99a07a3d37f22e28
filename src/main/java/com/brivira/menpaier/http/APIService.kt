package com.brivira.menpaier.http

import com.brivira.menpaier.data.AccId
import com.brivira.menpaier.data.AppLastVersion
import com.brivira.menpaier.data.Avatar
import com.brivira.menpaier.data.BaseData
import com.brivira.menpaier.data.BaseListData
import com.brivira.menpaier.data.Black
import com.brivira.menpaier.data.Common
import com.brivira.menpaier.data.Community
import com.brivira.menpaier.data.CreateHouseSearch
import com.brivira.menpaier.data.FriendsHouse
import com.brivira.menpaier.data.FriendsInfo
import com.brivira.menpaier.data.FriendsList
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.HouseOld
import com.brivira.menpaier.data.HouseSearch
import com.brivira.menpaier.data.HouseSettingDetails
import com.brivira.menpaier.data.LoginInfo
import com.brivira.menpaier.data.Member
import com.brivira.menpaier.data.MemberInfo
import com.brivira.menpaier.data.NewFriends
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.data.Posts
import com.brivira.menpaier.data.PostsListDataOut
import com.brivira.menpaier.data.PostsOut
import com.brivira.menpaier.data.PreHouse
import com.brivira.menpaier.data.PreInfo
import com.brivira.menpaier.data.PrivateChatPostsId
import com.brivira.menpaier.data.ReplyRecord
import com.brivira.menpaier.data.SearchCommunity
import com.brivira.menpaier.data.SearchHouse
import com.brivira.menpaier.data.SearchListData
import com.brivira.menpaier.data.Validate

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit 接口定义
 */
interface APIService {

    // -----------------------Common  普通接口---------------------------

    /**
     * 获取验证码
     */
    @POST("common/getCaptcha")
    @FormUrlEncoded
    fun getCaptcha(@Field("phone") phone: String, @Field("scope") scope: String): Call<BaseData<Null>>

    /**
     * 获取常用数据
     */
    @POST("common/getCommon")
    fun getCommon(): Call<BaseData<Common>>


    /**
     *获取App最后一个版本
     */
    @POST("common/getAppLastVersion")
    fun getAppLastVersion(): Call<BaseData<AppLastVersion>>


    /**
     * 查询所有人包括自己
     * @param keyword 关键字
     * @param searchType way:facename:门牌号，all:"'名字',门牌号'，
     * @param containMyself 包含自己
     * @param isPreIn 包含预入住
     * @param communityCode 住宅区通用码
     * @param toHouseId    可选  如果能知道在此房屋圈的搜索结果
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("common/search")
    @FormUrlEncoded
    fun searchDoor(@Field("keyword") keyword: String,
                   @Field("searchType") searchType: String,
                   @Field("containMyself") containMyself: Boolean,
                   @Field("isPreIn") isPreIn: Boolean,
                   @Field("communityCode") communityCode: String,
                   @Field("toHouseId") toHouseId: Long,
                   @Field("pageNumber") pageNumber: Long,
                   @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<HouseSearch>>>

    /**
     * 获取通讯圈子分页
     * @param communityCode String
     * @param keyword String 可空
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("common/getChainCommunityPage")
    @FormUrlEncoded
    fun getChainCommunityPage(@Field("keyword") keyword: String,
                              @Field("communityCode") communityCode: String,
                              @Field("pageNumber") pageNumber: Long,
                              @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<Community>>>

    /**获取通讯圈子详细
     * @param communityCode String
     */
    @POST("common/getCommunityDetails")
    @FormUrlEncoded
    fun getCommunityDetails(@Field("communityCode") communityCode: String): Call<BaseData<Community>>

    // -----------------------Member  会员接口---------------------------

    /**
     * 用户密码登录
     */
    @POST("member/login")
    @FormUrlEncoded
    fun memberLogin(@Field("phone") phone: String, @Field("password") password: String): Call<BaseData<LoginInfo>>


    /**
     * 用户注册
     */
    @POST("member/register")
    @FormUrlEncoded
    fun memberRegister(@Field("phone") phone: String, @Field("password") password: String,
                       @Field("captcha") captcha: String): Call<BaseData<LoginInfo>>

    /**
     * 用户忘记密码
     */
    @POST("member/resetPwd")
    @FormUrlEncoded
    fun memberForget(@Field("phone") phone: String, @Field("password") password: String,
                     @Field("captcha") captcha: String): Call<BaseData<Null>>

    /**
     * 已登录用户重置密码
     */
    @POST("member/updatePwd")
    @FormUrlEncoded
    fun memberReset(@Field("oldPassword") password: String, @Field("password") newPassword: String): Call<BaseData<Null>>


    /**
     * 已登录用户重置新手机
     */
    @POST("member/updatePhone")
    @FormUrlEncoded
    fun memberResetPhone(@Field("phone") phone: String, @Field("password") password: String,
                         @Field("captcha") captcha: String): Call<BaseData<Null>>

    /**
     * 校验密码  修改手机号使用此接口获取validateCode
     * @param password String
     */
    @POST("member/validatePassword")
    @FormUrlEncoded
    fun memberValidatePassword(@Field("password") password: String): Call<BaseData<Validate>>

    // -----------------------House  房屋接口---------------------------


    /**
     * 登出
     */
    @POST("house/exit")
    fun exitHouse(): Call<BaseData<LoginInfo>>

    /**
     * 废除房屋  相当于登出房屋网
     */
    @POST("house/dismiss")
    fun dismissHouse(): Call<BaseData<LoginInfo>>

    /**
     * 获取人名和头像列表
     */
    @POST("house/getRelatedAvatarList")
    fun houseGetRelatedAvatarList(): Call<BaseData<ArrayList<Avatar>>>

    /**
     * 获取我的房屋列表
     */
    @POST("house/getMyHouseList")
    fun houseGetMyHouseList(): Call<BaseData<ArrayList<House>>>

    /**
     * 置顶房屋
     * @param toHouseId Long
     * @param top Boolean
     */
    @POST("house/top")
    @FormUrlEncoded
    fun houseTopMyHouse(@Field("toHouseId") toHouseId: Long,
                        @Field("top") top: Boolean): Call<BaseData<ArrayList<House>>>

    /**
     * 创建房屋网
     * @param district 创建的房屋所在街道
     * @param community 创建的房屋所在小区
     * @param room 选填 房间号
     * @param nickname 选填 昵称
     * @param avatar 可空 头像地址相对地址
     * @param preId 可空 预入住Id
     */
    @POST("house/create")
    @FormUrlEncoded
    fun houseCreateHouse(@Field("district") district: String,
                         @Field("community") community: String,
                         @Field("room") room: String,
                         @Field("nickname") nickname: String,
                         @Field("avatar") avatar: String,
                         @Field("preId") preId: Long): Call<BaseData<House>>

    /**
     *  创建房屋网（街道、小区搜索）
     */
    @POST("house/createHouseSearch")
    @FormUrlEncoded
    fun houseCreateHouseSearch(@Field("district") district: String,
                               @Field("community") community: String): Call<BaseData<CreateHouseSearch>>

    /**
     * 加入房屋网
     */
    @POST("house/joinHouse")
    @FormUrlEncoded
    fun houseJoinHouse(@Field("toHouseId") toHouseId: Long,
                       @Field("nickname") nickname: String,
                       @Field("avatar") avatar: String,
                       @Field("isRelated") isRelated: Boolean): Call<BaseData<House>>


    /**
     * 获取当前房屋网成员信息的列表数据
     */
    @POST("/house/getHouseMemberList")
    fun getHouseMemberList(): Call<BaseData<List<MemberInfo>>>


    /**
     * 获取房屋网成员信息的列表数据
     */
    @POST("/house/getHouseMemberList")
    @FormUrlEncoded
    fun houseGetHouseMemberList(@Field("toHouseId")toHouseId: Long): Call<BaseData<List<MemberInfo>>>

    /**
     * 分页获取房屋网信息
     */
    @POST("house/getHouseMemberPage")
    @FormUrlEncoded
    fun houseGetHouseMemberPage(@Field("toHouseId") toHouseId: Long,
                                @Field("keyword") keyword: String,
                                @Field("pageNumber") pageNumber: Long,
                                @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<Member>>>

    /**
     * 分页获取预入住列表
     */
    @POST("house/getPreHouseMemberPage")
    @FormUrlEncoded
    fun houseGetPreHouseMemberPage(@Field("toHouseId") toHouseId: Long,
                                @Field("pageNumber") pageNumber: Long,
                                @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<Member>>>

    /**
     * 更新信息
     */
    @POST("house/updateHouseMemberInfo")
    @FormUrlEncoded
    fun houseUpdateHouseMemberInfo(@Field("nickname") nickname: String,
                                   @Field("avatar") avatar: String,
                                   @Field("isRelated") isRelated: Boolean): Call<BaseData<HouseOld>>

    /**
     * 获取房屋网设置详情
     */
    @POST("house/getHouseSettingDetails")
    fun houseGetHouseSettingDetails(): Call<BaseData<HouseSettingDetails>>

    /**
     * 根据成员Id获取用户信息
     * @param hisHouseId Long
     * @param hisMemberId Long
     */
    @POST("/house/getMemberInfo")
    @FormUrlEncoded
    fun houseGetMemberInfo(@Field("hisHouseId") hisHouseId: Long,
                           @Field("hisMemberId") hisMemberId: Long): Call<BaseData<MemberInfo>>

    /**
     * 更新房屋网默认顶部显示住址
     *
     */
    @POST("/house/updateHouseRoom")
    @FormUrlEncoded
    fun houseUpdateHouseRoom(@Field("room") room: String
    ): Call<BaseData<Null>>


    /**
     * 退网前，群主给自己设置别名
     * @param remark
     * @return Call<BaseData < Null>>
     */
    @POST("/house/updateHouseRemark")
    @FormUrlEncoded
    fun houseUpdateHouseRemark(@Field("remark") remark: String): Call<BaseData<Null>>

    /**
     * 移除成员
     * @param hisMemberId
     * @return Call<BaseData < Null>>
     */
    @POST("/house/removeMember")
    @FormUrlEncoded
    fun houseRemoveMember(@Field("hisMemberId") hisMemberId: Long): Call<BaseData<Null>>

    /**
     * 根据会员发言账号码获取会员虚拟网络账户信息的列表数据
     * @param accIdList
     * @return Call<BaseData < List < AccId>>>
     */
    @POST("/house/accIdListToAvatarAndNicknameList")
    @FormUrlEncoded
    fun houseAccIdListToAvatarAndNicknameList(@Field("accIdList") accIdList: String): Call<BaseData<List<AccId>>>


    /**
     * 根据会员Id号，获取会员虚拟网络账户信息的列表数据
     * @param memberIdList
     * @return Call<BaseData < List < AccId>>>
     */
    @POST("/house/memberIdListToAccIdList")
    @FormUrlEncoded
    fun houseMemberIdListToAccIdList(@Field("memberIdList") memberIdList: String): Call<BaseData<List<AccId>>>

    /**
     * 更新住址
     *
     * @param houseId
     * @param room
     * @return Call<BaseData < Null>>
     */
    @POST("/house/updateRoom")
    @FormUrlEncoded
    fun updateRoom(@Field("houseId") houseId: Long,
                   @Field("room") room: String): Call<BaseData<Null>>

    /**
     *
     * 设置房屋网备注
     * @param houseId toHouseId ==》houseId
     * @param remark
     * @return Call<BaseData < Null>>
     */
    @POST("/house/updateRemark")
    @FormUrlEncoded
    fun updateRemark(@Field("houseId") houseId: Long,
                     @Field("remark") remark: String): Call<BaseData<Null>>

    /**
     * 修改房屋成员头像
     *
     * @param avatar
     * @return Call<BaseData < Null>>
     */
    @POST("house/updateAvatar")
    @FormUrlEncoded
    fun updateAvatar(@Field("avatar") avatar: String): Call<BaseData<Null>>

    /**
     * 修改房屋成员昵称
     *
     * @param nickname
     * @return Call<BaseData < Null>>
     */
    @POST("house/updateNickname")
    @FormUrlEncoded
    fun updateNickname(@Field("nickname") nickname: String): Call<BaseData<Null>>

    /**
     * 修改房屋新消息提示
     * @param notice Boolean 开启通知
     * @param shock Boolean 开启震动
     * @param ring Boolean  开启铃声
     * @return Call<BaseData < Null>>
     */
    @POST("house/updateNotice")
    @FormUrlEncoded
    fun updateNotice(@Field("notice") notice: Boolean,
                     @Field("isShock") shock: Boolean,
                     @Field("isRing") ring: Boolean): Call<BaseData<Null>>

    /**
     * 批量发送图片消息
     * @param source 来源：01或null:房屋，02：微博，03：互动新闻， 04：互动投票， 05：私密
     * @param mime 6-64
     */
    @POST("/posts/batchSendImage")
    @FormUrlEncoded
    fun postsBatchSendImage(@Field("source") source: String,
                            @Field("mime") mime: String,
                            @Field("content") content: String,
                            @Field("toHouseId") toHouseId: Long,
                            @Field("toMemberId") toMemberId: Long,
                            @Field("communityCode") communityCode: String,
                            @Field("images") images: String): Call<BaseData<ArrayList<Posts>>>

    /**
     * 删除单聊聊天记录
     * @param toHouseId Long
     * @param toMemberId Long
     * @param communityCode String
     * @param postsId Long
     */
    @POST("/posts/deleteChatItem")
    @FormUrlEncoded
    fun postsDeleteChatItem(@Field("toHouseId") toHouseId: Long,
                            @Field("toMemberId") toMemberId: Long,
                            @Field("communityCode") communityCode: String,
                            @Field("postsId") postsId: Long): Call<BaseData<Null>>

    /**
     * PrivateChatId
     */
    @POST("posts/getPrivateChatPostsId")
    @FormUrlEncoded
    fun postsGetPrivateChatPostsId(@Field("postsId") postsId: Long, @Field("noInfo") noInfo: Boolean): Call<BaseData<PrivateChatPostsId>>

    /**
     * 发送文章List
     * @param toHouseId Long 选填 toHouseId 没有toHouseId 会默认为广播消息（住宅圈） 充电圈的话，toHouseId  可空
     * @param content String 必填 内容
     * @param images String 可空
     * @param video String 可空
     * @param source Long 来源：01或null:房屋，02：微博，03：互动新闻， 04：互动投票， 05：私密
     * @param toCommunityCode  可空
     * @param at 可空
     */
    @POST("posts/sendPosts")
    @FormUrlEncoded
    fun postsSendPosts(@Field("toHouseId") toHouseId: Long,
                       @Field("content") content: String,
                       @Field("images") images: String,
                       @Field("video") video: String,
                       @Field("source") source: Long,
                       @Field("toCommunityCode") toCommunityCode: String,
                       @Field("at") at: String): Call<BaseData<PostsOut>>

    /**
     * 分页获取文章
     * @param toHouseId Long
     * @param source Long
     * @param toCommunityCode String
     * @param isPreIn Boolean 是否在预入住期间
     * @param pageNumber
     * @param pageSize
     */
    @POST("posts/getPostsPage")
    @FormUrlEncoded
    fun postsGetPostsPage(@Field("toHouseId") toHouseId: Long,
                          @Field("source") source: Long,
                          @Field("toCommunityCode") toCommunityCode: String,
                          @Field("isPreIn") isPreIn: Boolean,
                          @Field("pageNumber") pageNumber: Long,
                          @Field("pageSize") pageSize: Long): Call<BaseData<PostsListDataOut<PostsOut>>>

    /**
     *
     *  发送文章消息
     * @param toHouseId Long 选填 toHouseId 没有toHouseId 会默认为广播消息（住宅圈） 充电圈的话，toHouseId  可空
     * @param source String 来源：01或null:房屋，02：微博，03：互动新闻， 04：互动投票， 05：私密
     * @param mime String 必填 6-64
     * @param content String 必填 内容
     * @param toMemberId Long 私聊发送，级toHouseId不为空
     * @param communityCode String communityCode不为空则为充电圈发言
     * @param size 文件大小
     * @param width
     * @param height
     * @param duration Long
     */
    @POST("/posts/send")
    @FormUrlEncoded
    fun postsSend(@Field("source") source: String,
                  @Field("mime") mime: String,
                  @Field("content") content: String,
                  @Field("toHouseId") toHouseId: Long,
                  @Field("toMemberId") toMemberId: Long,
                  @Field("communityCode") communityCode: String,
                  @Field("size") size: Long,
                  @Field("width") width: Long,
                  @Field("height") height: Long,
                  @Field("duration") duration: Long): Call<BaseData<Posts>>

    /**
     * 删除消息
     * @param postsId Long
     */
    @POST("/posts/delete")
    @FormUrlEncoded
    fun postsDelete(@Field("postsId") postsId: Long): Call<BaseData<Null>>

    /**
     * 私聊消息
     * @param postsId Long
     * @param content String  回复内容
     * @param images String 图片鉴
     * @param video String
     */
    @POST("posts/privateChat")
    @FormUrlEncoded
    fun postsPrivateChat(@Field("postsId") postsId: Long,
                         @Field("content") content: String,
                         @Field("images") images: String,
                         @Field("video") video: String): Call<BaseData<PostsOut>>

    /**
     * 该接口需要返回用户被删除的评论列表id
     */
    @POST("posts/delete")
    @FormUrlEncoded
    fun postsDeletes(@Field("postsId") postsId: Long): Call<BaseData<HashMap<String, String>>>


    /**
     * 文章回复
     * @param postsId Long
     * @param content String  回复内容
     * @param images String 图片鉴
     */
    @POST("posts/reply")
    @FormUrlEncoded
    fun postsReply(@Field("postsId") postsId: Long,
                   @Field("content") content: String,
                   @Field("images") images: String,
                   @Field("video") video: String): Call<BaseData<PostsOut>>

    /**
     * 举报敏感消息
     * @param postsId Long
     */
    @POST("report/add")
    @FormUrlEncoded
    fun reportAdd(@Field("postsId") postsId: Long): Call<BaseData<Null>>

    /**删除回复
     * @param ids String
     */
    @POST("posts/deleteMyReply")
    @FormUrlEncoded
    fun postsDeleteMyReply(@Field("ids") ids: String): Call<BaseData<Null>>

    /**获取我的回复
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("posts/getMyReplyPage")
    @FormUrlEncoded
    fun postsGetMyReplyPage(@Field("pageNumber") pageNumber: Long,
                            @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<ReplyRecord>>>

    /**
     * 获取文章详情
     * @param postsId Long
     * @param isPreIn Boolean 可空
     */
    @POST("posts/getPostsDetails")
    @FormUrlEncoded
    fun postsGetPostsDetails(@Field("postsId") postsId: Long, @Field("isPreIn") isPreIn: Boolean): Call<BaseData<PostsOut>>

    /**
     * 分页获取文章回复
     * @param postsId Long
     * @param isPreIn Boolean 可空
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("posts/getPostsReplyPage")
    @FormUrlEncoded
    fun postsGetPostsReplyPage(@Field("postsId") postsId: Long,
                               @Field("isPreIn") isPreIn: Boolean,
                               @Field("pageNumber") pageNumber: Long,
                               @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<PostsOut>>>

    /**
     * 获取摘要
     * @param source String 来源：01或null:房屋，02：微博，03：互动新闻， 04：互动投票， 05：私密
     * @param toHouseId Long
     * @param toMemberId Long
     * @param communityCode String
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("/posts/getPage")
    @FormUrlEncoded
    fun postsGetPage(@Field("source") source: String,
                     @Field("toHouseId") toHouseId: Long,
                     @Field("toMemberId") toMemberId: Long,
                     @Field("communityCode") communityCode: String,
                     @Field("pageNumber") pageNumber: Long,
                     @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<Posts>>>


    /**
     * 同步推送数据
     * @param postsId Long
     */
    @POST("postsPush/add")
    @FormUrlEncoded
    fun postsPushAdd(@Field("postsId") postsId: Long): Call<BaseData<Null>>

    /**
     * 同步推送删除
     * @param postsId Long
     */
    @POST("postsPush/remove")
    @FormUrlEncoded
    fun postsPushRemove(@Field("postsId") postsId: Long): Call<BaseData<Null>>

    // -----------------------Pre  预入住信息接口---------------------------

    /**
     * 设置预入住人信息  群主才可设置
     * @param phone 预入住人的手机号码
     * @param remark 预入住人的真实姓名
     */
    @POST("/pre/save")
    @FormUrlEncoded
    fun preAdd(@Field("phone") phone: String, @Field("type") type: Long, @Field("remark") remark: String): Call<BaseData<Null>>

    /**
     * 取消预入住人信息   群主才可设置
     * @param phone 预入住人的手机号码
     */
    @POST("/pre/cancel")
    @FormUrlEncoded
    fun preCancel(@Field("type") type: Long, @Field("phone") phone: String): Call<BaseData<Null>>

    /**
     * 获取预入住列表
     * @param type  1房屋，2小区
     */
    @POST("pre/getPrePhoneList")
    @FormUrlEncoded
    fun preGetPrePhoneList(@Field("type") type: Int): Call<BaseData<ArrayList<String>>>

    /**
     * 获取已经加入的预入住的房屋
     */
    @POST("pre/getPage")
    @FormUrlEncoded
    fun houseGetPreMyHouseList(@Field("pageNumber") pageNumber: Long,
                               @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<PreHouse>>>

    // -----------------------Black>  黑名单接口---------------------------

    /**
     * 添加黑名单
     */
    @POST("black/add")
    @FormUrlEncoded
    fun blackAdd(@Field("toHouseId") toHouseId: Long): Call<BaseData<Null>>

    /**
     * 移除黑名单
     */
    @POST("black/remove")
    @FormUrlEncoded
    fun blackRemove(@Field("id") id: Long): Call<BaseData<Null>>

    // 房屋网
    /**
     * 获取 搜索科目  街道，小区列表
     * @param pageNumber Long
     * @param pageSize Long
     * @param communityCode String  在某个小区的友邻搜索
     */
    @POST("house/searchForHouse")
    @FormUrlEncoded
    fun searchForHouse(@Field("pageNumber") pageNumber: Long,
                       @Field("pageSize") pageSize: Long,
                       @Field("communityCode") communityCode: String)
            : Call<BaseData<BaseListData<SearchHouse>>>

    /**
     * 获取 搜索科目  街道，小区列表
     * @param key String 科目
     * @param pageNumber Long
     * @param pageSize Long
     * @param communityCode String  在某个小区的友邻搜索
     */
    @POST("house/searchForHouse")
    @FormUrlEncoded
    fun searchForHouse(@Field("keyword") key: String,
                       @Field("pageNumber") pageNumber: Long,
                       @Field("pageSize") pageSize: Long,
                       @Field("communityCode") communityCode: String)
            : Call<BaseData<BaseListData<SearchHouse>>>


    /**
     * 获取 搜索科目  小区
     * @param keyword String 科目
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("house/searchForCommunity")
    @FormUrlEncoded
    fun searchForCommunity(@Field("keyword") keyword: String,
                           @Field("pageNumber") pageNumber: Long,
                           @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<Community>>>


    /**
     * 搜索同组小区
     * @param keyword String 科目
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("house/searchForSameGroup")
    @FormUrlEncoded
    fun searchForSameGroup(@Field("keyword") keyword: String,
                           @Field("pageNumber") pageNumber: Long,
                           @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<Community>>>


    /**
     * 提示 返回模糊搜索列表
     * @param keyword String 科目
     */
    @POST("/house/assistantCommunity")
    @FormUrlEncoded
    fun assistantCommunity(@Field("keyword") keyword: String): Call<BaseData<List<SearchCommunity>>>


    // -----------------------Friends>  好友管理接口---------------------------

    /**
     * 添加好友（未请求生成好友列表）
     */
    @POST("friends/addFriends")
    @FormUrlEncoded
    fun friendsAddFriends(@Field("toHouseId") toHouseId: Long,
                          @Field("source") source: Long,
                          @Field("note") note: String,
                          @Field("phone") phone: String): Call<BaseData<Null>>


    /**
     * friend好友管理模块软删除
     * @param toHouseId Long
     */
    @POST("/friends/delete")
    @FormUrlEncoded
    fun friendsDelete(@Field("toHouseId") toHouseId: Long): Call<BaseData<Null>>

    /**
     * 邀请好友的房屋网列表详情
     * @param houseId
     * @return Call<BaseData < FriendsHouse>>
     */
    @POST("/friends/getFriendsDetails")
    @FormUrlEncoded
    fun friendsDetails(@Field("toHouseId") houseId: Long): Call<BaseData<FriendsHouse>>

    /**
     * 发出好友请求，等待用户同意
     * @param toHouseId
     * @return Call<BaseData < Null>>
     */
    @POST("/friends/addFriendsRequest")
    @FormUrlEncoded
    fun friendsAddFriendsRequest(@Field("toHouseId") toHouseId: Long): Call<BaseData<Null>>

    /**
     * 同意拒绝好友请求 提交参数：toHouseId：0 协议:1=拒绝,2=拉黑,3=同意=默认
     * @param toHouseId
     * @param agreeType 协议:1=拒绝,2=拉黑,3=同意=默认
     * @return Call<BaseData<Null>>
     */
    @POST("/friends/agreeFriendsRequest")
    @FormUrlEncoded
    fun friendsAgreeFriendsRequest(@Field("toHouseId") toHouseId: Long,
                                   @Field("agreeType") agreeType: Long): Call<BaseData<Null>>

    /**
     * 同意添加好友（后续生成好友列表）
     * @param toHouseId Long
     */
    @POST("friends/agree")
    @FormUrlEncoded
    fun friendsAgree(@Field("toHouseId") toHouseId: Long): Call<BaseData<Null>>


    /**
     * 删除好友（未申请）
     * @param toHouseId Long
     */
    @POST("friends/remove")
    @FormUrlEncoded
    fun friendsRemove(@Field("toHouseId") toHouseId: Long): Call<BaseData<Null>>

    /**
     * 删除好友请求
     * @param toHouseId Long
     */
    @POST("friends/removeRequest")
    @FormUrlEncoded
    fun friendsRemoveRequest(@Field("toHouseId") toHouseId: Long): Call<BaseData<Null>>

    /**
     * 置顶 好友设置
     * @param toHouseId Long
     */
    @POST("friends/top")
    @FormUrlEncoded
    fun friendsTop(@Field("toHouseId") toHouseId: Long, @Field("top") top: Boolean): Call<BaseData<Null>>

    /**
     * 置顶小区 模块
     * @param communityCode String
     */
    @POST("community/top")
    @FormUrlEncoded
    fun communityTop(@Field("communityCode") communityCode: String, @Field("top") top: Boolean): Call<BaseData<Null>>

    /**
     * 给好友设置备注（未申请）
     * @param toHouseId Long
     * @param remark String
     */
    @POST("friends/setRemark")
    @FormUrlEncoded
    fun friendsSetRemark(@Field("toHouseId") toHouseId: Long, @Field("remark") remark: String): Call<BaseData<Null>>

    /**
     * 获取好友列表（分页）
     * @param pageNumber Long
     * @param pageSize Long
     */
    @POST("friends/getFriendsPage")
    @FormUrlEncoded
    fun getFriendsPage(@Field("pageNumber") pageNumber: Long,
                       @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<FriendsList>>>

    /**好友详情信息
     * @param toHouseId Long
     */
    @POST("friends/getFriendsDetails")
    @FormUrlEncoded
    fun friendsGetFriendsDetails(@Field("toHouseId") toHouseId: Long): Call<BaseData<FriendsInfo>>

    /**申请好友列表
     * @param pageNumber Long
     * @param pageSize 参数：pageSize ：查询时分页大小
     */
    @POST("friends/getNewFriendsPage")
    @FormUrlEncoded
    fun friendsGetNewFriendsPage(@Field("pageNumber") pageNumber: Long,
                                 @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<NewFriends>>>

    /**黑名单分页
     * @param pageNumber Long
     * @param pageSize 参数：pageSize ：查询时分页大小
     */
    @POST("black/getBlackPage")
    @FormUrlEncoded
    fun blackGetBlackPage(@Field("pageNumber") pageNumber: Long, @Field("pageSize") pageSize: Long): Call<BaseData<BaseListData<Black>>>


    // -----------------------PreInfo>  预入住接口---------------------------


    /**
     * 添加预入住
     * @param phone String
     * @param type 1房屋，2小区,3 小团
     * @param houseId 小团 id
     */
    @POST("/preInfo/pre")
    @FormUrlEncoded
    fun addPre(@Field("phone") phone: String, @Field("preType") type: Int, @Field("houseId") houseId: Long): Call<BaseData<PreInfo>>

    /**
     * 删除预入住
     * @param preInfoId 预入info
     */
    @POST("/preInfo/cancel")
    @FormUrlEncoded
    fun cancelPre(@Field("preInfoId") preInfoId: Long): Call<BaseData<Null>>

    /**已经获取的预入住列表
     */
    @POST("preInfo/getMyPreInfoList")
    fun preGetPreInfoList(): Call<BaseData<ArrayList<PreInfo>>>

    /**预入住请求列表
     */
    @POST("preInfo/getPreMeInfoList")
    fun houseGetPreMyHouseList(): Call<BaseData<List<PreHouse>>>

    /**
     * 删除邀请信息
     * @param preId Long
     */
    @POST("preInfo/delete")
    @FormUrlEncoded
    fun deletePreInfo(@Field("preInfoId") preId: Long): Call<BaseData<Null>>


    // -----------------------其他>  预入住接口---------------------------

    /**
     * 同意或拒绝好友请求
     * @param agreeType Int
     * @param houseId Long
     * @param toHouseId Long
     * @param preId Long
     */
    @POST("friends/agreeFriendsRequest")
    @FormUrlEncoded
    fun agreeFriendsRequest(@Field("agreeType") agreeType: Int,
                            @Field("houseId") houseId: Long,
                            @Field("toHouseId") toHouseId: Long,
                            @Field("preId") preId: Long): Call<BaseData<Null>>

    /**
     * 搜索  可以搜索街道 小区  房屋等多个列表的返回值
     * @param key String 关键字
     */
    @POST("house/search")
    @FormUrlEncoded
    fun searchAll(@Field("keyword") key: String): Call<BaseData<SearchListData>>


    /**
     * Holds one shared APIService for the whole process. Callers go through create() instead of
     * building their own proxy, so every request below uses the same underlying Retrofit
     * configuration.
     */
    companion object {
        // Stays null until the first create() call and is never cleared afterwards. Being private,
        // only create() reads or writes it, so nothing outside can swap the cached instance.
        private var apiService: APIService? = null

        // Creates the service lazily on first use and returns the cached one on every later call.
        // The base URL, client and converters are whatever getRetrofit() supplied at that first
        // call. Later changes to that setup do not reach this cached service, because it is never
        // rebuilt.
        fun create(): APIService {
            // Copied into a local val because Kotlin cannot smart-cast a mutable var property to
            // non-null. After the null check, the local is known to be an APIService and the
            // property would still be typed APIService?.
            val apiService1 = apiService
            // Null only on the very first call. After that the stored instance is returned and no
            // new proxy is built.
            return if (apiService1 == null) {
                // Retrofit's create() builds a proxy from the annotations declared above. The
                // request paths resolve against the base URL of this Retrofit instance. A path
                // without a leading slash, such as "common/getCaptcha", is appended to the base
                // URL's path. A path with a leading slash, such as "/house/getHouseMemberList",
                // replaces the base URL's path and keeps only its scheme and host. The two forms
                // therefore reach the same endpoint only while the base URL has no path segment.
                // By default Retrofit checks each method the first time it is invoked, not here.
                // So a @FormUrlEncoded method with no @Field, or an @Field on a method without
                // @FormUrlEncoded, fails when it is first called. Non-string field values such as
                // Long and Boolean are sent as their toString() text, for example 12 as "12" and
                // true as "true".
                val apiService2 = Retrofit.getRetrofit().create(APIService::class.java)
                // Stored before returning so the next create() call takes the cached branch. This
                // is the only place the field is assigned.
                apiService = apiService2
                // Returns the same object that was just cached, so the first caller and every
                // later caller hold the same instance.
                apiService2
            } else {
                // Returns the instance built on the first call. Two create() calls on this path
                // give back the identical object.
                apiService1
            }
        }
    }
}
