/*
 * Builds the phone's contact list from the ContactsContract data table, groups it for an
 * alphabetical index, caches it as JSON and reads that cache back. Rows are merged into one
 * Contacts per lookup key. Names, pinyin and initials are then filled in, contacts starting with
 * A–Z are sorted ahead of the rest, and the first contact of each letter group gets initialKey.
 * getCacheContactsList returns what the last successful getContactsList wrote, or an empty list.
 */
package creation.utils

import android.content.Context
import android.provider.ContactsContract

import com.google.gson.reflect.TypeToken

import creation.utils.pinyin.Pinyin

import java.io.File
import java.text.Collator
import java.util.ArrayList
import java.util.Locale

import kotlin.collections.emptyList
import kotlin.text.Charsets

/**
 * Any exception, such as a denied contacts permission, is printed and gives an empty list. When
 * hasPhone is true, contacts with no phone number are dropped.
 */
fun Context.getContactsList(hasPhone: Boolean = true): List<Contacts> {
    try {
        val array = arrayListOf<Contacts>() // 联系人
        val pinyin = Pinyin.newPinyin()

        // Every data row of every contact is read with no projection or filter; each row carries
        // one kind of detail, chosen by MIMETYPE.
        val cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val key = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY))
                val mimeType = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.Data.MIMETYPE))

                // Rows that share a LOOKUP_KEY merge into one Contacts, created empty the first
                // time that key is seen; each row scans the whole list to find it. When a contact
                // has two rows of one kind, such as two numbers, the later row wins.
                var contacts:Contacts = array.filter {
                    it.key == key
                }.firstOrNull()
                        ?: Contacts(key, "", "", "", "", "", "", "", "").run {
                            array.add(this)
                            this
                        }

                when (mimeType) {
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                        val value = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Email.DATA))
                        if (value != null) {
                            contacts?.email = value
                        }
                    }
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        val value = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))
                        if (value != null) {
                            contacts?.name = value

                        }
                    }
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                        var value = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER))
                        if (value != null) {
                            // Strips the +86 prefix, spaces and dashes, so +86 100-0000-0000
                            // becomes 10000000000.
                            contacts?.phone = value.replace("+86", "")
                                    .replace(" ", "")
                                    .replace("-", "")
                        }
                    }
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                        var value = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Organization.COMPANY))
                        if (value != null) {
                            contacts?.companyName = value

                        }
                    }
                }
            }
            cursor.close()
        }


        // 如果联系人的名字为空，使用电话填充
        (array.filter {
            // The filter also fills an empty name from the phone, so every contact gets this
            // before any are removed.
            if (it.name.isEmpty()) {
                it.name = it.phone
            }
            // Returns true for contacts to remove: those without a phone when hasPhone is set, and
            // none otherwise.
            if (hasPhone) {
                // 没有电话的联系人
                it.phone.isEmpty()
            } else {
                false
            }
        } as? ArrayList<Contacts>)?.forEach {
            array.remove(it)
        }

        array.forEach {
            it.pinyin = pinyin.toPinyin(it.name)
            it.pinyinFirst = pinyin.toPinyinFirst(it.name)
            // 拼音首字母
            it.initial = if (it.pinyinFirst.isNotEmpty()) {
                // The initial is the upper-cased first letter of pinyinFirst, or # when
                // pinyinFirst is empty.
                it.pinyinFirst.substring(0, 1).toUpperCase()
            } else {
                "#"
            }
        }

        val letterArrays = arrayListOf<Contacts>() // 以26个字母开头的联系人
        val otherArrays = arrayListOf<Contacts>() // 其他的
        array.forEach {
            // A contact whose initial is not A–Z, such as #, goes to otherArrays.
            if (('A'..'Z').contains(it.initial.toCharArray()[0])) {
                letterArrays.add(it)
            } else {
                otherArrays.add(it)
            }
        }

        // 排序
        letterArrays.sortWith(Comparator<Contacts> { o1, o2 ->
            Collator.getInstance(Locale.CHINA).compare(o1.initial, o2.initial)
        })
        // Letter contacts were sorted by initial alone, and the sort is stable, so contacts that
        // share a letter keep cursor order. The rest are ordered by full pinyin under the Chinese
        // collator and are then appended after the letter contacts.
        otherArrays.sortWith(Comparator<Contacts> { o1, o2 ->
            Collator.getInstance(Locale.CHINA).compare(o1.pinyin, o2.pinyin)
        })
        letterArrays.addAll(otherArrays)


        // 获取通讯录的key和需不需要显示
        var last = ""
        // Only the first contact of each initial group gets a non-empty initialKey, e.g. initials
        // A, A, B, #, # give A, empty, B, #, empty. This relies on the list already being sorted.
        letterArrays.iterator().forEach {
            val value = if (('A'..'Z').contains(it.initial.toCharArray()[0])) {
                it.initial
            } else {
                "#"
            }
            if (value != last) {
                last = value
                it.initialKey = value
            } else {
                it.initialKey = ""
            }
        }


        // 保存到硬盘
        try {
            // A failed cache write is printed and does not stop the list from being returned.
            val path = getAppCacheDirectory(this) + File.separator + "contacts.cache"
            Utils.writeFile(path, letterArrays.toJson().toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return letterArrays
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ArrayList()
}

/**
 * 取本地缓存的通讯录
 */
fun Context.getCacheContactsList(): List<Contacts> {
    // Reads the same contacts.cache path that getContactsList writes; a missing file, null bytes
    // or bad JSON give an empty list.
    val path = getAppCacheDirectory(this) + File.separator + "contacts.cache"
    if (Utils.isExist(path)) {
        try {
            val bytes = Utils.readFile(path)
            if (bytes != null) {
                val json = String(bytes, Charsets.UTF_8)
                return gson.fromJson<List<Contacts>>(json, object : TypeToken<List<Contacts>>() {}.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return emptyList<Contacts>()

}
