/*
 * Forwards every state from the customer search flow for the given term into the collector, and
 * suspends until that flow completes.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.NetworkState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SaleFiltersViewModel.emitCustomers(
    collector: FlowCollector<NetworkState>,
    searchTerm: String,
) {
    collector.emitAll(loadCustomers(searchTerm))
}
