/*
 * Fetches one page of a stock transfer, selected by offset, and returns its stockTransferFragment,
 * or null when the response carries no data or no stockTransfer.
 */
package com.garbenia.scanner.features.transfers.data.local

import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.order.graphql.PagedStockTransfer
import kotlinx.coroutines.withContext
import operations.PagedStockTransferQuery

suspend fun TransfersRepository.getPagedStockTransfer(
    orderId: String,
    offset: Int
): PagedStockTransfer? {
    return withContext(ioDispatcher) {
        // NetworkOnly bypasses the normalized cache, so each page reflects the server's current
        // state.
        val response = apolloClient.query(
            PagedStockTransferQuery(orderId, offset)
        ).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        response.data?.stockTransfer?.stockTransferFragment
    }
}
