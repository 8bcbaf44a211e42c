package com.garbenia.scanner.features.fulfillments.data

import app.sales.api.SalesQuery
import com.apollographql.apollo.ApolloClient
import com.mitenex.apollogql.type.FulfilmentType
import com.mitenex.apollogql.type.OrderDirection
import com.mitenex.apollogql.type.SaleOrderField
import com.mitenex.apollogql.type.SaleStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import api.schema.SaleFilter
import api.schema.SaleFilterFields
import api.schema.SaleOrder
import java.math.BigDecimal

/**
 * Wraps the Apollo calls for the fulfillment screens. Every call runs on ioDispatcher and returns
 * the executed response typed as Any, so callers must check its type.
 */
class FulfillmentsRepository(
    val apolloClient: ApolloClient,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Lists at most 50 sales awaiting dispatch or pickup, newest sale date first. A null outletId
     * or searchQuery leaves that filter out instead of matching null.
     */
    suspend fun searchPicklists(
        outletId: String?,
        searchQuery: String?
    ): Any {
        // The query is built on the caller's thread; only its execution moves to the IO dispatcher.
        val query = SalesQuery(
            filter = Present(
                SaleFilter(
                    include = Present(
                        SaleFilterFields(
                            outletID = if (outletId == null) Absent else Present(outletId),
                            statuses = Present(
                                listOf(
                                    SaleStatus.AWAITING_DISPATCH,
                                    SaleStatus.AWAITING_PICKUP
                                )
                            ),
                            textContent = if (searchQuery == null) Absent else Present(searchQuery),
                        )
                    ),
                )
            ),
            first = Present(50),
            orderBy = SaleOrder(
                direction = OrderDirection.DESC,
                field = SaleOrderField.SALE_DATE,
            ),
        )
        return withContext(ioDispatcher) {
            SearchPicklistsLambda(this@FulfillmentsRepository, query)()
        }
    }

    /**
     * Loads the picklist with its sale and line items.
     */
    suspend fun loadFulfillment(fulfillmentId: String): Any = withContext(ioDispatcher) {
        LoadFulfillmentLambda(this@FulfillmentsRepository, fulfillmentId)()
    }

    /**
     * Sends quantityPicked as the line item's picked value, keyed by both the picklist id and the
     * line item id.
     */
    suspend fun updatePicklistLineItem(
        saleId: String,
        lineItemId: String,
        quantityPicked: BigDecimal,
    ): Any = withContext(ioDispatcher) {
        UpdatePicklistLineItemLambda(this@FulfillmentsRepository, saleId, lineItemId, quantityPicked)()
    }

    /**
     * Save and complete send the picklist id and the note and differ only in the mutation that
     * runs; assign sends the user instead of the note.
     */
    suspend fun saveDraftPicklist(
        picklistId: String,
        note: String
    ): Any = withContext(ioDispatcher) {
        SaveDraftPicklistLambda(this@FulfillmentsRepository, picklistId, note)()
    }

    suspend fun assignPicklist(
        picklistId: String,
        userId: String
    ): Any = withContext(ioDispatcher) {
        AssignPicklistLambda(this@FulfillmentsRepository, picklistId, userId)()
    }

    /**
     * Keyed by the picklist id, and the input carries only the fulfilment type.
     */
    suspend fun fulfillPicklist(
        saleId: String,
        fulfillmentType: FulfilmentType
    ): Any = withContext(ioDispatcher) {
        FulfillPicklistLambda(this@FulfillmentsRepository, saleId, fulfillmentType)()
    }

    suspend fun completePicklist(
        picklistId: String,
        note: String
    ): Any = withContext(ioDispatcher) {
        CompletePicklistLambda(this@FulfillmentsRepository, picklistId, note)()
    }
}
