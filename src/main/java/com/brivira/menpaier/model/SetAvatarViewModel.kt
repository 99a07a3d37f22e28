/*
 * Lets the user pick an avatar and a name, then either finishes at once, joins a house or updates
 * their profile, depending on `type`. A locally picked image is compressed, uploaded to OSS under
 * a new temp key, and that key is sent to the server. A preset OSS avatar skips compression and
 * upload. `newAvatar` and `ossAvatar` each clear the other's state, so one source is active at a
 * time. `lock` is set at the start of a save or export and cleared on each completion path, while
 * `setAvatarSuccess` turns true only when the chosen flow finishes.
 */
package com.brivira.menpaier.model

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.media.MediaScannerConnection
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.House
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import com.brivira.menpaier.utils.Compress
import com.brivira.menpaier.utils.OSS
import creation.app.App
import creation.app.ViewModel
import creation.event.EventBus
import creation.http.enqueue
import creation.utils.Task
import creation.utils.Utils
import creation.utils.data
import creation.utils.getExternalAppCacheDirectory
import creation.utils.getPicturesDirectory
import creation.utils.liveData
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.update
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import kotlin.random.Random
import kotlin.random.nextInt

class SetAvatarViewModel : ViewModel() {

    companion object {
        const val Type_Created = 0  //建立房屋
        const val Type_Join = 1  //加入房屋
        const val Type_Set = 2   //设置头像
    }

    val lock: MutableLiveData<Boolean> = liveData(false)
    val setAvatarSuccess: MutableLiveData<Boolean> = liveData(false)
    val avatarPlaceholderShow: MutableLiveData<Boolean> = liveData(true)
    /**
     * Read once at construction; it does not follow later changes to AppInfo.userHouseInfo.
     */
    val hasUserHouseInfo: MutableLiveData<Boolean> = liveData(AppInfo.userHouseInfo.value != null)

    val saveEnabled: MutableLiveData<Boolean> = liveData(false)
    val avatar: MutableLiveData<String> = liveData("")

    var houseId: Long = 0
    var invitingId: Long = 0
    /**
     * Holds one of the Type_* constants and picks the branch taken by save(type); it must be set
     * before save() is called.
     */
    var type: Int = 0
    var district: String = ""
    var community: String = ""
    var room: String = ""
    var name: String = ""

    /**
     * Timestamp taken when a local image is chosen and used to name the exported copy in
     * avatarToPhone; it is 0 while an OSS avatar is active.
     */
    var newAvatarId: Long = 0
    var newAvatarPath: String = ""
    /**
     * Fixed cache file that randomAvatar writes into and that avatarToPhone reads for a local
     * pick, so each new write replaces the earlier image.
     */
    val cropPath: String = getExternalAppCacheDirectory(App.context) + File.separator + "crop_avatar.jpg"
    /**
     * True when the avatar came from ossAvatar() rather than a local file; passed as the last
     * argument of houseJoinHouse.
     */
    private var ossAvatar: Boolean = false
    /**
     * Object key sent to the server; when it is empty in Type_Set, save updates only the nickname.
     */
    var ossPath: String = ""

    fun setInfo(name: String) {
        this.name = name
        // A blank name such as "  " keeps saving disabled.
        update(saveEnabled, name.isNotBlank())
    }

    fun newAvatar(path: String) {
        ossAvatar = false
        update(avatarPlaceholderShow, false)
        newAvatarId = System.currentTimeMillis()
        newAvatarPath = path
        // Clearing the key makes the next save upload the local file under a fresh key.
        ossPath = ""
    }

    fun ossAvatar(avatar: String, avatarPath: String) {
        ossAvatar = true
        update(avatarPlaceholderShow, false)
        newAvatarId = 0
        newAvatarPath = ""
        update(this.avatar, avatar)
        ossPath = avatarPath
    }

