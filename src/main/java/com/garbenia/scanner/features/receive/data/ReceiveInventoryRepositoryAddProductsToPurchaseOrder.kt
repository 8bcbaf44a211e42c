/*
 * Adds a list of purchase order line items through one mutation run on the I/O dispatcher,
 * returning the ApiResult that a_2.u makes of the response.
 */
package com.garbenia.scanner.features.receive.data

import androidx.datastore.preferences.a_2
import app.graphql2.CreatePurchaseOrderLineItemsMutation
import kotlinx.coroutines.withContext
import app.graphql.response.ApiResult
import com.apollographql.apollo.api.Optional.Absent as OptionalAbsent
import api.schema.PurchaseOrderLineItemCreateData

suspend fun ReceiveInventoryRepository.addProductsToPurchaseOrder(orderId: String, products: List<PurchaseOrderLineItemCreateData>): ApiResult<Any?> =
    withContext(ioDispatcher) {
         // The third mutation argument is left Absent, so no value is sent for it.
         val response = apolloClient.mutation(
             CreatePurchaseOrderLineItemsMutation(orderId, products, OptionalAbsent)
         ).execute()
         a_2.u(response)
    }
