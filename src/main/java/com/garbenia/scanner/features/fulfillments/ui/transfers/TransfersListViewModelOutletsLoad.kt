/*
 * Fetches the outlets the user is authorised for and stores them on the view model.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

suspend fun transfersListViewModelLoadOutlets(transfersListViewModel: TransfersListViewModel) {
    transfersListViewModel.outlets = transfersListViewModel.outletsRepository.getAuthorisedOutlets()
}
