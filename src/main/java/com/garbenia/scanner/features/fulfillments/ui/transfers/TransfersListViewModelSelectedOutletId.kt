/*
 * Returns the first selected-outlet id from the preferences flow, or null if the flow ends empty.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import kotlinx.coroutines.flow.firstOrNull

suspend fun transfersListViewModelSelectedOutletId(transfersListViewModel: TransfersListViewModel): String? =
    transfersListViewModel.userPreferencesRepository.selectedOutletIdFlow().firstOrNull()
