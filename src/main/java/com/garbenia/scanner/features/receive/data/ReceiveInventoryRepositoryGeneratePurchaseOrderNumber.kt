/*
 * Asks the server to generate a purchase order number for an outlet, returning it, or null when
 * the response lacks data.
 */
package com.garbenia.scanner.features.receive.data

import kotlinx.coroutines.withContext
import app.purchaseorder.GeneratePurchaseOrderNumberMutation

suspend fun ReceiveInventoryRepository.generatePurchaseOrderNumberRequest(outletId: String): String? =
    withContext(ioDispatcher) {
         val response = apolloClient.mutation(
        GeneratePurchaseOrderNumberMutation(outletId)
    ).execute()

        response.data?.generatePurchaseOrderNumber?.orderNumber
    }
