/*
 * Persists the newly chosen destination outlet id onto the current draft transfer via the
 * repository.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

internal class UpdateDestinationOutletAction(private val viewModel: DraftDetailsViewModel, private val outletId: String) {
    suspend fun invoke() {
        viewModel.transfersRepository.updateDestinationOuletId(viewModel.transferId, outletId)
    }
}
