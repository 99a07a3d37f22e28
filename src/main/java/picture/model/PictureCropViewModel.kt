/*
 * Saves a cropped bitmap to outPath on a worker thread. lock is held during the write, and on
 * return to the main thread lock is released and saveFileSuccess is set.
 */
package picture.model

import android.graphics.Bitmap

import creation.app.ViewModel
import creation.utils.Task
import creation.utils.data
import creation.utils.liveData
import creation.utils.update
import creation.utils.writeFile

/**
 * 裁剪图片ViewModel
 */
class PictureCropViewModel : ViewModel() {

    val lock = liveData(false)
    val outPath = liveData("")
    val saveFileSuccess = liveData(false)//保存文件成功

    /**
     * 保存裁剪后的图片
     */
    fun submit(bitmap: Bitmap) {
        lock.update(true)
        Task<Any>().start(object : Task.OnListener<Any> {
            override fun onThread(): Any? {
                // outPath must be set before submit, since the file is written to its value at
                // this moment.
                writeFile(bitmap, data(outPath))
                return null
            }

            override fun onMain(result: Any?) {
                lock.update(false)
                saveFileSuccess.update(true)
            }
        })
    }
}
