package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.apollographql.apollo.api.Optional.Present
import api.schema.CreateStockTransferLineItemData

/**
 * Action of kind 0 starts creating the transfer on [target] as view model; any other kind calls
 * [target] as a plain callback.
 */
class CreateTransferAction(
    val target: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A kind of 0 with any other target throws ClassCastException.
                val viewModel = target as CreateStockTransferFromListViewModel
                viewModel.viewModelScope.launch { onCreateTransfer(viewModel) }
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}

/**
 * Validates the form and, when it is complete and not already loading, creates the transfer from
 * the list's items.
 */
private suspend fun onCreateTransfer(viewModel: CreateStockTransferFromListViewModel) {
    val lineItems = viewModel.listLineItems()
    viewModel.mutableState.update {
        it.copy(
            sourceOutletsInput = it.sourceOutletsInput.resetIfBlank(),
            destinationOutletsInput = it.destinationOutletsInput.resetIfBlank()
        )
    }
    // This replaces any error resetIfBlank() set on the destination with the result of
    // validateOutlet, so it must run after the update above.
    viewModel.mutableState.update {
        val destination = it.destinationOutletsInput
        it.copy(
            destinationOutletsInput = destination.copy(
                error = it.validateOutlet(destination.selectedItem)
            )
        )
    }
    val validated = viewModel.mutableState.value
    // Returns with the errors left in state and isSaving unchanged.
    if (validated.sourceOutletsInput.error != null || validated.destinationOutletsInput.error != null) {
        return
    }
    val form = viewModel.state.value.takeIf {
        !it.isSaving &&
            !it.sourceOutletsInput.selectedItem.isNullOrEmpty() &&
            !it.destinationOutletsInput.selectedItem.isNullOrEmpty()
    } ?: return
    // The loading flag is set before the call, so the guard above turns away a repeated action.
    viewModel.mutableState.update { it.copy(isSaving = true) }
    val result = viewModel.createTransfer(form, lineItems)
    // The returned state replaces the current one
    viewModel.mutableState.update { result.copy(isSaving = false) }
}
