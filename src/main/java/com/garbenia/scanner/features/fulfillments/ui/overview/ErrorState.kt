/*
 * Wraps a ScanEvent as an overview UI state whose string form reads Error(error=...) instead of
 * the data-class default.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent

data class ErrorState(
    val error: ScanEvent,
) : OverviewUiState {
    override fun toString(): String = "Error(error=$error)"
}
