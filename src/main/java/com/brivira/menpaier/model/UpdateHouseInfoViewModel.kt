/*
 * Holds the form state for editing a house's room or remark. The type setter picks the screen
 * title, setInfo stores the input and sets submitEnabled, and update sends the field that matches
 * type through APIService. lock is raised for the request and lowered in both callbacks, and
 * updateSuccess is set only on success. Set type before calling setInfo, since the enable rule
 * depends on it.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toast
import creation.utils.update

class UpdateHouseInfoViewModel : ViewModel() {
    val lock = liveData(false)
    val updateSuccess = liveData(false)
    val submitEnabled = liveData(false)
    val title = liveData("家资料")

    companion object {
        const val Type_Data = 0
        const val Type_Room = 1
        const val Type_Remark = 2
    }

    var type: Int = Type_Room
        set(value) {
            when (value) {
                Type_Data -> {
                    title.update("家资料")
                }
                Type_Room -> {
                    title.update("家资料")
                }
                Type_Remark -> {
                    title.update("家备注")
                }
            }

            field = value
        }

    var room: String = ""
    var remark: String = ""

    fun setInfo(room: String, remark: String) {
        this.room = room
        // Only remark is trimmed; room is stored exactly as typed.
        this.remark = remark.trim()

        when (type) {
            // Case 1 equals Type_Room. A room of "  " disables submit, while for the other types
            // submit stays enabled even when the input is empty.
            1 -> {
                submitEnabled.update(!room.isBlank())
            }
            else -> {
                submitEnabled.update(true)
            }
        }
    }

    fun update() {
        lock.update(true)

        when (type) {
            Type_Data -> {
            }
            Type_Room -> {
                // Sends the stored room. On success the server message is toasted and
                // updateSuccess becomes true; on error only the message is shown.
                APIService.create().houseUpdateHouseRoom(room).enqueue(this, object: APICallback<Null>() {
                    override fun onSuccess(code: String, result: Null, msg: String) {
                        lock.update(false)
                        msg.toast()
                        updateSuccess.update(true)
                    }

                    override fun onError(code: String, msg: String) {
                        lock.update(false)
                        msg.toast()
                    }
                })
            }
            Type_Remark -> {
                // Sends the trimmed remark and handles the result the same way as the room branch.
                APIService.create().houseUpdateHouseRemark(remark).enqueue(this, object: APICallback<Null>() {
                    override fun onSuccess(code: String, result: Null, msg: String) {
                        lock.update(false)
                        msg.toast()
                        updateSuccess.update(true)
                    }

                    override fun onError(code: String, msg: String) {
                        lock.update(false)
                        msg.toast()
                    }
                })
            }
        }
    }
}
