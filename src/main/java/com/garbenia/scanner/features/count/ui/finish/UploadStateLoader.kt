/*
 * Loads the consignment's name and count summary into uploadState. It then watches the
 * consignment's pending counts and sets uiState to Uploading while any remain and to
 * UploadComplete once none do. It reads the view model's fields directly, and consignmentId must
 * be non-null before run is called.
 */
package com.garbenia.scanner.features.count.ui.finish

import com.garbenia.scanner.features.consignments.base.data.getInventoryCountConsignmentNameById
import kotlinx.coroutines.flow.collectLatest

internal class UploadStateLoader(private val viewModel: InventoryCountFinishedViewModel) {
    suspend fun run() {
        val name = viewModel.consignmentsRepository.getInventoryCountConsignmentNameById(viewModel.consignmentId!!)
        val uploadState = InitialisedState(
            name = name.orEmpty(),
            countSummary = viewModel.consignmentItemsRepository.getCountSummary(viewModel.consignmentId),
        )
        // Retries until the swap succeeds, so uploadState ends as the new value even if another
        // writer changes it between the read and the set.
        do {
            val current = viewModel.uploadState.value
        } while (!viewModel.uploadState.compareAndSet(current, uploadState))
        // collectLatest drops work on an older list when a newer one arrives, and run suspends
        // here for as long as the flow emits.
        viewModel.consignmentId?.let {
            // The repository yields the counts still NEW, RETRY or UPLOADING for this consignment
            viewModel.consignmentItemsRepository.getPendingCountsFlowById(
                consignmentId = it,
            ).collectLatest { pendingCounts ->
                if (pendingCounts.isEmpty()) {
                    do {
                        val stateValue = viewModel.uiState.value
                    } while (!viewModel.uiState.compareAndSet(stateValue, UploadComplete(uploadState)))
                } else {
                    do {
                        val stateValue = viewModel.uiState.value
                    } while (!viewModel.uiState.compareAndSet(stateValue, Uploading))
                }
            }
        }
    }
}
