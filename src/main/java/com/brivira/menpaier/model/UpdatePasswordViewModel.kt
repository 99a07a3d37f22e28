/*
 * Backs a change-password form. setInfo keeps the current and new password and enables submit once
 * both have at least 6 characters. update then sends both to memberReset. Both outcomes lower lock
 * and toast the server message, and only success sets updateSuccess.
 */
package com.brivira.menpaier.model

import com.brivira.menpaier.data.Null
import com.brivira.menpaier.http.APICallback
import com.brivira.menpaier.http.APIService
import creation.app.ViewModel
import creation.http.enqueue
import creation.utils.liveData
import creation.utils.toMD5
import creation.utils.toast
import creation.utils.update

class UpdatePasswordViewModel : ViewModel() {
    val lock = liveData(false)
    val updateSuccess = liveData(false)
    val submitEnabled = liveData(false)

    private var password: String = ""
    private var newPassword: String = ""

    fun setInfo(password: String, newPassword: String) {
        this.password = password
        this.newPassword = newPassword

        // Example: "abc123" with "abcde" gives false, because the second value has only 5
        // characters.
        submitEnabled.update(newPassword.length >= 6 && password.length >= 6)
    }

    fun update() {
        lock.update(true)

        // Both values are MD5-hashed here, so the request carries hashes rather than the typed
        // text.
        APIService.create().memberReset(password.toMD5(), newPassword.toMD5())
                .enqueue(this, object: APICallback<Null>() {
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
