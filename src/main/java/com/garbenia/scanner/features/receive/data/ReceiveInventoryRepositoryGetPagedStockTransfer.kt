package com.garbenia.scanner.features.receive.data

import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.order.graphql.PagedStockTransfer
import app.graphql2.GetStockTransferQuery
import kotlinx.coroutines.withContext

internal suspend fun ReceiveInventoryRepository.getPagedStockTransfer(
        orderId: String,
        offset: Int,
        cachePolicy: FetchPolicy
    ) : PagedStockTransfer? = withContext(ioDispatcher) {
        // A failed fetch throws its exception; a response without data becomes null, which
        // getAllStockTransfer treats as the end of paging.
        apolloClient.query(
            GetStockTransferQuery(orderId, offset)
        ).fetchPolicy(cachePolicy).execute().also { response -> response.exception?.let { throw it } }.data?.stockTransfer?.stockTransferFragment
    }
