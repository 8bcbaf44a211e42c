/*
 * Pages through the supplier query by cursor and emits one combined list of Supplier entities to
 * the receiving collector. An inner flow emits each page's suppliers sorted by name, and toList
 * gathers those pages before anything reaches the outer collector, so the caller gets nothing
 * until paging ends. fetchPage builds each request and sends no cursor for the first one.
 */
package com.garbenia.scanner.features.suppliers.data

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.DefaultApolloException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import app.purchaseorders.SupplierSummary
import app.purchaseorders.SuppliersData
import app.purchaseorders.SuppliersQuery
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import supplier.Supplier

/**
 * Walks every supplier page and emits the accumulated list once no further pages remain.
 * A failed page throws [DefaultApolloException].
 */
internal suspend fun FlowCollector<List<Supplier>>.collectAllSuppliers(
    repository: SuppliersRepository,
) {
    val suppliers =
        flow {
                var shouldLoadMoreSuppliers = true
                // Null means no page has been fetched yet, so fetchPage asks for the first page.
                var afterPointer: String? = null

                while (shouldLoadMoreSuppliers) {
                    when (val result = a_2.u(fetchPage(repository, afterPointer))) {
                        is ApiLoading -> {
                            // Stops paging without an error, so pages already emitted are still
                            // combined and returned.
                            shouldLoadMoreSuppliers = false
                        }

                        is GraphQlError -> {
                            shouldLoadMoreSuppliers = false

                            // The exception escapes toList, so pages gathered so far are dropped
                            // and the outer collector receives nothing.
                            throw DefaultApolloException()
                        }

                        is SuccessResult -> {
                            val data = result.data
                            val connection = data.suppliers
                            val output = connection?.suppliers.orEmpty()

                            // Sorting happens within a page only, so pages {Cole, Abel} then
                            // {Bell} end up as Abel, Cole, Bell.
                            emit(output.sortedBy(SupplierSummary::name))

                            // An empty page ends the loop even when hasNextPage is true, so the
                            // loop cannot keep requesting pages that add nothing.
                            if (connection == null ||
                                !connection.pageInfo.hasNextPage ||
                                connection.suppliers.isEmpty()
                            ) {
                                shouldLoadMoreSuppliers = false
                            } else {
                                shouldLoadMoreSuppliers = true
                                afterPointer = connection.pageInfo.endCursor
                            }
                        }
                    }
                }
            }
            .toList()

    // Pages stay in fetch order, and every supplier gets false as its third argument.
    this.emit(suppliers.flatten().map { Supplier(it.id, it.name, false) })
}

/**
 * Fetches one supplier page starting after [afterPointer], or the first page when it is null.
 */
private suspend fun fetchPage(
    repository: SuppliersRepository,
    afterPointer: String?,
): ApolloResponse<SuppliersData> =
    repository.apolloClient
        .query(SuppliersQuery(if (afterPointer == null) Optional.Absent else Optional.Present(afterPointer)))
        .execute()
