/*
 * Holds one folder's name, path and image list, with a mutable checked flag.
 */
package picture.data

data class DirectoryInfo(
    val directoryName: String,
    val directoryPath: String,
    val imageInfoList: ArrayList<ImageInfo>,
    var isChecked: Boolean
    )
