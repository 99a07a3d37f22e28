/*
 * Singleton callable that shows one fixed toast message each time it is invoked.
 */
package com.brivira.menpaier.view

import creation.utils.toast

object ChatAudioDenied : () -> Unit {
    override fun invoke() {
        toast("权限不足")
    }
}
