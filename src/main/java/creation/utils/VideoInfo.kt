package creation.utils

/**
 * One video of the media store: file name, size in bytes, duration in ms, MIME type, modification
 * date, the folder name, its path and the folder path (parent).
 */
data class VideoInfo(
        var name: String,
        var size: Long,
        var duration: Long,
        var mimeType: String,
        var date: Long,
        var folderName: String,
        var path: String,
        var parent: String) {

    val type: String get() = mimeType

    val directoryName: String get() = folderName

    val directoryPath: String get() = parent
}
