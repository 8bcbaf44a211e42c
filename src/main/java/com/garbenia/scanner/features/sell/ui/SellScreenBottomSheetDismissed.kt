/*
 * Callback that resets the view model's saleActionState to Idle at once, with no coroutine.
 */
package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.update

internal class SellScreenBottomSheetDismissed(private val receiver: SellViewModel) : () -> Unit {
    override fun invoke() {
        (receiver.saleActionState).update { Idle }
    }
}
