package creation.utils

/**
 * One image of the media store: file name, size in bytes, modification date, the folder it lies in
 * (name and path) and its own path.
 */
data class ImageInfo(
        var name: String,
        var size: Long,
        var date: Long,
        var folderName: String,
        var foldPath: String,
        var path: String) {

    val directoryName: String get() = folderName

    val directoryPath: String get() = foldPath
}
