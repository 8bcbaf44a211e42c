/*
 * Submits the draft as a stock transfer. It turns the stored products into line items, validates
 * both outlet inputs, and stops on any validation error, an unfinished save, or a missing outlet
 * selection. Otherwise it sets isSaving, awaits createTransfer, and replaces the whole state with
 * the returned state, with isSaving cleared.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import com.apollographql.apollo.api.Optional.Present
import api.schema.CreateStockTransferLineItemData
import kotlinx.coroutines.flow.update

internal class OnCreateTransferAction(private val viewModel: DraftDetailsViewModel) {
    suspend fun invoke() {
        // Line items are built before validation, so the product query runs even when the
        // submission is then rejected.
        var transferProducts = viewModel.transfersRepository.getProductsForTransfer(viewModel.transferId).map { product ->
            CreateStockTransferLineItemData(productId = product.productId, quantity = product.quantity, costPrice = Present(product.supplyPrice))
        }
        
        viewModel.mutableState.update { formState -> formState.copy(sourceOutletsInput = formState.sourceOutletsInput.validated(), destinationOutletsInput = formState.destinationOutletsInput.validated()) }
        
        // Runs after validated(), so the destination-specific check replaces whatever error
        // validated() set on that input.
        viewModel.mutableState.update { formState -> formState.copy(destinationOutletsInput = formState.destinationOutletsInput.copy(error = formState.validateDestinationOutlet(formState.destinationOutletsInput.selectedItem))) }
        
        var current = viewModel.mutableState.value
        if ((current.sourceOutletsInput.error != null || current.destinationOutletsInput.error != null)) {
            return
        }
        
        var formState = viewModel.state.value
        if (formState.isSaving) {
            return
        }
        
        if (formState.sourceOutletsInput.selectedItem.isNullOrEmpty()) {
            return
        }
        
        if (formState.destinationOutletsInput.selectedItem.isNullOrEmpty()) {
            return
        }
        
        viewModel.mutableState.update { formState -> formState.copy(isSaving = true) }
        // The state returned by createTransfer replaces the current one
        val savedState = viewModel.createTransfer(formState, transferProducts)
        // The lambda ignores the current value, so any state changes made while createTransfer ran
        // are discarded.
        viewModel.mutableState.update { savedState.copy(isSaving = false) }
    }
}
