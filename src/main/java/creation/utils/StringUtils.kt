package creation.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import creation.app.App
import java.security.MessageDigest
import java.util.Locale

private val toastHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Shows the text in a short Toast; may be called from any thread.
 */
fun toast(text: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(App.Context, text, Toast.LENGTH_SHORT).show()
    } else {
        toastHandler.post { Toast.makeText(App.Context, text, Toast.LENGTH_SHORT).show() }
    }
}

@JvmName("toastText")
fun String.toast() = toast(this)

/**
 * The MD5 of the UTF-8 text in lowercase hex, e.g. "123456" gives "e10adc3949ba59abbe56e057f20f883e".
 */
fun toMD5(text: String): String {
    val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
    val builder = StringBuilder()
    for (byte in digest) {
        builder.append(String.format(Locale.US, "%02x", byte.toInt() and 0xff))
    }
    return builder.toString()
}

@JvmName("toMD5Text")
fun String.toMD5(): String = toMD5(this)

/**
 * An 11-digit mainland China mobile number, e.g. "13800000000".
 */
fun String.isPhone(): Boolean = Regex("^1[3-9]\\d{9}$").matches(this)

/**
 * True when the text holds a Chinese character.
 */
fun findChinese(text: String): Boolean = Regex("[\\u4e00-\\u9fa5]").containsMatchIn(text)

/**
 * Puts the text on the clipboard.
 */
fun String.copyToClipboard() {
    val clipboard = App.Context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, this))
}

/**
 * Milliseconds as "mm:ss"; the minutes go past 59 instead of carrying into hours, e.g. 3725000
 * gives "62:05".
 */
fun toTime(time: Long): String {
    val seconds = time / 1000
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
