package creation.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat

/**
 * Shows and hides the app's notifications by id. From Android 8 a notification goes to one of
 * four channels, one for each mix of vibration and sound, since a channel fixes both.
 */
object Notification {

    private val manager: NotificationManager
        get() = App.Context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Shows the notification, replacing one shown before under the same id. autoCancel hides it
     * when tapped; vibrate and sound use the system defaults.
     */
    fun show(id: Int, smallIcon: Int, title: CharSequence, text: CharSequence, pendingIntent: PendingIntent?,
             autoCancel: Boolean, vibrate: Boolean, sound: Boolean) {
        val builder = NotificationCompat.Builder(App.Context, channel(vibrate, sound))
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        if (pendingIntent != null) builder.setContentIntent(pendingIntent)
        var defaults = 0
        if (vibrate) defaults = defaults or NotificationCompat.DEFAULT_VIBRATE
        if (sound) defaults = defaults or NotificationCompat.DEFAULT_SOUND
        builder.setDefaults(defaults)
        manager.notify(id, builder.build())
    }

    fun hide(id: Int) {
        manager.cancel(id)
    }

    private fun channel(vibrate: Boolean, sound: Boolean): String {
        val id = "creation_" + (if (vibrate) "vibrate" else "quiet") + "_" + (if (sound) "sound" else "silent")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(id) == null) {
            val name = when {
                vibrate && sound -> "消息（振动和铃声）"
                vibrate -> "消息（振动）"
                sound -> "消息（铃声）"
                else -> "消息（静音）"
            }
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(vibrate)
            if (sound) {
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            } else {
                channel.setSound(null, null)
            }
            manager.createNotificationChannel(channel)
        }
        return id
    }
}
