/*
 * Saves the given name as the draft transfer's transfer number in the repository.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

internal class UpdateReferenceAction(private val viewModel: DraftDetailsViewModel, private val name: String) {
    suspend fun invoke() {
        viewModel.transfersRepository.updateTransferNumber(viewModel.transferId, name)
    }
}
