package com.garbenia.scanner.features.count.ui

import androidx.compose.runtime.State
import countmodel.ConsignmentSummary
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

// Starts a sync once the current consignments have loaded and turned out empty.
fun countsListScreenEffect(
    viewModel: ConsignmentsViewModel,
    currentConsignments: State<ImmutableList<ConsignmentSummary>?>,
): suspend CoroutineScope.() -> Unit = {
    val consignments = currentConsignments.value
    if (consignments != null && consignments.isEmpty()) {
        // A null list has not loaded yet, so it never triggers a sync. syncConsignments may still
        // return without syncing.
        viewModel.syncConsignments()
    }
}
