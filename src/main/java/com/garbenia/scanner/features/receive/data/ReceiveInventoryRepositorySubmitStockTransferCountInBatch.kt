/*
 * Submits one batch of stock transfer line item updates on the I/O dispatcher and, on success,
 * returns the string ids paired with those items instead of the mutation data.
 */
package com.garbenia.scanner.features.receive.data

import androidx.datastore.preferences.a_2
import kotlinx.coroutines.withContext
import app.graphql.response.ApiResult
import app.graphql.response.SuccessResult
import api.schema.StockTransferLineItemUpdateData

internal suspend fun ReceiveInventoryRepository.submitStockTransferCountInBatch(
        orderId: String,
        input: List<Pair<StockTransferLineItemUpdateData, String>>
    ): ApiResult<Any?> {
        // The request function does not switch dispatcher itself, so the switch happens here.
        val result = withContext(ioDispatcher) {
            submitStockTransferCountInBatchRequest(orderId, input)
        }
        // On success, report the ids paired with the submitted line items
        return when (val uiState = a_2.u(result)) {
            is SuccessResult -> SuccessResult(input.map { it.second })
            else -> uiState
        }
    }
