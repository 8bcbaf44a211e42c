/*
 * Holds a loaded Fulfillment with its review flag, assignment status and an optional ScanEvent as
 * overview state; toString labels it Loaded rather than LoadedState.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent
import app.fulfillment.Fulfillment

internal data class LoadedState(
    val model: Fulfillment,
    val isReview: Boolean,
    val assignmentStatus: OverviewItem,
    val error: ScanEvent?,
) : OverviewUiState {
    override fun toString(): String =
        "Loaded(model=$model, isReview=$isReview, assignmentStatus=$assignmentStatus, error=$error)"
}
