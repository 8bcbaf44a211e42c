/*
 * Wraps an Apollo GraphQL client to read and change purchase orders: loading one order page by
 * page, generating order numbers, creating orders, updating received quantities, adding line
 * items, and listing orders by status. Reading one order goes from getPurchaseOrder to a flow that
 * calls the private paged fetch on the injected dispatcher. The flow wraps each page in a
 * PurchaseOrderReceiving, and getPurchaseOrder gathers the pages into a list. The mutations and
 * the status query pass the executed response through u(). Some branch on its ApiLoading,
 * GraphQlError or SuccessResult form, and others return it unchanged.
 */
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
import androidx.datastore.preferences.u
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.WrappedNullable
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.features.lists.ui.updateorder.LineItemUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import app.graphql2.CreatePurchaseOrderLineItemsMutation
import app.graphql2.UpdatePurchaseOrderLineItemsMutation
import app.graphql2.UpdatePurchaseOrderLineItemsData
import app.graphql2.CreatePurchaseOrderLineItemsData
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import app.productlist.ProductWithQuantity
import app.purchaseorder.GeneratePurchaseOrderNumberMutation
import app.purchaseorder.GeneratePurchaseOrderNumberQueryData
import app.purchaseorder.PurchaseOrderCreateMutation
import app.purchaseorders.GetPurchaseOrdersQuery
import app.purchaseorders.PurchaseOrder
import app.purchaseorders.PurchaseOrdersData
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.PurchaseOrderCreateInput
import api.schema.PurchaseOrderLineItemAddInput
import api.schema.PurchaseOrderFilter
import api.schema.PurchaseOrderLineItemCreateData
import api.schema.PurchaseOrderLineItemUpdateData
import java.math.BigDecimal

