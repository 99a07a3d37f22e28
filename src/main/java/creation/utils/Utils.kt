package creation.utils

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * File helpers on plain paths. A path that can't be read or written gives false, 0 or null
 * instead of throwing.
 */
object Utils {

    /**
     * Makes the directory and its missing parents.
     */
    fun mkdir(path: String) {
        val file = File(path)
        if (!file.exists()) file.mkdirs()
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    fun deleteFiles(path: String) {
        val file = File(path)
        if (file.exists()) file.deleteRecursively()
    }

    fun isExist(path: String): Boolean = File(path).exists()

    fun isFile(path: String): Boolean = File(path).isFile

    /**
     * The size in bytes of a file, or of all the files under a directory.
     */
    fun getFilesSize(path: String): Long {
        val file = File(path)
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /**
     * Writes the bytes to the file, replacing it, and makes its directory when missing.
     */
    fun writeFile(path: String, bytes: ByteArray): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use {
                it.write(bytes)
                it.flush()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun readFile(path: String): ByteArray? {
        return try {
            File(path).readBytes()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Moves the file to the new path, replacing what is there.
     */
    fun renameFiles(from: String, to: String) {
        val source = File(from)
        if (!source.exists()) return
        val target = File(to)
        target.parentFile?.mkdirs()
        if (target.exists()) target.deleteRecursively()
        if (!source.renameTo(target)) {
            source.copyRecursively(target, true)
            source.deleteRecursively()
        }
    }

    /**
     * Once the files under the directory pass maxSize bytes, deletes the oldest of them until no
     * more than trimTo bytes are left.
     */
    fun cleanCacheDirectory(dir: String, maxSize: Long, trimTo: Long) {
        val files = File(dir).walkTopDown().filter { it.isFile }.toMutableList()
        var size = files.sumOf { it.length() }
        if (size <= maxSize) return
        files.sortBy { it.lastModified() }
        for (file in files) {
            if (size <= trimTo) break
            val length = file.length()
            if (file.delete()) size -= length
        }
    }

    /**
     * A new random id, e.g. "0f8fad5b-d9cb-469f-a165-70867728950e".
     */
    fun newGuid(): String = UUID.randomUUID().toString()
}
