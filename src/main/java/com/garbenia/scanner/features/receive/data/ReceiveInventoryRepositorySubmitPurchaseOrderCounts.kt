/*
 * Splits purchase order count updates into chunks of up to 1000, submits them one after another,
 * and emits each chunk's ids once its mutation succeeds.
 */
package com.garbenia.scanner.features.receive.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.PurchaseOrderLineItemUpdateData

internal fun ReceiveInventoryRepository.submitPurchaseOrderCountsRequest(
        input: List<Pair<PurchaseOrderLineItemUpdateData, String>>,
        purchaseOrderId: String,
    ): Flow<List<String>> =
        flow {
            // Counts are submitted in batches of 1000 line items
            var items = input.chunked(1000).toMutableList()
            var item = items.removeFirstOrNull()
            // chunked never yields empty chunks, so the loop ends when removeFirstOrNull returns
            // null; empty input emits nothing, and 2500 items make chunks of 1000, 1000 and 500.
            while (!item.isNullOrEmpty()) {
                when (val result = submitPurchaseOrderCountInBatch(purchaseOrderId, item)) {
                    is GraphQlError -> {
                        // A GraphQL error or loading result throws and ends the flow; earlier
                        // chunks stay submitted and their ids emitted.
                        throw Exception()
                    }

                    is ApiLoading -> {
                        throw Exception()
                    }

                    is SuccessResult -> {
                        val ids = (result.data as (List<String>))
                        emit(ids)
                    }
                }
                item = items.removeFirstOrNull()
            }
        }
