/*
 * Forwards the given string directly to onSaleNoteUpdated, without launching a coroutine.
 */
package com.garbenia.scanner.features.sell.ui

internal class SellScreenSaleNoteUpdated(private val receiver: SellViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onSaleNoteUpdated(p0)
    }
}
