package com.garbenia.scanner.features.fulfillments.ui.complete

import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentsCompleteState
import com.garbenia.scanner.features.fulfillments.ui.scan.InProgress
import fulfillment.FulfillmentStage
import kotlinx.coroutines.flow.update

/** Lines picked to their expected count. */
val InProgress.counted: Int get() = actualSum

/** Lines on the picklist. */
val InProgress.expected: Int get() = expectedSum

/** The button that completes the picklist. */
val FulfillmentScanViewModel.submitButton: SubmitButtonStateHolder get() = completeFulfillmentButtonStateHolder

/** The button that fulfils the picklist. */
val FulfillmentScanViewModel.fulfillPicklistButton: SubmitButtonStateHolder get() = fulfillPicklistButtonStateHolder

/** The button that saves what was picked as a draft. */
val FulfillmentScanViewModel.saveDraftButton: SubmitButtonStateHolder get() = saveDraftButtonStateHolder

/** The complete screen was opened from the overview: load the picklist as the server has it now. */
fun FulfillmentScanViewModel.initialisedFromOverviewRequest() = reloadPicklist()

/** Opens the sale the picklist belongs to, if it has one. */
fun FulfillmentScanViewModel.onItemAction(state: FulfillmentsCompleteState, onItemAction: (String) -> Unit) {
    state.saleId?.let(onItemAction)
}

/** Stores the edited note on the loaded fulfillment (saved with the next draft or completion). */
fun FulfillmentScanViewModel.onNoteChanged(note: String) {
    fulfillment.update { it?.copy(note = note) }
}

/** Runs a failed button's action again, clearing the shown error first. */
fun FulfillmentScanViewModel.retry(holder: SubmitButtonStateHolder) {
    clearScanStatus()
    holder.executeAction()
}

/** Logs the completion (picked up, or packed for a shipped picklist) with its note and sale, then runs [holder]. */
fun FulfillmentScanViewModel.submit(state: FulfillmentsCompleteState, holder: SubmitButtonStateHolder) {
    analytics.logEvent(
        if (state.type == FulfillmentStage.Packing) "mark_as_packed" else "mark_as_picked_up",
        mapOf("note" to (state.fulfillmentNote ?: ""), "sale_id" to (state.saleId ?: "")),
    )
    holder.executeAction()
}
