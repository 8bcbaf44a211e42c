/*
 * Raises the scroll-to-top flag for 250 ms, then lowers it, carrying the background-animation flag
 * through unchanged in both updates.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun EditTransferViewModel.animateScrollToTop() {
    _scanStatus.update {
        EditUiEvents(true, it.animateFirstLineItemBackground)
    }

    delay(250)

    _scanStatus.update {
        EditUiEvents(false, it.animateFirstLineItemBackground)
    }
}
