/*
 * Authorization entry whose equality and hash use only id, phone and preType, so entries differing
 * just in status compare equal.
 */
package com.brivira.menpaier.data

data class PreInfo(
    val preInfoId: Long,
    var phone: String,
    var preType: Int,
    var status: Int,
) {
    // status is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreInfo

        if (preInfoId != other.preInfoId) return false
        if (phone != other.phone) return false
        return preType == other.preType
    }

    override fun hashCode(): Int {
        var result = preInfoId.hashCode()
        result = 31 * result + phone.hashCode()
        // Mixing in preType directly keeps hashCode consistent with equals, which also ignores
        // status.
        result = 31 * result + preType
        return result
    }
}
