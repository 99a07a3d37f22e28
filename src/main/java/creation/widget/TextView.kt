package creation.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.util.AttributeSet

/**
 * A TextView that can cut its text to fit a width and a number of lines, ending it with a chosen
 * ellipsis (e.g. "...)" for a name inside brackets).
 */
class TextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Shows text cut so that it fits into maxLines lines of maxWidth px (padding included), ended
     * with ellipsis when it had to be cut. callback is called after a text was cut.
     */
    fun setText(text: CharSequence?, maxWidth: Int, maxLines: Int, ellipsis: String, callback: (() -> Unit)?) {
        val source: CharSequence = text ?: ""
        val width = maxWidth - paddingLeft - paddingRight
        if (width <= 0 || maxLines <= 0 || fits(source, width, maxLines)) {
            setText(source)
            return
        }
        // The longest beginning that still fits together with the ellipsis.
        var low = 0
        var high = source.length
        while (low < high) {
            val middle = (low + high + 1) / 2
            if (fits(ellipsize(source, middle, ellipsis), width, maxLines)) {
                low = middle
            } else {
                high = middle - 1
            }
        }
        setText(ellipsize(source, low, ellipsis))
        callback?.invoke()
    }

    private fun ellipsize(source: CharSequence, length: Int, ellipsis: String): CharSequence {
        var end = length
        // A surrogate pair is not split in half.
        if (end > 0 && end < source.length && Character.isHighSurrogate(source[end - 1])) {
            end--
        }
        return SpannableStringBuilder(source.subSequence(0, end)).append(ellipsis)
    }

    private fun fits(text: CharSequence, width: Int, maxLines: Int): Boolean {
        if (maxLines == 1 && text.indexOf('\n') < 0) {
            return paint.measureText(text, 0, text.length) <= width
        }
        @Suppress("DEPRECATION")
        val layout = StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
        return layout.lineCount <= maxLines
    }
}
