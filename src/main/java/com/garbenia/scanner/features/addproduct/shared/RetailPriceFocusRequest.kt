/*
 * Moves focus to the retail price field, then scrolls it into view.
 */
package com.garbenia.scanner.features.addproduct.shared

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester

private class RetailPriceFocusRequest(
    private val focusRequester: FocusRequester,
    private val retailPriceRelocationRequester: BringIntoViewRequester,
) {
    suspend operator fun invoke() {
        focusRequester.requestFocus()
        // bringIntoView suspends until the scroll ends, which is why invoke is suspend.
        retailPriceRelocationRequester.bringIntoView()
    }
}
