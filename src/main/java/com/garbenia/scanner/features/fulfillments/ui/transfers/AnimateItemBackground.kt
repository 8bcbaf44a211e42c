/*
 * Pulses the first line item's background by raising the UI flag for 400 milliseconds and then
 * clearing it.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun PackingViewModel.animateItemBackground(): Unit {
    uiEvents.update { it.copy(animateFirstLineItemBackground = true) }
    delay(400L)
    uiEvents.update { it.copy(animateFirstLineItemBackground = false) }
}
