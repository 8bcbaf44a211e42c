package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import app.ui.util.UiHelpers
import kotlinx.coroutines.flow.update

/**
 * Reference to the view model's `updateDestinationOutlet`: selects the destination outlet in the
 * form state.
 */
internal class DestinationOutletCallback(
    private val viewModel: CreateStockTransferFromListViewModel
) : Function1<String, Unit> {
    /**
     * @param outletId The id of the selected outlet
     */
    override fun invoke(outletId: String) {
        // update may rerun this lambda if the state changes at the same time, so the transform
        // must have no side effects.
        viewModel.mutableState.update { current ->
            UiHelpers.withDestinationOutletSelected(current, outletId)
        }
    }
}
