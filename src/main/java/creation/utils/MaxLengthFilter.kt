package creation.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the text at most maxLength characters long: input past the limit is cut off and hint is
 * called each time that happens.
 */
class MaxLengthFilter(private val maxLength: Int, private val hint: () -> Unit) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Room left once the replaced range of dest is taken out.
        var keep = maxLength - (dest.length - (dend - dstart))
        if (keep >= end - start) {
            // Everything fits: keep the input as it is.
            return null
        }
        hint()
        if (keep <= 0) {
            return ""
        }
        keep += start
        // A surrogate pair is not split in half.
        if (Character.isHighSurrogate(source[keep - 1])) {
            keep--
            if (keep == start) {
                return ""
            }
        }
        return source.subSequence(start, keep)
    }
}
