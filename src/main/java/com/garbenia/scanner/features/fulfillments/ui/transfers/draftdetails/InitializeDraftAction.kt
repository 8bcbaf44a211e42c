/*
 * Loads the draft transfer and both outlet lists, then fills the form in one state update: source
 * options come from authorised outlets, destination options from all stored outlets, and the
 * reference field is marked empty when the transfer number is blank. If no transfer is found, only
 * the error is set and the inputs keep their previous values.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.StringInput
import transfer.TransferError
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

internal class InitializeDraftAction(private val viewModel: DraftDetailsViewModel) {
    suspend fun invoke() {
        val transfer = viewModel.transfersRepository.getTransfer(viewModel.transferId)
        
        var destinationOutlets = viewModel.outletsRepository.getAllOutletsFromDB()
        var sourceOutlets = viewModel.outletsRepository.getAuthorisedOutlets()
        // firstOrNull waits for the first stored outlet id and gives null if the flow ends without
        // emitting.
        var userOutletId = viewModel.userPreferencesRepository.outletIdFlow().firstOrNull()
        
        val sourceOutletsList = viewModel.mapToList(sourceOutlets)
        val destinationOutletsList = viewModel.mapToList(destinationOutlets)
        viewModel.mutableState.update { formState -> (if (transfer != null) {
                // Falls back to the user's outlet when the draft has no source outlet yet
                val srcOutletId = transfer.srcOutletId ?: userOutletId
                
                // The reference error is derived from the stored number: "" yields
                // FieldError.EMPTY, while any non-empty number yields no error.
                formState.copy(sourceOutletsInput = formState.sourceOutletsInput.copy(selectedItem = srcOutletId, options = sourceOutletsList), destinationOutletsInput = formState.destinationOutletsInput.copy(selectedItem = transfer.destOutletId, options = destinationOutletsList), reference = StringInput(inputValue = transfer.transferNumber, error = if (transfer.transferNumber.isEmpty()) FieldError.EMPTY else null))
            } else {
                formState.copy(error = TransferError.NOT_FOUND)
            })
        }
    }
}
