/*
 * Checks the server for a newer app version, shows an update dialog, downloads the APK with
 * OkDownload into the app's external root directory, and opens the package installer. update() or
 * testUpdate() builds the dialog, its positive button calls download(), and a completed download
 * calls install(). download() reads the shared dialog, so it must run only after one of those two
 * methods has assigned it. The update flag keeps overlapping checks from starting, and versionCode
 * records which version's APK is already on disk.
 */
package com.brivira.menpaier.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.view.View
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.AppLastVersion
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.App
import creation.utils.Task
import creation.utils.Timer
import creation.utils.Utils
import creation.utils.getExternalAppRootDirectory
import creation.utils.toast
import java.io.File

object AppUpdate {

    /**
     * Reassigned by each update dialog; download() and its listener always act on whichever dialog
     * was created last.
     */
    private lateinit var dialog: AlertDialog
    private var downloadTask: DownloadTask? = null

    // Version of the APK last downloaded to getPath()
    private var versionCode = 0L

    /**
     * Set at the start of update() and cleared when no dialog is needed, on request error or on
     * cancel; while it is true, later update() calls return at once.
     */
    var update = false

    /**
     * When auto is true, a version the user was already prompted for is skipped, and the "already
     * latest" toast is suppressed.
     */
    fun update(auto: Boolean) {
        if (update) {
            return
        } else {
            update = true
        }
        APIService.create().getAppLastVersion().enqueue(object : APICallback<AppLastVersion>() {
            override fun onSuccess(code: String, result: AppLastVersion, msg: String) {
                // Example: auto true, lastUpdateVersionCode 12, result.ver 12, App.versionCode 10
                // and minVer 9 skip the prompt; with minVer 11 the forced dialog is shown instead.
                val remindConfirmChoice = auto && AppInfo.lastUpdateVersionCode == result.ver && App.versionCode >= result.minVer
                if (remindConfirmChoice) {
                    update = false
                    return
                } else {
                    AppInfo.lastUpdateVersionCode = result.ver
                }
                // Below the minimum version, the dialog has no cancel button and cannot be
                // dismissed.
                if (App.versionCode < result.minVer) {
                    App.lastActivity()?.let {
                        var dialogBuilder = AlertDialog.Builder(it)
                        dialogBuilder.setTitle(result.name).setMessage(result.info).setPositiveButton("更新", { _, _ ->  })
                            .setCancelable(false)
                        dialog = dialogBuilder.create()
                        dialog.show()
                        // The button exists only after show(); giving it its own click listener
                        // replaces the default handler, which would dismiss the dialog when
                        // clicked.
                        var button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        button.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Disabling the button blocks repeated downloads until completed()
                                // or error() enables it again.
                                button.isEnabled = false
                                download(result.url, result.info, result.ver)
                            }
                        })
                    }
                } else if (App.versionCode < result.ver) {
                    App.lastActivity()?.let {
                        var dialogBuilder = AlertDialog.Builder(it)
                        dialogBuilder.setTitle(result.name).setMessage(result.info).setPositiveButton("更新", { _, _ ->  })
                            .setNegativeButton("取消", { _, _ ->
                                downloadTask?.cancel()
                                update = false
                            })
                            .setCancelable(false)
                        dialog = dialogBuilder.create()
                        dialog.show()
                        var button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        button.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                button.isEnabled = false
                                download(result.url, result.info, result.ver)
                            }
                        })
                    }
                } else {
                    // The installed version is already current, so no dialog is shown.
                    update = false
                    if (!auto) {
                        toast("已是最新版本")
                    }
                }
            }
            override fun onError(code: String, msg: String) {
                update = false
                toast(msg)
            }
        })
    }

    /**
     * Waits 2000 ms, then shows a non-cancelable dialog whose button downloads url, tagged with
     * the installed version code.
     */
    fun testUpdate(url: String) {
        Timer({
            App.lastActivity()?.let {
                var dialogBuilder = AlertDialog.Builder(it)
                dialogBuilder.setTitle("测试版").setMessage("null").setPositiveButton("更新", { _, _ ->  })
                    .setCancelable(false)
                dialog = dialogBuilder.create()
                dialog.show()
                var button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        button.isEnabled = false
                        download(url, "null", App.versionCode.toLong())
                    }
                })
            }
        }).start(2000L)
    }

    fun getParentPath(): String {
        // The !! throws if no external root directory is available.
        val path = getExternalAppRootDirectory(App.context)!!
        Utils.mkdir(path)
        return path
    }

    fun getPath(): String {
        return getParentPath() + File.separator + "MenPaiEr.apk"
    }

    /**
     * Does nothing if no activity is available to start the installer.
     */
    fun install() {
        App.lastActivity()?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val uri = FileProvider.getUriForFile(it, it.packageName + ".fileprovider", File(getPath()))
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.parse("file://" + getPath()), "application/vnd.android.package-archive")
            }
            it.startActivity(intent)
        }
    }

    fun download(url: String, info: String?, versionCode: Long) {
        // Cancels any earlier task first, so only one task writes to the same APK file.
        downloadTask?.cancel()
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        Task<Boolean>().start(object : Task.OnListener<Boolean> {
            override fun onThread(): Boolean? {
                // A file left from a different version is deleted; a file of the same version is
                // kept on disk.
                if (AppUpdate.versionCode != versionCode) Utils.deleteFiles(getPath())
                return false
            }
            override fun onMain(result: Boolean?) {
                // The task reports progress at most every 30 ms, and
                // setPassIfAlreadyCompleted(false) makes it download again even when a finished
                // file exists.
                downloadTask = DownloadTask.Builder(url, File(getParentPath())).setFilename("MenPaiEr.apk")
                    .setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).build()
                downloadTask?.enqueue(object : DownloadListener3() {
                    override fun completed(task: DownloadTask) {
                        // Recording the version lets a later download() of the same version keep
                        // the existing file.
                        AppUpdate.versionCode = versionCode
                        dialog.setMessage(info)
                        button.isEnabled = true
                        // After completion the button opens the installer again instead of
                        // starting another download.
                        button.setOnClickListener { install() }
                        button.text = "安装"
                        install()
                    }
                    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                        // Example: 512 of 2048 bytes gives 25%.
                        button.text = "${(currentOffset.toFloat() / totalLength * 100).toInt()}%"
                    }
                    override fun error(task: DownloadTask, e: Exception) {
                        dialog.setMessage("更新失败")
                        button.isEnabled = true
                        button.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // A retry calls download() again with the same url, info and
                                // version.
                                download(url, info, versionCode)
                            }
                        })
                        button.text = "重试"
                    }
                    override fun canceled(task: DownloadTask) {}
                    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}
                    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}
                    override fun started(task: DownloadTask) {}
                    override fun warn(task: DownloadTask) {}
                })
            }
        })
    }

}
