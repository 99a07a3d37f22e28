/*
 * Lists videos from the external MediaStore as VideoInfo entries with size, duration, MIME type,
 * modified date and names taken from the stored path. Rows that Utils.isFile rejects are skipped,
 * and a null cursor gives an empty list.
 */
package creation.utils

import android.content.Context
import android.provider.MediaStore
import android.provider.MediaStore.Video.Media
import java.io.File

fun Context.getVideoPath(desc : Boolean) : ArrayList<VideoInfo>{
	val data = ArrayList<VideoInfo>()
	val query = contentResolver.query(
		Media.EXTERNAL_CONTENT_URI,
		arrayOf(Media.DATA, Media.SIZE, Media.DURATION, Media.MIME_TYPE, Media.DATE_MODIFIED),
		null,
		null,
		if (desc) "${MediaStore.MediaColumns.DATE_ADDED} DESC" else null)
	if (query != null) {
		while (query.moveToNext()){
			val size = query.getLong(query.getColumnIndex(Media.SIZE))
			val duration = query.getLong(query.getColumnIndex(Media.DURATION))
			val mimeType = query.getString(query.getColumnIndex(Media.MIME_TYPE))
			val date = query.getLong(query.getColumnIndex(Media.DATE_MODIFIED))
			val path = query.getString(query.getColumnIndex(Media.DATA))
			val parent = File(path).parent
			if (!Utils.isFile(path)) continue
			// VideoInfo is built by position, so this argument order must match its constructor;
			// here path comes before parent.
			val uri = VideoInfo(File(path).name, size, duration, mimeType, date, File(parent).name, path, parent)
			data.add(uri)
		}
		query.close()
	}
	return data
}
