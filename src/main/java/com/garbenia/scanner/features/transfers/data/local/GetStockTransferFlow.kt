/*
 * Builds a cold Flow that walks a stock transfer page by page through getPagedStockTransfer,
 * emitting each non-null page in offset order.
 */
package com.garbenia.scanner.features.transfers.data.local

import app.order.graphql.PagedStockTransfer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TransfersRepository.getStockTransfer(orderId: String): Flow<PagedStockTransfer> {
    return flow {
        var offset = 0
        var shouldPaginate = true
        while (shouldPaginate) {
            // loads 1000 products per request until the the returned amount is
            // not 1000
            val stockTransfer = getPagedStockTransfer(orderId, offset)
            // A null page stops the loop without emitting anything for it.
            if (stockTransfer == null) {
                shouldPaginate = false
            } else {
                emit(stockTransfer)
                // Only a page of exactly 1000 line items asks for more: 2500 items give pages at
                // offsets 0, 1000 and 2000, where 500 ends it; null lineItems also ends it.
                shouldPaginate = stockTransfer.lineItems?.size == 1000
                if (shouldPaginate) {
                    offset += 1000
                }
            }
        }
    }
}
