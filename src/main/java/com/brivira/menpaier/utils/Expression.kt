/*
 * Replaces bracketed chat tokens such as [微笑] in text with inline emoji images loaded from app
 * assets. The init block fills two insertion-ordered tables from embedded JSON, with token keys
 * mapped to asset paths. getCharSequence scans the text for bracket pairs and looks each candidate
 * up in static. For every hit, getBitmap opens and decodes the asset, and compress scales it to
 * the text size. The resulting bitmap is attached as a span over the token's characters. The
 * newYear table is filled the same way but is not read by the methods here.
 */
package com.brivira.menpaier.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import creation.utils.centerAlignImageSpan
import org.json.JSONArray

/**
 * Both maps are filled in the init block the first time the object is accessed, so they are
 * complete before any of its methods run.
 */
object Expression {
    // 使用 JAVA 保持顺序的 HashMap
    val static = LinkedHashMap<String, String>()

    val newYear = LinkedHashMap<String, String>()

    init {
        // The "[OK]" entry appears three times with the same name. LinkedHashMap keeps one entry
        // at the position of the first insertion, so static holds one key fewer than there are
        // array items.
        val json = JSONArray("[{\"key\":\"[微笑]\",\"name\":\"smiley_0.webp\"},{\"key\":\"[撇嘴]\",\"name\":\"smiley_1.webp\"},{\"key\":\"[色]\",\"name\":\"smiley_2.webp\"},{\"key\":\"[发呆]\",\"name\":\"smiley_3.webp\"},{\"key\":\"[得意]\",\"name\":\"smiley_4.webp\"},{\"key\":\"[流泪]\",\"name\":\"smiley_5.webp\"},{\"key\":\"[害羞]\",\"name\":\"smiley_6.webp\"},{\"key\":\"[闭嘴]\",\"name\":\"smiley_7.webp\"},{\"key\":\"[睡]\",\"name\":\"smiley_8.webp\"},{\"key\":\"[大哭]\",\"name\":\"smiley_9.webp\"},{\"key\":\"[尴尬]\",\"name\":\"smiley_10.webp\"},{\"key\":\"[发怒]\",\"name\":\"smiley_11.webp\"},{\"key\":\"[调皮]\",\"name\":\"smiley_12.webp\"},{\"key\":\"[呲牙]\",\"name\":\"smiley_13.webp\"},{\"key\":\"[惊讶]\",\"name\":\"smiley_14.webp\"},{\"key\":\"[难过]\",\"name\":\"smiley_15.webp\"},{\"key\":\"[酷]\",\"name\":\"smiley_16.webp\"},{\"key\":\"[冷汗]\",\"name\":\"smiley_17.webp\"},{\"key\":\"[抓狂]\",\"name\":\"smiley_18.webp\"},{\"key\":\"[吐]\",\"name\":\"smiley_19.webp\"},{\"key\":\"[偷笑]\",\"name\":\"smiley_20.webp\"},{\"key\":\"[可爱]\",\"name\":\"smiley_21.webp\"},{\"key\":\"[白眼]\",\"name\":\"smiley_22.webp\"},{\"key\":\"[傲慢]\",\"name\":\"smiley_23.webp\"},{\"key\":\"[饥饿]\",\"name\":\"smiley_24.webp\"},{\"key\":\"[困]\",\"name\":\"smiley_25.webp\"},{\"key\":\"[惊恐]\",\"name\":\"smiley_26.webp\"},{\"key\":\"[流汗]\",\"name\":\"smiley_27.webp\"},{\"key\":\"[憨笑]\",\"name\":\"smiley_28.webp\"},{\"key\":\"[大兵]\",\"name\":\"smiley_29.webp\"},{\"key\":\"[奋斗]\",\"name\":\"smiley_30.webp\"},{\"key\":\"[咒骂]\",\"name\":\"smiley_31.webp\"},{\"key\":\"[疑问]\",\"name\":\"smiley_32.webp\"},{\"key\":\"[嘘]\",\"name\":\"smiley_33.webp\"},{\"key\":\"[晕]\",\"name\":\"smiley_34.webp\"},{\"key\":\"[折磨]\",\"name\":\"smiley_35.webp\"},{\"key\":\"[衰]\",\"name\":\"smiley_36.webp\"},{\"key\":\"[骷髅]\",\"name\":\"smiley_37.webp\"},{\"key\":\"[敲打]\",\"name\":\"smiley_38.webp\"},{\"key\":\"[再见]\",\"name\":\"smiley_39.webp\"},{\"key\":\"[擦汗]\",\"name\":\"smiley_40.webp\"},{\"key\":\"[抠鼻]\",\"name\":\"smiley_41.webp\"},{\"key\":\"[鼓掌]\",\"name\":\"smiley_42.webp\"},{\"key\":\"[糗大了]\",\"name\":\"smiley_43.webp\"},{\"key\":\"[坏笑]\",\"name\":\"smiley_44.webp\"},{\"key\":\"[左哼哼]\",\"name\":\"smiley_45.webp\"},{\"key\":\"[右哼哼]\",\"name\":\"smiley_46.webp\"},{\"key\":\"[哈欠]\",\"name\":\"smiley_47.webp\"},{\"key\":\"[鄙视]\",\"name\":\"smiley_48.webp\"},{\"key\":\"[委屈]\",\"name\":\"smiley_49.webp\"},{\"key\":\"[快哭了]\",\"name\":\"smiley_50.webp\"},{\"key\":\"[阴险]\",\"name\":\"smiley_51.webp\"},{\"key\":\"[亲亲]\",\"name\":\"smiley_52.webp\"},{\"key\":\"[吓]\",\"name\":\"smiley_53.webp\"},{\"key\":\"[可怜]\",\"name\":\"smiley_54.webp\"},{\"key\":\"[菜刀]\",\"name\":\"smiley_55.webp\"},{\"key\":\"[西瓜]\",\"name\":\"smiley_56.webp\"},{\"key\":\"[啤酒]\",\"name\":\"smiley_57.webp\"},{\"key\":\"[篮球]\",\"name\":\"smiley_58.webp\"},{\"key\":\"[乒乓]\",\"name\":\"smiley_59.webp\"},{\"key\":\"[咖啡]\",\"name\":\"smiley_60.webp\"},{\"key\":\"[饭]\",\"name\":\"smiley_61.webp\"},{\"key\":\"[猪头]\",\"name\":\"smiley_62.webp\"},{\"key\":\"[玫瑰]\",\"name\":\"smiley_63.webp\"},{\"key\":\"[凋谢]\",\"name\":\"smiley_64.webp\"},{\"key\":\"[嘴唇]\",\"name\":\"smiley_65.webp\"},{\"key\":\"[爱心]\",\"name\":\"smiley_66.webp\"},{\"key\":\"[心碎]\",\"name\":\"smiley_67.webp\"},{\"key\":\"[蛋糕]\",\"name\":\"smiley_68.webp\"},{\"key\":\"[闪电]\",\"name\":\"smiley_69.webp\"},{\"key\":\"[炸弹]\",\"name\":\"smiley_70.webp\"},{\"key\":\"[刀]\",\"name\":\"smiley_71.webp\"},{\"key\":\"[足球]\",\"name\":\"smiley_72.webp\"},{\"key\":\"[瓢虫]\",\"name\":\"smiley_73.webp\"},{\"key\":\"[便便]\",\"name\":\"smiley_74.webp\"},{\"key\":\"[月亮]\",\"name\":\"smiley_75.webp\"},{\"key\":\"[太阳]\",\"name\":\"smiley_76.webp\"},{\"key\":\"[礼物]\",\"name\":\"smiley_77.webp\"},{\"key\":\"[拥抱]\",\"name\":\"smiley_78.webp\"},{\"key\":\"[强]\",\"name\":\"smiley_79.webp\"},{\"key\":\"[弱]\",\"name\":\"smiley_80.webp\"},{\"key\":\"[握手]\",\"name\":\"smiley_81.webp\"},{\"key\":\"[胜利]\",\"name\":\"smiley_82.webp\"},{\"key\":\"[抱拳]\",\"name\":\"smiley_83.webp\"},{\"key\":\"[勾引]\",\"name\":\"smiley_84.webp\"},{\"key\":\"[拳头]\",\"name\":\"smiley_85.webp\"},{\"key\":\"[差劲]\",\"name\":\"smiley_86.webp\"},{\"key\":\"[爱你]\",\"name\":\"smiley_87.webp\"},{\"key\":\"[NO]\",\"name\":\"smiley_88.webp\"},{\"key\":\"[OK]\",\"name\":\"smiley_89.webp\"},{\"key\":\"[OK]\",\"name\":\"smiley_89.webp\"},{\"key\":\"[OK]\",\"name\":\"smiley_89.webp\"},{\"key\":\"[唱歌]\",\"name\":\"smiley_90.webp\"},{\"key\":\"[房子]\",\"name\":\"smiley_91.webp\"},{\"key\":\"[摩托]\",\"name\":\"smiley_92.webp\"},{\"key\":\"[向日葵]\",\"name\":\"smiley_93.webp\"},{\"key\":\"[橙子]\",\"name\":\"smiley_94.webp\"},{\"key\":\"[苹果]\",\"name\":\"smiley_95.webp\"},{\"key\":\"[糖果]\",\"name\":\"smiley_96.webp\"},{\"key\":\"[棒棒糖]\",\"name\":\"smiley_97.webp\"},{\"key\":\"[干杯]\",\"name\":\"smiley_98.webp\"},{\"key\":\"[祈祷]\",\"name\":\"smiley_99.webp\"},{\"key\":\"[四叶草]\",\"name\":\"smiley_100.webp\"},{\"key\":\"[南瓜头]\",\"name\":\"smiley_101.webp\"},{\"key\":\"[圣诞树]\",\"name\":\"smiley_102.webp\"},{\"key\":\"[圣诞老人]\",\"name\":\"smiley_103.webp\"},{\"key\":\"[喝彩]\",\"name\":\"smiley_104.webp\"},{\"key\":\"[汽车]\",\"name\":\"smiley_105.webp\"},{\"key\":\"[碰杯]\",\"name\":\"smiley_106.webp\"},{\"key\":\"[雪人]\",\"name\":\"smiley_107.webp\"},{\"key\":\"[沙滩]\",\"name\":\"smiley_108.webp\"},{\"key\":\"[露营]\",\"name\":\"smiley_109.webp\"},{\"key\":\"[鼠]\",\"name\":\"smiley_110.webp\"},{\"key\":\"[牛]\",\"name\":\"smiley_111.webp\"},{\"key\":\"[虎]\",\"name\":\"smiley_112.webp\"},{\"key\":\"[兔]\",\"name\":\"smiley_113.webp\"},{\"key\":\"[龙]\",\"name\":\"smiley_114.webp\"},{\"key\":\"[蛇]\",\"name\":\"smiley_115.webp\"},{\"key\":\"[马]\",\"name\":\"smiley_116.webp\"},{\"key\":\"[羊]\",\"name\":\"smiley_117.webp\"},{\"key\":\"[猴]\",\"name\":\"smiley_118.webp\"},{\"key\":\"[鸡]\",\"name\":\"smiley_119.webp\"},{\"key\":\"[狗]\",\"name\":\"smiley_120.webp\"},{\"key\":\"[猪]\",\"name\":\"smiley_121.webp\"}]")
        for (i in 0 until json.length()) {
            val item = json.getJSONObject(i)
            val key = item.getString("key")
            val name = item.getString("name")
            // Stores a path relative to the assets root, which getBitmap passes straight to
            // AssetManager.open.
            static[key] = String.format("expression/%s", name)
        }

        val json2 = JSONArray("[{\"key\":\"恭喜发财\",\"name\":\"1.png\"},{\"key\":\"一起玩\",\"name\":\"2.png\"},{\"key\":\"快出来\",\"name\":\"3.png\"},{\"key\":\"来吃饭\",\"name\":\"4.png\"},{\"key\":\"写春联\",\"name\":\"5.png\"},{\"key\":\"挂灯笼\",\"name\":\"6.png\"},{\"key\":\"看灯会\",\"name\":\"7.png\"},{\"key\":\"OK\",\"name\":\"8.png\"},{\"key\":\"剪窗花\",\"name\":\"9.png\"},{\"key\":\"我走啦\",\"name\":\"10.png\"},{\"key\":\"新年快乐\",\"name\":\"11.png\"},{\"key\":\"大合照\",\"name\":\"12.png\"}]")
        for (i in 0 until json2.length()) {
            val item = json2.getJSONObject(i)
            val key = item.getString("key")
            val name = item.getString("name")
            // A repeated key would overwrite the earlier value while keeping its original order
            // position.
            newYear[key] = "file:///android_asset/expression_max/new_year/${name}"
        }
    }

