/*
 * Receives inventory against purchase orders and stock transfers through an Apollo GraphQL client:
 * searching products, adding line items, creating orders, rewriting a product's codes in the
 * normalized cache, and submitting counted quantities. Request helpers run under withContext or
 * flowOn, on the injected ioDispatcher or on Dispatchers.IO. submit drives the main path: it
 * refetches the order from the network, adds each local count to the matching line item's remote
 * count, collects the ids streamed back, and wraps them in SubmitResponseSuccessful or
 * SubmitResponseError. Purchase orders come from PurchaseOrderRepository and stock transfers from
 * getStockTransfer, both as ReceiveOrder lists whose items and summary submit reads.
 */
package com.garbenia.scanner.features.receive.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.exception.ApolloException
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.receive.ui.ReceiveOrder
import app.inventory.ReceiveProductFragment
import fragment.ReceiveProductFragmentImpl
import app.inventory.ProductCode2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.graphql.response.ApiResult
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.PurchaseOrderLineItemCreateData
import api.schema.PurchaseOrderLineItemUpdateData
import api.schema.StockTransferLineItemCreateData
import api.schema.StockTransferLineItemUpdateData
import java.math.BigDecimal
import java.util.Date

class ReceiveInventoryRepository(
    internal val apolloClient: ApolloClient,
    val purchaseOrderRepository: PurchaseOrderRepository,
    val ioDispatcher: CoroutineDispatcher
) {
    private suspend fun submitPurchaseOrderCountInBatch(
        orderId: String,
        countedItems: List<Pair<PurchaseOrderLineItemUpdateData, String>>
    ) =
        withContext(ioDispatcher) { submitPurchaseOrderCountInBatchRequest(orderId, countedItems) }
            .let { response ->
                val errors = response.errors
                // Success needs all three: no GraphQL errors, no exception, and a non-null id on
                // the returned update. The result then carries the second element of every
                // submitted pair rather than anything from the response. Failure reports the first
                // error's message, or "Operation failed" when there are no errors.
                if (!response.hasErrors() && response.exception == null && if (response.data?.updatePurchaseOrderLineItems?.id != null) true else false) {
                    SuccessResult(countedItems.map { it.second })
                } else {
                    GraphQlError(errors?.first()?.message ?: "Operation failed")
                }
            }

    private suspend fun submitStockTransferCountInBatch(
        orderId: String,
        countedItems: List<Pair<StockTransferLineItemUpdateData, String>>
    ) =
        withContext(ioDispatcher) { submitStockTransferCountInBatchRequest(orderId, countedItems) }
            .let { result ->
                val response = result
                val errors = response.errors
                // Same success rule as the purchase order batch, checked against
                // updateStockTransferLineItems.
                if (!response.hasErrors() && response.exception == null && if (response.data?.updateStockTransferLineItems?.id != null) true else false) {
                    SuccessResult(countedItems.map { it.second })
                } else {
                    GraphQlError(errors?.first()?.message ?: "Operation failed")
                }
            }

    suspend fun cacheProduct(
        product: ReceiveProductFragment,
        productCodes: List<String>,
    ) {
        // Replaces the product's codes with exactly the given list, each typed "CUSTOM". Any codes
        // the fragment already held are dropped, and an empty list leaves the product with none.
        val updatedProduct = product.copy(
            productCodes = productCodes.map { code -> ProductCode2(type = "CUSTOM", code = code) }
        )
        // Writes the changed fragment into the normalized cache under a key built from the product
        // id. Later cache reads of that product see the new codes without a network call.
        apolloClient.apolloStore.writeFragment(
            ReceiveProductFragmentImpl(),
            CacheKey("Product, ${product.id}"),
            updatedProduct,
            apolloClient.customScalarAdapters,
            CacheHeaders.NONE,
            true,
        )
    }
    suspend fun getStockTransfer(
        stockTransferId: String,
        fetchPolicy: FetchPolicy,
    ): List<ReceiveOrder> {
        // Runs on the IO dispatcher and collects the whole flow before returning; a page that fails
        // gives no transfer rather than a part of it.
        return try {
            flow<ReceiveOrder> { emitAll(getAllStockTransfer(stockTransferId, fetchPolicy)) }
                .flowOn(Dispatchers.IO)
                .toList()
        } catch (e: ApolloException) {
            // Only ApolloException is turned into an empty list; any other exception reaches the
            // caller.
            emptyList()
        }
    }
    private fun submitPurchaseOrderCounts(
        items: List<Pair<PurchaseOrderLineItemUpdateData, String>>,
        purchaseOrderId: String,
    ): Flow<String> {
        // The request flow emits lists of ids, which are flattened into single emissions. The flow
        // is cold, so nothing is sent until a caller collects it.
        return flow<String> { submitPurchaseOrderCountsRequest(items, purchaseOrderId).collect { ids -> ids.forEach { emit(it) } } }
            .flowOn(Dispatchers.IO)
    }

    private fun submitStockTransferCounts(
        items: List<Pair<StockTransferLineItemUpdateData, String>>,
        consignmentId: String,
    ): Flow<String> {
        // Flattens and defers in the same way as submitPurchaseOrderCounts.
        return flow<String> { submitStockTransferCountsRequest(items, consignmentId).collect { ids -> ids.forEach { emit(it) } } }
            .flowOn(Dispatchers.IO)
    }
    suspend fun addProductToStockTransfer(
        productId: String,
        costPrice: BigDecimal?,
        stockTransferId: String,
        quantity: BigDecimal?
    ) = StockTransferLineItemCreateData(
        productID = productId,
        quantity = quantity ?: BigDecimal.ZERO,
        costPrice = Optional.Present(costPrice ?: BigDecimal.ZERO),
    ).let { item ->
        withContext(ioDispatcher) {
            addProductToStockTransfer(stockTransferId, item)
        }
    }
    suspend fun addProductsToPurchaseOrder(
        purchaseOrderId: String,
        products: List<Pair<PurchaseOrderLineItemCreateData, String>>,
    ) = withContext(ioDispatcher) {
        // Only the create data is sent; the String half of each pair is discarded here.
        addProductsToPurchaseOrder(purchaseOrderId, products.map { it.first })
    }
    suspend fun createReceiveInventory(
        outletId: String,
        supplierId: String,
        referenceNumber: String,
        expectedArrivalDate: Date?,
        note: String,
        status: String
    ) = withContext(ioDispatcher) {
        // The argument order differs from this method's parameters (supplierId before outletId,
        // referenceNumber after note). Keep it matched to the callee when editing either side.
        createReceiveInventory(
            supplierId, outletId, expectedArrivalDate, note, referenceNumber, status
        )
    }
    suspend fun generatePurchaseOrderNumber(outletId: String) =
        withContext(ioDispatcher) {
            generatePurchaseOrderNumberRequest(outletId)
        }

    fun searchProduct(searchTerm: String): Flow<ApiResult<Any?>> {
        // Unlike searchByBarcode, this ignores the injected ioDispatcher, so replacing the
        // dispatcher (for example in tests) does not affect it.
        return searchProductRequest(searchTerm).flowOn(Dispatchers.IO)
    }

    fun searchByBarcode(barcode: String): Flow<ApiResult<Any?>> {
        return searchByBarcodeRequest(barcode).flowOn(ioDispatcher)
    }

    suspend fun submit(
        orderId: String,
        countsByProductId: Map<String, String>,
        isPurchaseOrder: Boolean,
    ): ReceiveDataMarker {
        // Declared outside the try so that an error result still reports the ids collected before
        // the failure.
        val patchedItemIds = mutableListOf<String>()
        try {

            // Always pull the order from the network before submitting
            val remoteOrders = if (isPurchaseOrder) {
                // NetworkOnly makes the sum below use the server's current counts rather than
                // cached ones, which might be stale.
                purchaseOrderRepository.getPurchaseOrder(
                    orderId,
                    FetchPolicy.NetworkOnly
                )
            } else {
                getStockTransfer(
                    orderId,
                    FetchPolicy.NetworkOnly
                )
            }
            // getStockTransfer returns an empty list when an ApolloException occurs, so a failed
            // fetch ends here as an error with no ids.
            if (remoteOrders.isEmpty()) return SubmitResponseError(patchedItemIds)
            val updates = remoteOrders
                .flatMap {
                    it.items
                }
                .filter {
                    // Keeps only line items whose product has a local count. Counted products with
                    // no line item on the order are skipped silently. If two line items share a
                    // product, each one receives that product's count.
                    it.productId in countsByProductId
                }

            if (isPurchaseOrder) {
                submitPurchaseOrderCounts(
                    items = updates.map { item ->
                        val receivedQuantity = item.remoteCount.add(
                            BigDecimal(countsByProductId[item.productId] ?: "0")
                        )
                        val deliverQuantity = if (receivedQuantity == null) Optional.Absent else Optional.Present(receivedQuantity)
                        PurchaseOrderLineItemUpdateData(
                            id = item.lineItemId,
                            receivedQuantity = deliverQuantity,
                        ) to item.productId
                    },
                    purchaseOrderId = orderId,
                )
                    .collect { patchedItemIds += it }
            } else {
                submitStockTransferCounts(
                    items = updates.map { item ->
                        val receivedQuantity = item.remoteCount.add(
                            BigDecimal(countsByProductId[item.productId] ?: "0")
                        )
                        val deliverQuantity = if (receivedQuantity == null) Optional.Absent else Optional.Present(receivedQuantity)
                        StockTransferLineItemUpdateData(
                            id = item.lineItemId,
                            receivedQuantity = deliverQuantity,
                        ) to item.productId
                    },
                    consignmentId = orderId,
                )
                    .collect { patchedItemIds += it }
            }
            // Only the first fetched order's summary is used for the order number and status.
            val summaryRemote = remoteOrders.first().summary
            return if (isPurchaseOrder) {
                SubmitResponseSuccessful(
                    patchedItemIds = patchedItemIds,
                    orderNumber = summaryRemote.orderNumber,
                    shouldUpdateToSend = summaryRemote.status == ConsignmentStatus.OPEN
                )
            } else {
                SubmitResponseSuccessful(
                    patchedItemIds = patchedItemIds,
                    orderNumber = summaryRemote.orderNumber,
                    shouldUpdateToSend = false
                )
            }
        } catch (e: Exception) {
            // Any exception from the fetch, the parsing or the submission ends here, carrying
            // whatever ids had been collected.
            return SubmitResponseError(patchedItemIds)
        }
    }
}
