/*
 * Deletes the draft transfer identified by the view model's transferId through the transfers
 * repository.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

internal class ConfirmDeleteTransferAction(private val viewModel: DraftDetailsViewModel) {
    suspend fun invoke() {
        viewModel.transfersRepository.deleteTransfer(viewModel.transferId)
    }
}
