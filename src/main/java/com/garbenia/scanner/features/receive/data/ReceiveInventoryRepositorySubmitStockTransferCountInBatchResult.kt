/*
 * Builds and executes the update mutation for one stock transfer batch, sending only the first
 * element of each pair; the ids stay with the caller.
 */
package com.garbenia.scanner.features.receive.data

import app.graphql2.UpdateStockTransferLineItemsMutation
import api.schema.StockTransferLineItemUpdateData

internal suspend fun ReceiveInventoryRepository.submitStockTransferCountInBatchRequest(
        orderId: String,
        input: List<Pair<StockTransferLineItemUpdateData, String>>
    ) = apolloClient.mutation(
                UpdateStockTransferLineItemsMutation(
                    id = orderId,
                    input = input.map { it.first }
                )
            ).execute()
