/*
 * Sets the view model's saleActionState to Ready; SellScreenBottomSheetDismissed resets the same
 * state to Idle.
 */
package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.update

internal class SellScreenTaxSummaryClicked(private val receiver: SellViewModel) : () -> Unit {
    override fun invoke() {
        (receiver.saleActionState).update { Ready }
    }
}
