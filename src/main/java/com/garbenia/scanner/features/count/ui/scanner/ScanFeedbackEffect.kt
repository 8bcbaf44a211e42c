/*
 * Takes one pending value and passes it to ScanFeedback, along with two ScanEventHandlers that
 * share the scope and banner state. Kind 0 expects a ScannerActionBase and kind 1 a ScannerEvent,
 * and ScanFeedback decides which handler to call.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.scanner.ScanFeedback
import kotlinx.coroutines.CoroutineScope

internal class ScanFeedbackEffect(
    private val feedbackEvent: OneShotValue<*>?,
    private val feedbackHandler: ScanFeedback,
    private val scope: CoroutineScope,
    private val bannerState: MutableState<ScannerUiState>,
) {
    fun run() {
        val event = feedbackEvent ?: return
        // A null from take() ends run, while a non-null value that is not a ScanFilter throws
        // ClassCastException.
        val scanFilter = event.take() as ScanFilter? ?: return
        feedbackHandler.handleEvent(
            scanFilter,
            ScanEventHandler(scope, bannerState, 0),
            ScanEventHandler(scope, bannerState, 1),
        )
    }
}
