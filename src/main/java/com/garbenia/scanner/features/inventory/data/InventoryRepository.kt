/*
 * Sends a batch of inventory updates to the server as one GraphQL mutation. Each update is mapped
 * to the schema's adjustment input, the mutation is executed through the injected Apollo client,
 * and the response is passed to a_2.u, whose result is returned.
 */
package com.garbenia.scanner.features.inventory.data

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.ApolloClient
import com.mitenex.apollogql.type.StockAdjustmentReason
import java.math.BigDecimal
import api.schema.CreateStockAdjustmentData
import app.brarolin.CreateBraroLinMutation

class InventoryRepository(
    private val apolloClient: ApolloClient,
) {

    /**
     * Each reason string must exactly match a StockAdjustmentReason constant name, or valueOf
     * throws IllegalArgumentException. existingQuantity is never sent.
     */
    suspend fun createStockAdjustment(
        inventoryUpdates: List<InventoryUpdate>,
    ) = a_2.u(
        apolloClient.mutation(
            CreateBraroLinMutation(
                inventoryUpdates.map { inventoryUpdate ->
                    CreateStockAdjustmentData(
                        productID = inventoryUpdate.productId,
                        outletID = inventoryUpdate.outletId,
                        // The mutation takes the negated adjustment quantity
                        quantity = BigDecimal.ZERO.subtract(inventoryUpdate.adjustmentQuantity),
                        reason = StockAdjustmentReason.valueOf(inventoryUpdate.adjustmentReason),
                    )
                }
            )
        ).execute()
    )
}
