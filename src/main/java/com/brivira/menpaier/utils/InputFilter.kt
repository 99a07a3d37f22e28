/*
 * Each read of passwordInputFilter builds a new one-filter array; returning an empty string drops
 * the inserted text, while null keeps it unchanged.
 */
package com.brivira.menpaier.utils

import android.text.InputFilter
import creation.utils.findChinese

// Rejects blank input and Chinese characters
val passwordInputFilter: Array<InputFilter> get() = arrayOf(InputFilter { source, _, _, _, _, _ ->
    if (source.isNullOrBlank()) {
        ""
    } else {
        if (findChinese(source.toString())) {
            ""
        } else {
            null
        }
    }
})
