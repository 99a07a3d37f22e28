/*
 * Singleton no-argument callable whose invoke does nothing, for any callback slot.
 */
package com.brivira.menpaier.view

object ChatInitAudioNoOp : () -> Unit {
    override fun invoke() {
    }
}
