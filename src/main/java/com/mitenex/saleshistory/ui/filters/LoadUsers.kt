/*
 * Mirrors the customer loader for users. An empty term yields an idle state. Any other term yields
 * a running-search marker followed by the user query results, passed through the user result
 * collector.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.IdleState
import com.mitenex.saleshistory.core.networking.NetworkState
import com.mitenex.saleshistory.core.networking.NonEmptySearch
import com.mitenex.saleshistory.core.networking.getResultOrErrorAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.apollographql.apollo.api.Optional.Present
import app.graphql.model.UsersQuery

internal fun SaleFiltersViewModel.loadUsers(searchTerm: String): Flow<NetworkState> =
    flow {
        // An empty term resets the search; otherwise signal a running search before querying.
        if (searchTerm.isEmpty()) {
            emit(IdleState.INSTANCE)
            return@flow
        }
        emit(NonEmptySearch)
        // Wrapping the term as Present sends it as a query variable, and the collector relays
        // results to this flow's subscribers.
        networkingClient.apolloClient
            .query(UsersQuery(searchTerm = Present(searchTerm)))
            .getResultOrErrorAsFlow()
            .collect(UserResultCollector(this))
    }