    /**
     * 压缩图片尺寸
     */
    private fun compress(bitmap: Bitmap, size: Float): Bitmap {
        val matrix = Matrix()
        // Scaling is driven by width alone. The same factor is applied to height so the aspect
        // ratio is kept. For example, a 120 px wide image with size 49.2 gives a scale of 0.41,
        // making the image about 49 px wide.
        val scale = size / bitmap.width
        matrix.setScale(scale, scale)
        // The true flag turns on bilinear filtering while scaling the whole source bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Precondition: key must be present in static. Otherwise value is null and the !! on the next
     * line throws NullPointerException.
     */
    fun getBitmap(context: Context, key: String, textSize: Int): Bitmap {
        val value = static[key]
        val inputStream = context.resources.assets.open(value!!)
        val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
        // The target width is 1.23 times the text size, so textSize 40 yields a 49.2 px wide
        // image.
        val result = compress(bitmap, textSize * 1.23f)
        // The stream is closed only after decoding and scaling have finished.
        inputStream.close()
        return result
    }

    /**
     * 将聊天文本中的 [微笑] 转换为 emoji
     *
     * return 含有表情图片的 Spannable
     */
    fun getCharSequence(context: Context, text: CharSequence, textSize: Int): CharSequence {
        // The span is built over a copy of the text, so the characters are left intact and the
        // image is only drawn over them.
        val spanned: Spannable = SpannableString(text)

        // Holds the index of the most recent unmatched '['; -1 means no token is open.
        var startBy = -1

        for (i in text.indices) {
            val item = text.subSequence(i, i + 1).toString()

            // Only bracket characters change state; everything else is skipped.
            if (item != "[" && item != "]") {
                continue
            }

            // A new '[' replaces any earlier open one. In "[[微笑]" the token therefore starts at
            // the second bracket.
            if (item == "[") {
                startBy = i
                continue
            }

            // A ']' with no open '[' is ignored.
            if (startBy == -1 || item != "]") {
                continue
            }

            // The candidate includes both brackets, matching the key format in static. In
            // "hi[微笑]!" the '[' is at 2 and the ']' at 5, giving "[微笑]".
            val value = text.subSequence(startBy, i + 1).toString()

            // 判断表情是否存在
            if (static.containsKey(value)) {
                // Each match decodes its asset again; the bitmap is wrapped by the
                // centerAlignImageSpan extension.
                val imageSpan = getBitmap(context, value, textSize).centerAlignImageSpan(context)

                // The span covers startBy through i inclusive (2 to 6 in the example).
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the image.
                spanned.setSpan(
                    imageSpan,
                    startBy,
                    i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The open position is reset whether or not the token matched. An unknown "[abc]"
            // stays as plain text and does not affect later tokens.
            startBy = -1
        }

        // Returns the Spannable even when nothing matched; in that case it is just a span-free
        // copy of the input.
        return spanned
    }
}
