package com.garbenia.scanner.features.fulfillments.data

import app.sales.api.SalesQuery
import com.apollographql.apollo.ApolloClient
import com.mitenex.apollogql.type.FulfilmentType
import com.mitenex.apollogql.type.OrderDirection
import com.mitenex.apollogql.type.SaleOrderField
import com.mitenex.apollogql.type.SaleStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import optional.Absent
import optional.Present
import api.schema.SaleFilter
import api.schema.SaleFilterFields
import api.schema.SaleOrder
import java.math.BigDecimal

/**
 * Wraps the Apollo calls for the fulfillment screens. Every call runs on ioDispatcher and returns
 * the executed response typed as Any, so callers must check its type.
 */
class FulfillmentsRepository(
    private val apolloClient: ApolloClient,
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
                    fields = Present(
                        SaleFilterFields(
                            outlet = if (outletId == null) Absent else Present(outletId),
                            saleStatus = Present(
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
            limit = Present(50),
            order = SaleOrder(
                direction = OrderDirection.DESC,
                field = SaleOrderField.SALE_DATE,
            ),
        )
        return withContext(ioDispatcher) {
            apolloClient.query(query).execute()
        }
    }

    /**
     * includeFulfilment is always sent as true, so the fulfilment is requested along with the
     * sale.
     */
    suspend fun loadFulfillment(fulfillmentId: String): Any = withContext(ioDispatcher) {
        apolloClient.query(
            FulfillmentQuery(
                id = Present(fulfillmentId),
                includeFulfilment = Present(true)
            )
        ).execute()
    }

    /**
     * Sends quantityPicked as the line item's picked value, keyed by both the sale id and the line
     * item id.
     */
    suspend fun updatePicklistLineItem(
        saleId: String,
        lineItemId: String,
        quantityPicked: BigDecimal,
    ): Any = withContext(ioDispatcher) {
        apolloClient.mutation(
            UpdatePicklistLineItemMutation(
                saleId = saleId,
                input = SalePicklistItemInput(
                    id = lineItemId,
                    picked = Present(quantityPicked)
                )
            )
        ).execute()
    }

    /**
     * The save, assign and complete calls send the same request holding only the note, always
     * Present, and differ only in the mutation that runs.
     */
    suspend fun saveDraftPicklist(
        picklistId: String,
        note: String
    ): Any = withContext(ioDispatcher) {
        apolloClient.mutation(
            UpdatePicklistMutation(
                picklistId = picklistId,
                input = UpdateSalesPicklistRequest(
                    fulfilmentNote = Present(note)
                )
            )
        ).execute()
    }

    suspend fun assignPicklist(
        picklistId: String,
        note: String
    ): Any = withContext(ioDispatcher) {
        apolloClient.mutation(
            AssignPicklistMutation(
                picklistId = picklistId,
                input = UpdateSalesPicklistRequest(
                    fulfilmentNote = Present(note)
                )
            )
        ).execute()
    }

    /**
     * Keyed by sale id rather than picklist id, and the input carries only the fulfilment type.
     */
    suspend fun fulfillPicklist(
        saleId: String,
        fulfillmentType: FulfilmentType
    ): Any = withContext(ioDispatcher) {
        apolloClient.mutation(
            CreatePicklistFulfilmentMutation(
                saleId = saleId,
                input = Present(
                    SalesPicklistFulfilment(
                        fulfilmentType = fulfillmentType
                    )
                ),
            )
        ).execute()
    }

    suspend fun completePicklist(
        picklistId: String,
        note: String
    ): Any = withContext(ioDispatcher) {
        apolloClient.mutation(
            CompletePicklistMutation(
                picklistId = picklistId,
                input = UpdateSalesPicklistRequest(
                    fulfilmentNote = Present(note)
                )
            )
        ).execute()
    }
}
