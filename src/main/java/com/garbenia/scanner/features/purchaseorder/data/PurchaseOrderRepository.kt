package com.garbenia.scanner.features.purchaseorder.data

import app.graphql2.GetPurchaseOrderQuery
import app.order.graphql.PurchaseOrderFragment
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.garbenia.scanner.features.receive.ui.PurchaseOrderReceiving
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class PurchaseOrderRepository(
    private val apolloClient: ApolloClient,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getAllPurchaseOrder(
        purchaseOrderId: String,
        cachePolicy: FetchPolicy
    ) = flow {
        // The offset advances 0, 1000, 2000 across full pages.
        var offset = 0
        var hasMorePurchaseOrder = true

        // Pages of 1000 line items are fetched until a short page arrives
        while (hasMorePurchaseOrder) {
            val pagedResult = getPagedPurchaseOrder(purchaseOrderId, offset, cachePolicy)
            if (pagedResult != null) {
                emit(
                    PurchaseOrderReceiving(pagedResult)
                )
                // Null line items count as zero, which ends the loop.
                val itemCount = pagedResult.lineItems?.count() ?: 0
                // When the total is an exact multiple of 1000, for example 2000 items, one extra
                // fetch runs, and its empty page is still emitted.
                hasMorePurchaseOrder = itemCount == 1000
                if (hasMorePurchaseOrder) {
                    offset += 1000
                }
            } else {
                hasMorePurchaseOrder = false
            }
        }
    }


    private suspend fun getPagedPurchaseOrder(
        purchaseOrderId: String,
        offset: Int,
        cachePolicy: FetchPolicy
    ): PurchaseOrderFragment? = withContext(ioDispatcher) {
        // Any thrown error or missing purchase order becomes null, which ends paging without
        // emitting anything.
        runCatching {
            apolloClient.query(GetPurchaseOrderQuery(purchaseOrderId, offset))
                .fetchPolicy(cachePolicy)
                .execute()
        }.getOrNull()?.data?.purchaseOrder?.purchaseOrderFields
    }
}
