/*
 * Callback that shows one fixed toast message each time it is invoked.
 */
package com.brivira.menpaier.view

import creation.utils.toast

internal object InputLimitAction: () -> Unit {

    override fun invoke() {

        "输入的信息超过上限".toast()
    }
}
