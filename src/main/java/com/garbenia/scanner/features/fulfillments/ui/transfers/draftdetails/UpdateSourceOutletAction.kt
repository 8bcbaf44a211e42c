/*
 * Persists the newly chosen source outlet id onto the current draft transfer via the repository.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

internal class UpdateSourceOutletAction(private val viewModel: DraftDetailsViewModel, private val outletId: String) {
    suspend fun invoke() {
        viewModel.transfersRepository.updateSourceOuletId(viewModel.transferId, outletId)
    }
}
