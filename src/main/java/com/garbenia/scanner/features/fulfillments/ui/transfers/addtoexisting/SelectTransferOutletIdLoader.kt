/*
 * Suspends for the first selected outlet id from preferences, or null if none is emitted.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun SelectTransferViewModel.fetchSelectedOutletId(): String? =
    userPreferencesRepository.selectedOutletIdFlow().firstOrNull()
