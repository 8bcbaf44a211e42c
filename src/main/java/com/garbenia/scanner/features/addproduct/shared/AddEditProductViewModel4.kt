/*
 * Relays non-null location updates from the repository into the view model's handler.
 */
package com.garbenia.scanner.features.addproduct.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal
    class AddEditProductViewModel4(
    private val viewModel: AddEditProductViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Never returns until cancelled; a newer value cancels an unfinished handler.
        viewModel.locationUpdateRepository.locationUpdate.asStateFlow().filterNotNull().collectLatest { viewModel.handleLocationUpdate(it) }
    }
}
