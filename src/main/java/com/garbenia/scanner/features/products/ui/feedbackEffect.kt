package com.garbenia.scanner.features.products.ui

import androidx.compose.runtime.State as Q0
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.scanner.ScanFeedback

/**
 * Does nothing when the state holds no value or when take() returns null.
 */
private fun feedbackEffect(
    feedbackState: Q0<OneShotValue<ScanFilter>?>,
    feedbackHandler: ScanFeedback,
) {
    // The feedback is taken once so it is only handled a single time.
    feedbackState.value?.take()?.let { scanFilter ->
        feedbackHandler.handleEvent(scanFilter)
    }
}
