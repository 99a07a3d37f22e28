package com.brivira.menpaier.data

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A ParseException from an updated value that does not fit sdf0 escapes, and posts handled before
 * it keep their new labels.
 */
@Throws(ParseException::class)
fun List<PostsOut>.makeBottomTime() {
    val sdf0 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val sdf1 = SimpleDateFormat("HH:mm", Locale.getDefault())
    val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    val sdf3 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    val now = Calendar.getInstance()
    now.time = Date()

    val list = ArrayList<PostsOut>()
    list.addAll(this)

    var oldTime = 0L
    // Walk from the last item to the first, labelling at most once per five minutes.
    for (i in 1..list.size) {
        // The index list.size-i runs from last to first. An empty list gives the empty range 1..0.
        val post = list[list.size-i]
        // Cleared first so stale labels never survive. Only posts passing the five-minute gap get
        // one back.
        post.bottomTime = ""
        if (post.updated.isNotBlank()) {
            val itemCalendar = Calendar.getInstance()
            itemCalendar.time = sdf0.parse(post.updated)
            if (itemCalendar.time.time - oldTime >= 5*60*1000) {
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
