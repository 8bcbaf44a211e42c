/*
 * Does the same for user searches, emitting every state of the user search flow into the given
 * collector.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.NetworkState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SaleFiltersViewModel.emitUsers(
    collector: FlowCollector<NetworkState>,
    searchTerm: String
) {
    collector.emitAll(loadUsers(searchTerm))
}
