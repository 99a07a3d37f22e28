/*
 * Holds one image or video entry with its folder, preview path, duration, date and checked flag.
 */
package picture.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImageInfo(
        var name: String,
        var directoryName: String,
        var path: String,
        var directoryPath: String,
        var videoPreviewPath: String,
        var duration: Long,
        var date: Long,
        var isVideo: Boolean,
        var isChecked: Boolean) : Parcelable
