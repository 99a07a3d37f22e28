package com.brivira.menpaier.model

import com.brivira.menpaier.data.AppInfo
import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.data
import creation.utils.update

class NoticeSettingViewModel : ViewModel() {
    /**
     * 上传通知设置
     */
    fun set(notice: Boolean, shock: Boolean, ring: Boolean) {
        // Sent as the screen is left: not tied to the view model, which is cleared as the screen closes.
        APIService.create().updateNotice(notice, shock, ring).enqueue(object : APICallback<Null>() {
            override fun onSuccess(code: String, result: Null, msg: String) {
                //更新成功
                val house = AppInfo.currentHouse.data()
                house.notice = notice
                house.isShock = shock
                house.isRing = ring
                AppInfo.updateNotice(house)
                //通知更新数据
                AppInfo.currentHouse.update()
            }

            override fun onError(code: String, msg: String) {

            }
        })
    }
}
