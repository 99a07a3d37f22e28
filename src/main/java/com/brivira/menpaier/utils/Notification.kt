/*
 * Message notifications rotate through a pool of five fixed ids, and vibration and sound are
 * allowed at most once every five seconds. showTagList holds the ids in use, oldest first; once
 * five are shown, the oldest is hidden and its id is reused. The call notification uses a separate
 * id, 19790, that neither the pool nor hide touches. Its PendingIntent opens the team or
 * one-to-one call screen.
 */
package com.brivira.menpaier.utils

import android.app.PendingIntent
import android.content.Intent
import com.brivira.menpaier.R
import com.brivira.menpaier.view.AVChatActivity
import com.brivira.menpaier.view.AVTeamChatActivity
import creation.app.App

object Notification {
    private var vibrateOrSoundTime = 0L
    private val tagList = ArrayList<Int>()
    private val showTagList = ArrayList<Int>()
    fun show(title: CharSequence, text: CharSequence, shock: Boolean, ring: Boolean, pendingIntent: PendingIntent?) {
        var _shock = shock
        var _ring = ring
        val now = System.currentTimeMillis()
        // Vibrate or ring at most once every 5 seconds
        if (((now - vibrateOrSoundTime) < 5_000)) {
            _shock = false
            _ring = false
        } else {
            vibrateOrSoundTime = now
        }
        // The pool is filled on the first show call.
        if (tagList.size == 0) {
            tagList.add(19791)
            tagList.add(19792)
            tagList.add(19793)
            tagList.add(19794)
            tagList.add(19795)
        }
        // Keep at most 5 notifications, dropping the oldest
        while (showTagList.size >= 5) {
            creation.app.Notification.hide(showTagList[0])
            showTagList.remove(showTagList[0])
        }
        // Takes the first pool id that is not in use, which after an eviction is the one just
        // freed.
        for (tag in tagList) {
            if (showTagList.contains(tag)) {
                continue
            }
            showTagList.add(tag)
            creation.app.Notification.show(
                    tag,
                    R.mipmap.ic_launcher,
                    title,
                    text,
                    pendingIntent,
                    true,
                    _shock,
                    _ring
            )
            // Exactly one notification is posted per call.
            break
        }
    }
    fun hide() {
        creation.app.Notification.hide(19791)
        creation.app.Notification.hide(19792)
        creation.app.Notification.hide(19793)
        creation.app.Notification.hide(19794)
        creation.app.Notification.hide(19795)
    }
    fun showChat(team: Boolean) {
        // A request code in seconds, together with FLAG_CANCEL_CURRENT, cancels a matching earlier
        // PendingIntent before creating the new one.
        val requestCode = (System.currentTimeMillis() / 1_000).toInt()
        val intent = Intent(App.context, if (team) AVTeamChatActivity::class.java else AVChatActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(App.context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        creation.app.Notification.show(
                19790,
                R.mipmap.ic_launcher,
                "网络通话",
                "",
                pendingIntent,
                false,
                false,
                false
        )
    }
    fun hideChat() {
        creation.app.Notification.hide(19790)
    }
}
