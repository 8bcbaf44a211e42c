/*
 * Produces a cold flow of customer search states. An empty term yields an idle state. Any other
 * term yields a running-search marker followed by the results of a customer-only suggestion query,
 * mapped by the customer result collector. Each collection sends a new query.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.apollogql.type.SuggestionResultType
import com.mitenex.saleshistory.core.networking.IdleState
import com.mitenex.saleshistory.core.networking.NetworkState
import com.mitenex.saleshistory.core.networking.NonEmptySearch
import com.mitenex.saleshistory.core.networking.getResultOrErrorAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.apollographql.apollo.api.Optional.Absent
import app.search.SuggestQuery

internal fun SaleFiltersViewModel.loadCustomers(searchTerm: String): Flow<NetworkState> =
    flow {
        // An empty term resets the search; otherwise signal a running search before querying.
        if (searchTerm.isEmpty()) {
            emit(IdleState.INSTANCE)
            return@flow
        }
        emit(NonEmptySearch)
        // Requests customer suggestions only; an absent limit leaves it out of the query
        // variables.
        val customersQuery = SuggestQuery(
            searchTerm = searchTerm,
            resultTypes = listOf(SuggestionResultType.CUSTOMER),
            limit = Absent,
        )
        // The collector receives this flow's own collector, so whatever it emits for each API
        // result reaches this flow's subscribers.
        networkingClient.apolloClient
            .query(customersQuery)
            .getResultOrErrorAsFlow()
            .collect(CustomerResultCollector(this))
    }
