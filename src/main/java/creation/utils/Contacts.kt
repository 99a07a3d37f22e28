package creation.utils

/**
 * One address book entry. key is the contact's lookup key; pinyin and pinyinFirst are the name in
 * full pinyin and in pinyin initials, initial is the upper-case first letter ("#" for none) and
 * initialKey is set on the first entry of each letter group only.
 */
data class Contacts(
        var key: String,
        var name: String,
        var phone: String,
        var email: String,
        var companyName: String,
        var pinyin: String,
        var pinyinFirst: String,
        var initial: String,
        var initialKey: String)
