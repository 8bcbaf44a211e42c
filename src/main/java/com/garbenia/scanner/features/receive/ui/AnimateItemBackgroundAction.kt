/*
 * Flags the first line item's background for animation: it sets animateFirstLineItemBackground to
 * true, suspends for 400 ms, and then sets it back to false.
 */
package com.garbenia.scanner.features.receive.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class AnimateItemBackgroundAction(
    private val viewModel: ReceivingViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiEvents.update { oldState ->
            oldState.copy(animateFirstLineItemBackground = true)
        }

        delay(400)

        viewModel.uiEvents.update { oldState ->
            oldState.copy(animateFirstLineItemBackground = false)
        }
    }
}
