/*
 * Resolves well-known system, app-private and public storage directories to absolute path strings
 * through one private helper. The helper creates a missing directory and returns null when the
 * File is null or mkdirs fails. Each Context extension hands one directory source to that helper.
 */
package creation.utils

import android.content.Context
import android.os.Environment
import java.io.File

// Absolute path of the directory, creating it if missing; null if it can't be created
private fun getPath(file: File?) = if (file == null) null else if (file.exists()) file.absolutePath else if (file.mkdirs()) file.absolutePath else null

fun Context.getRootDirectory() = getPath(Environment.getRootDirectory())

fun Context.getDataDirectory() = getPath(Environment.getDataDirectory())

fun Context.getExternalStorageDirectory() = getPath(Environment.getExternalStorageDirectory())

fun Context.getAppCacheDirectory() = getPath(cacheDir)

/**
 * Uses the directory that contains cacheDir, not the cache directory itself.
 */
fun Context.getAppRootDirectory() = getPath(cacheDir.parentFile)

fun Context.getExternalAppCacheDirectory() = getPath(externalCacheDir)

/**
 * externalCacheDir may be null; the safe call then passes null to getPath, which returns null.
 */
fun Context.getExternalAppRootDirectory() = getPath(externalCacheDir?.parentFile)

fun Context.getDownloadDirectory() = getPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))

fun Context.getMusicDirectory() = getPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC))

fun Context.getMovieDirectory() = getPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES))

fun Context.getPicturesDirectory() = getPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))

fun Context.getDCIMDirectory() = getPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM))
