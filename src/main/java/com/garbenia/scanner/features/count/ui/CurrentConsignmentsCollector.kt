/*
 * Marks the consignments screen as loading by setting isLoading to true.
 */
package com.garbenia.scanner.features.count.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun ConsignmentsViewModel.currentConsignmentsCollect(collector: FlowCollector<Any?>) {
    isLoading.update { true }
}
