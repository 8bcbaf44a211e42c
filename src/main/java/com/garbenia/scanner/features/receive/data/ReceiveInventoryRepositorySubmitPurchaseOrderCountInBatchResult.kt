/*
 * Builds and executes the update mutation for one purchase order batch, sending only the first
 * element of each pair; the paired ids stay with the caller for its success result.
 */
package com.garbenia.scanner.features.receive.data

import app.graphql2.UpdatePurchaseOrderLineItemsMutation
import api.schema.PurchaseOrderLineItemUpdateData

internal suspend fun ReceiveInventoryRepository.submitPurchaseOrderCountInBatchRequest(
        purchaseOrderId: String,
        input: List<Pair<PurchaseOrderLineItemUpdateData, String>>
    ) = apolloClient
            .mutation(
                UpdatePurchaseOrderLineItemsMutation(
                    id = purchaseOrderId,
                    input = input.mapTo(ArrayList()) { it.first }
                )
            ).execute()
