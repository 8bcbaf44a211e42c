/*
 * Sends one stock transfer line item to the create-line-items mutation on the I/O dispatcher and
 * returns the ApiResult that a_2.u makes of the response.
 */
package com.garbenia.scanner.features.receive.data

import androidx.datastore.preferences.a_2
import app.graphql2.CreateStockTransferLineItemsMutation
import kotlinx.coroutines.withContext
import app.graphql.response.ApiResult
import api.schema.StockTransferLineItemCreateData

suspend fun ReceiveInventoryRepository.addProductToStockTransfer(orderId: String, input: StockTransferLineItemCreateData): ApiResult<Any?> =
    withContext(ioDispatcher) {
         // The single input is wrapped in a one-element list.
         val response = apolloClient.mutation(
             CreateStockTransferLineItemsMutation(orderId, listOf(input))
         ).execute()
         a_2.u(response)
    }
