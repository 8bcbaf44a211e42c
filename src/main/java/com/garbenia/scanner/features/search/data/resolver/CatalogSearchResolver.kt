/*
 * Runs a product search against the server and reports its progress as a stream of CatalogResult
 * values. resolve first emits a Loading state. It then executes ProductSearchQuery, passes the
 * response through a_2.u, and emits one more state chosen by the response type. A successful
 * response is reduced to its list of product fragments.
 */
package com.garbenia.scanner.features.search.data.resolver

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.garbenia.scanner.core.shared.util.Error
import com.garbenia.scanner.core.shared.util.Loading
import com.garbenia.scanner.core.shared.util.NoProductFound
import com.garbenia.scanner.core.shared.util.WithResult
import app.graphql2.ProductSearchQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.search.result.CatalogResult

internal class CatalogSearchResolver(
    private val apolloClient: ApolloClient
) {

    /**
     * The flow is cold, so every collection runs the query again. Each branch of the when below
     * emits once, so a collection yields Loading and then one final state.
     */
    fun resolve(searchTerm: String): Flow<CatalogResult> = flow {
        emit(
            CatalogResult(
                catalogProducts = Loading()
            )
        )
        // NetworkOnly skips the normalized cache, so each search reads fresh data from the server
        // instead of an earlier cached answer.
        val response = a_2.u(
            apolloClient.query(ProductSearchQuery(searchTerm))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        )

        when (response) {
            is ApiLoading -> emit(
                CatalogResult(
                    catalogProducts = NoProductFound()
                )
            )

            is GraphQlError -> emit(
                CatalogResult(
                    catalogProducts = Error(
                        message = response.message.toString()
                    )
                )
            )

            is SuccessResult -> {
                // A null at any step of the products path gives an empty list through orEmpty. For
                // example, if products is null, nodes is empty and NoProductFound is emitted
                // instead of a failure.
                val nodes = response.data.products?.productSearchFragment?.products?.map {
                    it.receiveProductFragment
                }.orEmpty()
                emit(
                    CatalogResult(
                        catalogProducts = if (nodes.isEmpty()) {
                            NoProductFound()
                        } else {
                            WithResult(nodes)
                        }
                    )
                )
            }
        }
    }
}
