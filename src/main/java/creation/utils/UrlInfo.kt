package creation.utils

import java.util.regex.Pattern

/**
 * A web address found in a text: the address and its start (inclusive) and end (exclusive) offsets
 * in that text.
 */
data class UrlInfo(val url: String, val start: Int, val end: Int)

// Top-level domains accepted for an address written without a scheme, so that "a.b" in ordinary
// text is not taken for one.
private const val COMMON_TLD = "com|cn|net|org|edu|gov|int|mil|info|biz|name|pro|top|xyz|vip|club|site|online|" +
        "shop|store|tech|wang|ltd|link|live|video|work|app|dev|io|ai|co|cc|me|tv|fm|so|hk|mo|tw|jp|kr|us|uk|de|fr|ru|sg|au|ca"

private const val HOST = "(?:[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+"

private const val PORT_PATH = "(?::\\d{1,5})?(?:[/?#][A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]*)?"

private val urlPattern: Pattern = Pattern.compile(
        "(?<![A-Za-z0-9@._\\-])(?:" +
                // With a scheme any host name or IPv4 address will do.
                "(?:https?|ftp)://(?:" + HOST + "[A-Za-z]{2,63}|\\d{1,3}(?:\\.\\d{1,3}){3}|localhost)" +
                // Without one the host must start with "www." or end in a common domain.
                "|www\\." + HOST + "[A-Za-z]{2,63}" +
                "|" + HOST + "(?:" + COMMON_TLD + ")(?![A-Za-z0-9\\-])" +
                ")" + PORT_PATH,
        Pattern.CASE_INSENSITIVE)

// Punctuation that ends a sentence rather than the address.
private const val TRAILING = ".,;:!?'\")]"

/**
 * Finds the web addresses in this text, in order, with their offsets into this same string. E.g.
 * "看 www.example.com/a." gives one UrlInfo("www.example.com/a", 2, 19).
 */
fun String.getUrlInfo(): List<UrlInfo> {
    val list = ArrayList<UrlInfo>()
    val matcher = urlPattern.matcher(this)
    while (matcher.find()) {
        var end = matcher.end()
        while (end > matcher.start() && TRAILING.indexOf(this[end - 1]) >= 0) {
            // A closing bracket stays when the address itself opened one.
            if (this[end - 1] == ')' && substring(matcher.start(), end).count { it == '(' } >= substring(matcher.start(), end).count { it == ')' }) {
                break
            }
            end--
        }
        if (end > matcher.start()) {
            list.add(UrlInfo(substring(matcher.start(), end), matcher.start(), end))
        }
    }
    return list
}

/**
 * True when the whole text, trimmed, is one web address.
 */
fun String.isUrl(): Boolean {
    val text = trim()
    if (text.isEmpty()) return false
    val matcher = urlPattern.matcher(text)
    return matcher.matches()
}