    fun avatarToPhone() {
        val directory = getPicturesDirectory(App.context)
        var path = ""
        var fileTarget: File? = null

        // A local pick takes priority and is exported from cropPath; its file name is hashed from
        // the pick timestamp, while an OSS avatar's name is hashed from its URL, so exporting the
        // same image twice targets the same file.
        if (newAvatarPath.isNotBlank()) {
            path = cropPath
            fileTarget = File(directory, "IMG_" + toMD5(newAvatarId.toString()) + ".jpg")
        } else if (data(avatar).isNotBlank()) {
            path = data(avatar)
            fileTarget = File(directory, "IMG_" + toMD5(data(avatar)) + ".jpg")
        }
        // Nothing is selected, so return before locking.
        if (path.isBlank()) {
            return
        }
        update(lock, true)
        Task<Boolean>().start(object : Task.OnListener<Boolean> {
            override fun onThread(): Boolean? {
                Utils.mkdir(directory!!)

                // An existing target counts as success and is not rewritten.
                if (fileTarget!!.exists()) {
                    return true
                }
                try {
                    // The path is read as a local file if one exists there, otherwise opened as a
                    // URL; the whole image is buffered in memory before writing.
                    FileOutputStream(fileTarget).use { outputStream ->
                        (if (Utils.isExist(path)) FileInputStream(path) else URL(path).openStream()).use { inputStream ->
                            outputStream.write(inputStream.readBytes())
                            outputStream.flush()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Deletes the partial file so a later attempt is not skipped by the exists
                    // check.
                    fileTarget!!.delete()
                    return false
                }
                return true
            }

            override fun onMain(result: Boolean?) {
                update(lock, false)
                if (result!!) {
                    // Hands the new file to the media scanner so it can be indexed.
                    MediaScannerConnection.scanFile(App.context, arrayOf(fileTarget!!.absolutePath), null) { _, _ -> }
                    toast("图片已保至 " + directory + " 文件夹")
                } else {
                    toast("图片保存失败")
                }
            }

        })


    }

    fun randomAvatar(context: Context, success: () -> Unit) {
        // The range is inclusive, picking one of avatar/1.png to avatar/6.png from assets.
        val index = Random.nextInt(1..6)
        val path = "avatar/$index.png"
        Task<Boolean>().start(object : Task.OnListener<Boolean> {
            override fun onThread(): Boolean? {
                // Copies the asset into cropPath; this does not record the avatar, and success
                // runs only when writeFile returns true.
                return context.assets.open(path).use { Utils.writeFile(cropPath, it.readBytes()) }
            }

            override fun onMain(result: Boolean?) {
                if (result!!) {
                    success()
                }
            }

        })
    }

    fun save() {
        update(lock, true)
        // A local pick is compressed in place off the main thread before upload; a compression
        // failure unlocks and stops.
        if (newAvatarPath.isNotBlank()) {
            Task<Boolean>().start(object : Task.OnListener<Boolean> {
                override fun onThread(): Boolean? {
                    try {
                        Compress.image(newAvatarPath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return false
                    }
                    return true
                }

                override fun onMain(result: Boolean?) {
                    if (result!!) {
                        upload()
                    } else {
                        update(lock, false)
                        toast("压缩图片失败")
                    }
                }

            })
        } else {
            // Without a local pick, the request uses whatever ossPath already holds.
            save(type)
        }
    }

    //上传到OSS中
    private fun upload() {
        // The key is temp/ plus the MD5 of the user id combined with the current time; ossPath is
        // set before uploading so save(type) sends this key.
        val path = "temp/" + toMD5((AppInfo.userId + System.currentTimeMillis()).toString()) + ".jpg"
        ossPath = path
        val arrayFile = arrayListOf(newAvatarPath)
        val arrayKey = arrayListOf(ossPath)
        OSS.uploadList(arrayFile, arrayKey, object : OSS.OnListListener {
            override fun onSuccess() {
                save(type)
            }

            override fun onError() {
                update(lock, false)
                toast("上传图片失败")
            }

            override fun onCancel(): Boolean {
                return false
            }

            override fun onStart(task: OSSAsyncTask<PutObjectResult>) {

            }
        })
    }

    //设置User单前选中的House
    private fun setUserHouseInfo(house: House) {
        AppInfo.selectHouse(house)
    }

    private fun save(type: Int) {
        when (type) {
            // No request is made; success is reported immediately.
            Type_Created -> {
                update(lock, false)
                update(setAvatarSuccess, true)
            }
            Type_Join -> {  //加入房屋
                // On success the returned House is broadcast as "Add_House" before success is set.
                val joinCall = APIService.create().houseJoinHouse(houseId, name, ossPath, ossAvatar)
                joinCall.enqueue(this, object : APICallback<House>() {
                    override fun onSuccess(code: String, result: House, msg: String) {
                        update(lock, false)
                        toast(msg)
                        EventBus.send("Add_House", result)

                        update(setAvatarSuccess, true)
                    }

                    override fun onError(code: String, msg: String) {
                        update(lock, false)
                        toast(msg)
                    }
                })
            }
            Type_Set -> {   //修改用户头像信息
                // The avatar request runs first and the nickname second; if the avatar request
                // fails, the nickname is left unchanged.
                if (ossPath.isNotEmpty()) {
                    updateAvatar(ossPath, name)
                } else {
                    updateNickname(name)
                }
            }
        }
    }

    private fun updateAvatar(avatar: String, nickname: String) {
        val avatarCall = APIService.create().updateAvatar(avatar)
        avatarCall.enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                // The lock stays set across both chained calls.
                updateNickname(nickname)
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
            }
        })
    }

    private fun updateNickname(nickname: String) {
        val nicknameCall = APIService.create().updateNickname(nickname)
        nicknameCall.enqueue(this, object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                update(lock, false)
                update(setAvatarSuccess, true)
                // Changes the cached current house in place and republishes it so observers see
                // the new nickname.
                data(AppInfo.currentHouse).nickname = nickname
                update(AppInfo.currentHouse)
            }

            override fun onError(code: String, msg: String) {
                update(lock, false)
                toast(msg)
            }
        })
    }

}
