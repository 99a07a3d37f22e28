/*
 * Lists images from the external MediaStore as ImageInfo entries, one per row that Utils.isFile
 * accepts. The name, folder name and parent path all come from the stored path, and a null cursor
 * yields an empty list.
 */
package creation.utils

import android.content.Context
import android.provider.MediaStore.Images.Media
import java.io.File

fun Context.getImagePath(desc : Boolean) : ArrayList<ImageInfo> {
	val data = ArrayList<ImageInfo>()
	// When desc is false, the sort order is null, which leaves the row order to the provider.
	val query = contentResolver.query(
		Media.EXTERNAL_CONTENT_URI,
		arrayOf(Media.DATA, Media.SIZE, Media.DATE_MODIFIED),
		null,
		null,
		if (desc) "${Media.DATE_ADDED} DESC" else null) ?: return data
	while (query.moveToNext()){
		val size = query.getLong(query.getColumnIndex(Media.SIZE))
		val path = query.getString(query.getColumnIndex(Media.DATA))
		val date = query.getLong(query.getColumnIndex(Media.DATE_MODIFIED))
		val parent = File(path).parent
		if (!Utils.isFile(path)) continue
		val uri = ImageInfo(name = File(path).name, size = size, date = date, folderName = File(parent).name, foldPath = parent, path = path)
		data.add(uri)
	}
	query.close()
	return data
}
