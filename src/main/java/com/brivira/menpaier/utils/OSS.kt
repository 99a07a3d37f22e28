/*
 * Builds OSS processing URLs and uploads files in the background. imageProcess and snapshot add an
 * x-oss-process query to an existing object URL. Both return an empty string for an empty URL.
 * uploadList puts files one after another on a Task worker thread. It asks the listener before
 * each file whether to stop, then reports the result on the main thread through an integer code.
 */
package com.brivira.menpaier.utils

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import creation.app.App
import creation.utils.Task

object OSS {

    /**
     * Example: url "a.jpg", size 200 and the default quality of 90 give
     * a.jpg?x-oss-process=image/resize,s_200,limit_1/quality,q_90/format,webp. A size of 0 or less
     * drops the resize step, and a quality outside 0..100 drops the quality step. The webp step is
     * always added.
     */
    fun imageProcess(url:String,size:Int,quality:Int=90):String {
        if (url.isEmpty()) {
            return ""
        } else {
            val strBuff=StringBuilder()
            strBuff.append(url)
            strBuff.append("?x-oss-process=image")

            if (size > 0) {
                strBuff.append("/resize,s_")
                strBuff.append(size)
                strBuff.append(",limit_1")
            }

            if (quality in 0..100) {
                strBuff.append("/quality,q_")
                strBuff.append(quality)
            }

            strBuff.append("/format,webp")

            return strBuff.toString()
        }
    }

    /**
     * Takes the frame at time 0 as a JPEG, and a positive size adds a width, so size 320 appends
     * ,w_320.
     */
    fun snapshot(url:String,size:Int):String {
        return if (url.isEmpty()) {
            ""
        } else {
            val strBuff=StringBuilder()
            strBuff.append(url)
            strBuff.append("?x-oss-process=video/snapshot,t_0,f_jpg,m_fast,ar_auto")
            if (size > 0) {
                strBuff.append(",w_")
                strBuff.append(size)
            }
            strBuff.toString()
        }
    }

    interface OnListListener {
        fun onStart(task: OSSAsyncTask<PutObjectResult>)
        fun onCancel():Boolean
        fun onSuccess()
        fun onError()
    }

    /**
     * path and ossPath are paired by index. If ossPath is shorter, the index error is raised
     * inside the try block, so it ends in the error code.
     */
    fun uploadList(path:List<String>,ossPath:List<String>,onListListener: OnListListener) {
        Task<Int>().start(object : Task.OnListener<Int> {
            override fun onThread(): Int? {
                for (i:Int in 0 until path.size) {
                    // Cancellation is checked only between files, so a put that has started
                    // finishes first. Returning 0 matches no branch in onMain, so neither
                    // onSuccess nor onError runs.
                    if (onListListener.onCancel()) {
                        return 0 //取消
                    }
                    try {
                        OSSClient(
                            App.context,
                            System.getProperty("oss.endpoint") ?: "http://oss-cn-shenzhen.aliyuncs.com",
                            OSSPlainTextAKSKCredentialProvider(
                                "YOUR_ACCESS_KEY_ID",
                                "YOUR_ACCESS_KEY_SECRET"
                            )
                        ).putObject(
                            PutObjectRequest("menpaier",ossPath[i],path[i])
                        )
                    } catch (e:Exception) {
                        // The first failing file stops the loop. Earlier files are not retried or
                        // undone here.
                        return 2 //失敗
                    }
                }
                return 1 //成功
            }
            override fun onMain(result: Int?) {
                // onThread only returns 0, 1 or 2, so the assertion holds. An empty path list
                // returns 1 and calls onSuccess.
                when (result!!) {
                    1 -> onListListener.onSuccess()
                    2 -> onListListener.onError()
                }
            }
        })
    }
}
