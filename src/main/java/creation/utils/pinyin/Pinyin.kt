package creation.utils.pinyin

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Converts Chinese text (here: people's names) to Hanyu Pinyin through pinyin4j: lower case,
 * without tones, "v" for "ü". A character with several readings gets its first one, except that a
 * leading character with a surname reading gets that (曾 zeng, 单 shan, ...). Characters that are not
 * Chinese are kept as they are and whitespace is dropped. E.g. "张三 Tom" gives "zhangsanTom" and
 * "zsTom".
 */
class Pinyin private constructor() {

    companion object {
        fun newPinyin(): Pinyin = Pinyin()

        // Surnames whose reading differs from the character's first reading in pinyin4j
        private val surnames = mapOf(
                '曾' to "zeng", '单' to "shan", '解' to "xie", '仇' to "qiu", '区' to "ou",
                '查' to "zha", '朴' to "piao", '覃' to "qin", '缪' to "miao", '乐' to "yue",
                '柏' to "bai", '秘' to "bi", '盖' to "ge", '种' to "chong", '重' to "chong",
                '召' to "shao", '折' to "she", '员' to "yun", '黑' to "he", '能' to "nai", '繁' to "po")
    }

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * 全拼
     */
    fun toPinyin(s: String): String {
        val builder = StringBuilder()
        s.forEachIndexed { index, c ->
            val pinyin = pinyin(s, index, c)
            when {
                pinyin != null -> builder.append(pinyin)
                !Character.isWhitespace(c) -> builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * 拼音首字母
     */
    fun toPinyinFirst(s: String): String {
        val builder = StringBuilder()
        s.forEachIndexed { index, c ->
            val pinyin = pinyin(s, index, c)
            when {
                pinyin != null -> builder.append(pinyin[0])
                !Character.isWhitespace(c) -> builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * The reading of the Chinese character c at index of s, or null when c has none.
     */
    private fun pinyin(s: String, index: Int, c: Char): String? {
        if (c.code < 0x80) return null
        if (s.indexOfFirst { !Character.isWhitespace(it) } == index) {
            surnames[c]?.let { return it }
        }
        return try {
            PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
}
