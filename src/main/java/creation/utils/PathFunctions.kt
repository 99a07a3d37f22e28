/*
 * Each function passes its context to the Context extension of the same name and returns that
 * nullable path unchanged, adding no checks or fallbacks.
 */
package creation.utils

import android.content.Context

/**
 * Plain-call forms of the directory extensions in PathUtils.kt.
 */

fun getAppCacheDirectory(context: Context): String? = context.getAppCacheDirectory()

fun getExternalAppCacheDirectory(context: Context): String? = context.getExternalAppCacheDirectory()

fun getExternalAppRootDirectory(context: Context): String? = context.getExternalAppRootDirectory()

fun getPicturesDirectory(context: Context): String? = context.getPicturesDirectory()