@Suppress("UNCHECKED_CAST")
class PurchaseOrderRepository(
    private val apolloClient: ApolloClient,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The flow is cold: nothing is fetched until it is collected, and each collection starts again
     * from offset 0. An order of 2300 line items is fetched at offsets 0, 1000 and 2000 and gives
     * three emissions of 1000, 1000 and 300 items. An order of exactly 1000 items makes a second
     * request, and that page is emitted even if it has no items.
     */
    fun getAllPurchaseOrder(
        purchaseOrderId: String,
        cachePolicy: FetchPolicy
    ) = flow {
        // Number of line items already requested, advanced one page size at a time.
        var offset = 0
        var hasMorePurchaseOrder = true

        // Pages of 1000 line items are fetched until a short page arrives
        while (hasMorePurchaseOrder) {
            // Exceptions thrown by the paged fetch are not caught here, so they end the flow and
            // reach the collector.
            val pagedResult = getPagedPurchaseOrder(purchaseOrderId, offset, cachePolicy)
            if (pagedResult != null) {
                emit(
                    PurchaseOrderReceiving(pagedResult)
                )
                // A page whose line item list is null counts as empty, so paging stops after it is
                // emitted.
                val itemCount = pagedResult.lineItems?.count() ?: 0
                hasMorePurchaseOrder = itemCount == 1000
                if (hasMorePurchaseOrder) {
                    offset += 1000
                }
            } else {
                hasMorePurchaseOrder = false
            }
        }
    }


    /**
     * The fetch policy is applied to every page, so a cache policy can serve some pages from the
     * cache and others from the network.
     */
    private suspend fun getPagedPurchaseOrder(
        purchaseOrderId: String,
        offset: Int,
        cachePolicy: FetchPolicy
    ): PurchaseOrderFragment? = withContext(ioDispatcher) {
        // A failed fetch throws its exception; a missing purchase order becomes null, which ends
        // paging without emitting anything.
        apolloClient.query(GetPurchaseOrderQuery(purchaseOrderId, offset))
            .fetchPolicy(cachePolicy)
            .execute()
            .also { response -> response.exception?.let { throw it } }
            .data?.purchaseOrder?.purchaseOrderFragment
    }

    /**
     * Every page of the order, fetched under the given policy; empty when the order cannot be loaded.
     */
    suspend fun getPurchaseOrder(purchaseOrderId: String, fetchPolicy: FetchPolicy): List<PurchaseOrderReceiving> = try {
        // flowOn moves the paging onto the IO dispatcher, and toList waits for the last page, so
        // the caller gets no page until all have arrived. Only ApolloException is caught, and any
        // other exception reaches the caller.
        getAllPurchaseOrder(purchaseOrderId, fetchPolicy).flowOn(Dispatchers.IO).toList()
    } catch (e: ApolloException) {
        // A page that fails gives no order rather than a part of it.
        emptyList()
    }
    /**
     * Loading, a GraphQL error and a missing number all give an empty string, so callers can only
     * tell failure by checking for empty. Exceptions from execute are not caught.
     */
    suspend fun generateOrderNumber(outletId: String): String {
        val getNumber = GeneratePurchaseOrderNumberMutation(outletID = outletId)
        return apolloClient.mutation(getNumber).execute().u().let {
            when (it) {
                is ApiLoading<*> -> ""
                is GraphQlError -> ""
                is SuccessResult<*> -> (it.data as GeneratePurchaseOrderNumberQueryData).generatePurchaseOrderNumber?.orderNumber ?: ""
            }
        }
    }

    /**
     * Null supplier, number or items become Absent, which leaves the field out of the input
     * instead of sending null.
     */
    suspend fun createOrder(storeId: String, orderNumber: String?, supplierId: String?, orderItems: List<PurchaseOrderLineItemAddInput>?): WrappedNullable<MessageException, Unit> {
        try {
            val createPurchaseMutation = PurchaseOrderCreateMutation(
                input = PurchaseOrderCreateInput(
                    outletID = storeId,
                    supplierID = if (supplierId == null) Absent else Present(supplierId),
                    orderNumber = if (orderNumber == null) Absent else Present(orderNumber),
                    lineItems = if (orderItems != null) Present(orderItems) else Absent,
                )
            )
            // Loading maps to NullValue, and a GraphQL error maps to MessageException with its
            // message, or an empty message if it has none. Success carries only Unit, so the
            // created order is not returned.
            return when (val response = apolloClient.mutation(createPurchaseMutation).execute().u()) {
                is ApiLoading<*> -> NullValue()
                is GraphQlError -> MessageException(response.message.orEmpty())
                is SuccessResult<*> -> WrappedValue(Unit)
            }
        } catch (e: ApolloHttpException) {
            // An HTTP or network failure carries its message, or an empty one if it has none. Any
            // other exception propagates to the caller.
            return MessageException(e.message ?: "")
        } catch (e: ApolloNetworkException) {
            return MessageException(e.message ?: "")
        }
    }

    /**
     * Each update sends an absolute received total rather than a delta, so sending the same update
     * twice raises the total twice.
     */
    suspend fun editPurchaseOrderProducts(purchaseOrderId: String, lineItemsUpdateData: List<LineItemUpdate>): ApiResult<UpdatePurchaseOrderLineItemsData> {
        val updatePurchaseOrderLineItems = UpdatePurchaseOrderLineItemsMutation(
            id = purchaseOrderId,
            input = lineItemsUpdateData.mapTo(ArrayList()) { update ->
                val localItem = update.remoteItem
                // Already received amount plus the newly counted quantity
                val newTotalReceived = localItem.remoteCount + update.newQuantity
                // Only id and receivedQuantity are set. For example, remoteCount 4 and newQuantity
                // 3 send 7.
                PurchaseOrderLineItemUpdateData(
                    id = localItem.lineItemId,
                    receivedQuantity = Present(newTotalReceived),
                )
            }
        )
        // The result of u() is returned as it is, and exceptions from execute are not caught.
        return apolloClient.mutation(updatePurchaseOrderLineItems).execute().u()
    }

    suspend fun addNewLineItemsToPurchaseOrder(purchaseOrderId: String, lineItems: List<ProductWithQuantity>): ApiResult<CreatePurchaseOrderLineItemsData> {
        // Every new line item is sent with flags 0. A missing supply price becomes a cost price of
        // zero.
        val lineItemCreateDatas = lineItems.map { lineItem ->
            PurchaseOrderLineItemCreateData(
                flags = 0,
                productID = lineItem.productId,
                costPrice = lineItem.supplyPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO,
                quantity = lineItem.quantity,
            )
        }
        val addLineItems = CreatePurchaseOrderLineItemsMutation(
            id = purchaseOrderId,
            lineItems = lineItemCreateDatas,
            withLineItems = Present(false)
        )
        return apolloClient.mutation(addLineItems).execute().u()
    }

    /**
     * NetworkOnly makes every call go to the server and not the cache. A null outletId leaves the
     * outlet out of the filter.
     */
    suspend fun getPurchaseOrdersByStatus(statusCodes: Array<PurchaseOrderStatus>, outletId: String?): WrappedNullable<MessageException, List<PurchaseOrder>> {
        val chosenStatuses = Present(statusCodes.toList())
        val getOrderStatus = GetPurchaseOrdersQuery(
            filter = Present(
                PurchaseOrderFilter(
                    statuses = chosenStatuses,
                    outletID = if (outletId != null) Present(outletId) else Absent,
                    filterSupplier = Present(false)
                )
            )
        )
        // A success with null purchaseOrders gives NullValue, the same as loading, so callers
        // cannot tell the two apart.
        return when (val response = apolloClient.query(getOrderStatus).fetchPolicy(FetchPolicy.NetworkOnly).execute().u()){
            is ApiLoading<*> -> NullValue()
            is GraphQlError -> MessageException(response.message.orEmpty())
            is SuccessResult<*> -> (response.data as PurchaseOrdersData).purchaseOrders?.let { WrappedValue(it.purchaseOrders) } ?: NullValue()
        }
    }

}
