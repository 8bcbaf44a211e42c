package com.garbenia.scanner.features.fulfillments.ui.transfers

/** A remembered action of the transfers list: kind 1 (the empty list's button) hands no transfer to [callback]. */
class TransfersCallback(private val callback: Function1<Any?, Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> callback(null)
            else -> throw IllegalStateException("TransfersCallback kind $kind is not written yet")
        }
    }
}
