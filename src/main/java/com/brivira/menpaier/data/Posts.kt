/*
 * Holds one post or reply in a thread and turns its seconds-based creation timestamp into a short
 * display label. The single-post extension returns a label, while the list extension writes labels
 * into bottomTime on the posts themselves, so callers read bottomTime afterwards. The list version
 * takes an already-labelled post as its anchor and adds labels under a five-minute gap rule. Both
 * pick the label pattern by comparing year and day of year with the current time in the default
 * time zone.
 */
package com.brivira.menpaier.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * bottomTime is the only nullable field and the one the list extension fills in, and
 * cratedTimestamp is read as seconds since the epoch.
 */
data class Posts(
    var postsId: Long,
    var house: HouseInfo,
    var houseId: Long,
    // 发布人id
    var memberId: Long,
    // 发布人的昵称
    var nickname: String,
    // 发布人的头像
    var avatar: String,
    // 回复目标楼
    var toHouseId: Long,
    // 回复指向的人
    var toMemberId: Long,
    // 回复指向人的头像
    var toAvatar: String,
    var toHouse: HouseInfo,
    var source: String,
    var postsType: Long,
    var status: Long,
    var mime: String,
    var content: String,
    // 图片、视频、音频大小
    var size: Long,
    var width: Long,
    var height: Long,
    var duration: Long,
    var created: String,
    var communityCode: String,
    var cratedTimestamp: Long,
    var hasChain: Boolean,
    var bottomTime: String?
)

/**
 * Picks the shortest pattern that is still unambiguous against now: today gives HH:mm, another day
 * this year gives MM-dd HH:mm, and another year gives the full date.
 */
fun Posts.makeBottomTime(): String {
    try {
        val sdf1 = SimpleDateFormat("HH:mm", Locale.getDefault())
        val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        val sdf3 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        val now = Calendar.getInstance()
        now.time = Date()
        val itemCalendar = Calendar.getInstance()
        val date = Date()
        // cratedTimestamp is in seconds but Date wants milliseconds, so for example 1000 becomes
        // 1,000,000 ms.
        date.time = cratedTimestamp * 1000
        itemCalendar.time = date

        when {
            now[Calendar.YEAR] != itemCalendar[Calendar.YEAR] -> return sdf3.format(itemCalendar.time)
            // This is only reached when the years match, so comparing DAY_OF_YEAR alone tells
            // another day of the same year.
            now[Calendar.DAY_OF_YEAR] != itemCalendar[Calendar.DAY_OF_YEAR] -> return sdf2.format(itemCalendar.time)
            else -> return sdf1.format(itemCalendar.time)
        }
    } catch (e: Exception) {
        // Any formatting or calendar failure yields an empty label instead of an exception.
        return ""
    }
}

/**
 * Returns nothing and works by side effect. Labels already present are never cleared, only added.
 */
fun List<Posts>.makeBottomTime() {
    val sdf1 = SimpleDateFormat("HH:mm", Locale.getDefault())
    val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    val sdf3 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    val now = Calendar.getInstance()
    now.time = Date()

    // The copy holds the same Posts objects, so setting bottomTime below changes the caller's
    // posts.
    val list = ArrayList<Posts>()
    list.addAll(this)

    // Start from the first post that already shows a time and spread labels outwards
    // in both directions, at most one label per five minutes.
    var maxIndex = -1
    for (i in list.indices) {
        if (!list[i].bottomTime.isNullOrBlank()) {
            maxIndex = i
            break
        }
    }
    if (maxIndex != -1) {
        // The anchor is never relabelled because its own gap is zero. For example, with the anchor
        // at 10:00 and earlier posts at 09:57 and 09:54, 09:57 stays blank and 09:54 is labelled
        // and becomes the new reference.
        var oldTime = list[maxIndex].cratedTimestamp * 1000
        for (i in maxIndex downTo 0) {
            val post = list[i]
            // Posts with a blank created string are skipped and never move the reference time.
            if (post.created.isNotBlank()) {
                val itemCalendar = Calendar.getInstance()
                val date = Date()
                date.time = post.cratedTimestamp * 1000

                itemCalendar.time = date
                if (oldTime - itemCalendar.time.time >= 5 * 60 * 1000) {
                    oldTime = itemCalendar.time.time
                    when {
                        now[Calendar.YEAR] != itemCalendar[Calendar.YEAR] -> post.bottomTime = sdf3.format(itemCalendar.time)
                        now[Calendar.DAY_OF_YEAR] != itemCalendar[Calendar.DAY_OF_YEAR] -> post.bottomTime = sdf2.format(itemCalendar.time)
                        else -> post.bottomTime = sdf1.format(itemCalendar.time)
                    }
                }
            }
        }

        maxIndex = -1
        // Search again from the end, because later posts may already carry a label and the forward
        // pass must start at the last of them.
        for (i in (list.size-1) downTo 0) {
            if (!list[i].bottomTime.isNullOrBlank()) {
                maxIndex = i
                break
            }
        }
        // maxIndex cannot be -1 here, since the first search already found at least one labelled
        // post.
        oldTime = list[maxIndex].cratedTimestamp * 1000
        for (i in maxIndex until list.size) {
            val post = list[i]
            if (post.created.isNotBlank()) {
                val itemCalendar = Calendar.getInstance()
                val date = Date()
                date.time = post.cratedTimestamp * 1000
                itemCalendar.time = date
                // This mirrors the backward pass: a post is labelled only when it is at least five
                // minutes after the last labelled one.
                if (itemCalendar.time.time - oldTime >= 5 * 60 * 1000) {
                    oldTime = itemCalendar.time.time
                    when {
                        now[Calendar.YEAR] != itemCalendar[Calendar.YEAR] -> post.bottomTime = sdf3.format(itemCalendar.time)
                        now[Calendar.DAY_OF_YEAR] != itemCalendar[Calendar.DAY_OF_YEAR] -> post.bottomTime = sdf2.format(itemCalendar.time)
                        else -> post.bottomTime = sdf1.format(itemCalendar.time)
                    }
                }
            }
        }
    } else {
        // With no anchor the reference starts at the epoch. The first post with a non-blank
        // created is therefore labelled if its timestamp is at least five minutes past the epoch,
        // and later labels keep the five-minute gap.
        var oldTime = 0L
        for (post in list) {
            if (post.created.isNotBlank()) {
                val itemCalendar = Calendar.getInstance()
                val date = Date()
                date.time = post.cratedTimestamp * 1000
                itemCalendar.time = date
                if (itemCalendar.time.time - oldTime >= 5 * 60 * 1000) {
                    oldTime = itemCalendar.time.time
                    when {
                        now[Calendar.YEAR] != itemCalendar[Calendar.YEAR] -> post.bottomTime = sdf3.format(itemCalendar.time)
                        now[Calendar.DAY_OF_YEAR] != itemCalendar[Calendar.DAY_OF_YEAR] -> post.bottomTime = sdf2.format(itemCalendar.time)
                        else -> post.bottomTime = sdf1.format(itemCalendar.time)
                    }
                }
            }
        }
    }

}
