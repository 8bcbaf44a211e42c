/*
 * Pulses the background-animation flag for 400 ms: it sets the flag true, waits, then clears it,
 * keeping the scroll-to-top flag as it was.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun EditTransferViewModel.animateItemBackground() {
    _scanStatus.update {
        EditUiEvents(it.animateLineItemScrollToTop, true)
    }

    delay(400)

    _scanStatus.update {
        EditUiEvents(it.animateLineItemScrollToTop, false)
    }
}
