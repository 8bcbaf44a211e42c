/*
 * Sets the scroll target for 250 milliseconds, then clears it to null so the same index can fire
 * again.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun PackingViewModel.scrollToIndex(index: Int): Unit {
    uiEvents.update { it.copy(animateLineItemScrollToIndex = index) }
    delay(250L)
    uiEvents.update { it.copy(animateLineItemScrollToIndex = null) }
}
