/*
 * Searches the catalog for a term over the network only and emits an ApiResult, turning a
 * successful response into a list of receive product fragments while passing loading and GraphQL
 * error states on.
 */
package com.garbenia.scanner.features.receive.data

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.graphql2.CatalogSearchData
import app.graphql2.ProductSearchQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

fun ReceiveInventoryRepository.searchProductRequest(searchTerm: String): Flow<ApiResult<Any?>> =
        flow {
            // An empty term emits ApiLoading and ends the flow without querying the server; a term
            // of only spaces is not caught here and is sent.
            if (searchTerm.isEmpty()) {
                emit(ApiLoading())
                return@flow
            }

            val response =
                apolloClient
                    .query(ProductSearchQuery(searchTerm))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
            when (val uiState = a_2.u(response)) {
                is ApiLoading -> {
                    emit(ApiLoading())
                }

                is GraphQlError -> {
                    emit(GraphQlError(message = uiState.message))
                }

                is SuccessResult -> {
                    // network only
                    val products =
                        (uiState.data as CatalogSearchData).products
                    // Missing products and an empty product list are both reported as ApiLoading,
                    // so collectors see the same state for no data and for no matches.
                    if (products != null) {
                        // Each search hit is reduced to its receiveProductFragment in the server's
                        // order; three hits give a three-element list wrapped in SuccessResult.
                        val productResult =
                            products.productSearchFragment.products.map { product ->
                                product.receiveProductFragment
                            }
                        if (productResult.isEmpty()) {
                            emit(ApiLoading())
                        } else {
                            emit(SuccessResult(productResult))
                        }
                    } else {
                        emit(ApiLoading())
                    }
                }
            }
        }
