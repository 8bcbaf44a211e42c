/*
 * Looks up a barcode over the network only and emits an ApiResult: loading and GraphQL error
 * states are passed on, and a success is narrowed to the product fragment of the first scan match.
 */
package com.garbenia.scanner.features.receive.data

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.graphql2.ReceivingScanData
import app.graphql2.ReceivingScanQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

fun ReceiveInventoryRepository.searchByBarcodeRequest(barcode: String): Flow<ApiResult<Any?>> =
        flow {
            val response =
                apolloClient
                    .query(ReceivingScanQuery(barcode))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
            // network-only
            when (val uiState = a_2.u(response)) {
                is ApiLoading -> {
                    emit(ApiLoading())
                }

                is GraphQlError -> {
                    emit(GraphQlError(message = uiState.message))
                }

                is SuccessResult -> {
                    // Only the first scan entry is used, and only when it is a product; an empty
                    // scan list or another entry type yields null.
                    val product = (uiState.data as ReceivingScanData).scan.firstOrNull()?.onProduct?.receiveProductFragment
                    when (product) {
                        // No matching product is reported as ApiLoading rather than as an error.
                        null -> emit(ApiLoading())
                        else -> emit(SuccessResult(product))
                    }
                }
            }
        }
