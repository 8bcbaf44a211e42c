package com.garbenia.scanner.features.receive.data

import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.garbenia.scanner.features.receive.ui.StockTransferReceiving
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ReceiveInventoryRepository.getAllStockTransfer(
        orderId: String,
        cachePolicy: FetchPolicy,
    ): Flow<StockTransferReceiving> = flow {
        var hasMore = true
        var offset = 0

        // A page holds up to 1000 items; a full page means another may follow
        while (hasMore) {
            val response = getPagedStockTransfer(orderId, offset, cachePolicy)
            when (response) {
                // A null page ends the flow; a failed fetch throws.
                null -> hasMore = false
                else -> {
                    emit(StockTransferReceiving(response))
                    // A missing items list also stops paging. For example, 2500 items are fetched
                    // at offsets 0, 1000 and 2000.
                    hasMore = response.lineItems?.size == 1000
                    if (hasMore) offset += 1000
                }
            }
        }
    }
