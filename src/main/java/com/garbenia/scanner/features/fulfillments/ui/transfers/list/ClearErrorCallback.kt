package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import kotlinx.coroutines.flow.update

/**
 * Reference to the view model's `clearError`: removes the error from the form state.
 */
internal class ClearErrorCallback(
    private val viewModel: CreateStockTransferFromListViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Only the error field is reset; the inputs and loading flag are kept.
        viewModel.mutableState.update {
            it.copy(error = null)
        }
    }
}
