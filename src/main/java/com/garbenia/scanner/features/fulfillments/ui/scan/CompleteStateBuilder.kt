package com.garbenia.scanner.features.fulfillments.ui.scan

import kotlinx.coroutines.flow.update
import model.Fulfillment

// Builds the completed-state screen snapshot from the current fulfillment.
// Without a fulfillment, publishes a scan error and emits a minimal completed state.
internal fun FulfillmentsViewModel.buildCompleteState(
    progress: CountState,
    current: Fulfillment?,
    error: ScanEvent?,
): FulfillmentsCompleteState {
    if (current == null) {
        // Reported through scanStatus, because the returned state ignores progress and error and
        // carries only picklistId.
        scanStatus.update { FULFILLMENT_NOT_LOADED }
        // purchaseOrderId!! throws if no id is set.
        return FulfillmentsCompleteState(picklistId = purchaseOrderId!!)
    }
    return FulfillmentsCompleteState(
        fulfillmentNote = current.note,
        progress = progress,
        type = current.type,
        error = error,
        picklistId = purchaseOrderId!!,
        saleId = current.sale?.id,
    )
}
