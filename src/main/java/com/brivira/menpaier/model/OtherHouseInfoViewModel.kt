/*
 * Loads and shows another house's details by houseId, and can remove that house as a friend.
 * loadData sets loadType to 1 while the request runs. It then sets 0 on success, 3 on error code
 * "9994" and 4 on any other error. A successful result is kept in friendsInfo and passed through
 * setInfo. setInfo copies its fields into the live data and picks the visible sections from
 * isFriends and inviting. remove holds lock during its request and broadcasts "Remove_Friends"
 * with houseId on success. houseId, and inviting when needed, must be set before loadData.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.FriendsInfo
import com.brivira.menpaier.data.Member
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.data
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class OtherHouseInfoViewModel : ViewModel() {

    /**
     * Read by both loadData and remove. If it is never assigned, the default 0 is sent as it
     * stands.
     */
    var houseId = 0L

    /**
     * 加载类型
     * 0 - 执行成功
     * 1 - 正在执行
     * 3 - 返回码 9994
     * 4 - 其它
     */
    val loadType = liveData(0)

    val lock = liveData(false)

    val loadSuccess = liveData(false)

    val district = liveData("")
    val community = liveData("")
    val room = liveData("")
    val remark = liveData("")
    val created = liveData("")
    val source = liveData("")
    val memberTag = liveData("")
    val memberList = liveData(arrayListOf<Member>())

    val sourceShow = liveData(true)
    val remarkShow = liveData(false)
    val memberShow = liveData(false)

    var inviting = liveData(false)

    /**
     * Null until the first successful load. setInfo does nothing while it is null.
     */
    var friendsInfo: FriendsInfo? = null

    fun loadData() {
        loadType.update(1)
        enqueue(APIService.create().friendsGetFriendsDetails(houseId), this, object : APICallback<FriendsInfo>() {
            override fun onSuccess(code: String, result: FriendsInfo, msg: String) {
                loadType.update(0)
                friendsInfo = result
                setInfo()
                // Only friends broadcast "Set_Friend_Remark", with an array of houseId then
                // remark.
                if (result.isFriends) {
                    //同步好友备注
                    EventBus.send("Set_Friend_Remark", arrayOf(result.houseId, result.remark))
                }
                // Raised after setInfo, so observers see the fields already filled.
                loadSuccess.update(true)
            }

            override fun onError(code: String, msg: String) {
                // The code is compared as a string, so only the exact text "9994" selects state 3.
                if (code == "9994") {
                    loadType.update(3)
                } else {
                    loadType.update(4)
                }
            }
        })
    }

    fun remove() {
        lock.update(true)
        enqueue(APIService.create().friendsRemove(houseId), this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                lock.update(false)
                toast(msg)
                //通知已删除
                EventBus.send("Remove_Friends", houseId)
            }

            override fun onError(code: String, msg: String) {
                lock.update(false)
                toast(msg)
            }
        })
    }

    fun setInfo() {
        friendsInfo?.let { info ->
            district.update(info.district)
            community.update(info.community)
            room.update(info.room)
            remark.update(info.remark)
            created.update(info.created)
            source.update(if (info.isFriends) "添加方式：${info.source}" else "")
            memberList.update()
            memberTag.update("家成员（${info.memberList.size}）")
            // Visibility cases: a friend not inviting shows remark, source and members. A
            // non-friend while inviting shows only members. A non-friend not inviting shows only
            // the source row, whose text is empty.
            remarkShow.update(info.isFriends && !inviting.data())
            sourceShow.update(!inviting.data())
            memberShow.update(info.isFriends || inviting.data())
            // The list is cleared in place and refilled only when members are shown. memberTag
            // still counts every member, so it can read "家成员（3）" over an empty list.
            memberList.data().run {
                clear()
                if (memberShow.data()) {
                    addAll(info.memberList)
                }
            }
        }
    }
}
