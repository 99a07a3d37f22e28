package creation.utils

import android.content.Context

/**
 * Plain-call forms of the media store and address book extensions (ImageUtils.kt, VideoUtils.kt,
 * ContactsUtils.kt).
 */
fun getImagePath(context: Context, desc: Boolean): ArrayList<ImageInfo> = context.getImagePath(desc)

fun getVideoPath(context: Context, desc: Boolean): ArrayList<VideoInfo> = context.getVideoPath(desc)

fun getContactsList(context: Context, hasPhone: Boolean = true): List<Contacts> = context.getContactsList(hasPhone)

fun getCacheContactsList(context: Context): List<Contacts> = context.getCacheContactsList()
