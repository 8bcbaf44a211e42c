/*
 * Fetches a standard product by id and turns it into an adjustable product for the chosen outlet,
 * writing the outcome to shared state flows. An error, a loading result or a response with no
 * product sets the dialog to LoadFailedState. A success builds the product details and an
 * adjustment that starts from the outlet's stock, then publishes both to adjustmentStateFlow.
 */
package com.garbenia.scanner.features.inventory

import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.inventory.ProductHelper
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import kotlinx.coroutines.flow.update
import java.math.BigDecimal
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

suspend fun AdjustInventoryViewModel.loadStandardProduct(id: String, outlet: Outlet) {
    when (val result = productsRepository.getStandardProduct(id)) {
        is GraphQlError,
        is ApiLoading,
            -> {
            dialogFlow.update { LoadFailedState }
        }
        is SuccessResult -> {
            when (val responseNode = result.data.product) {
                null -> {
                    dialogFlow.update { LoadFailedState }
                }
                else -> {
                    responseNode.productSummary.let { productSummary ->
                        val productInfo = ProductHelper.buildProductDetail(productSummary, false)
                        // Stock on hand at the selected outlet, zero when the outlet has no level
                        val qty = productSummary.inventoryLevels.firstOrNull {
                            // Levels are matched on locationID against the outlet id, and the
                            // first matching level wins.
                            it?.locationID == outlet.id
                        }?.quantity ?: BigDecimal.ZERO
                        // The existing quantity is the stock found above and the adjustment starts
                        // at zero, so a level of 12 gives (12, 0).
                        val adjustment = InventoryAdjustment(qty, BigDecimal.ZERO)
                        adjustmentStateFlow.update {
                            AdjustableProduct(
                                productInfo,
                                adjustment,
                                true,
                            )
                        }
                    }
                }
            }
        }
    }
}
