/*
 * Sends one stock adjustment to the inventory repository and acts on the result. On success it
 * logs an adjustment_confirmed analytics event and posts a one-shot InventoryAdjusted event with
 * the product name. An error, a loading result or any thrown exception resets the dialog to
 * ActionIdleState.
 */
package com.garbenia.scanner.features.inventory

import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import jalderel.form.InventoryAdjusted
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource

suspend fun AdjustInventoryViewModel.submitInventoryAdjustments(input: InventoryUpdate, productName: String) {
    try {
        when (inventoryRepository.createStockAdjustment(listOf(input))) {
            is SuccessResult -> {
                // The logged quantity is the existing quantity minus the adjustment, so 10
                // existing with 3 adjusted logs 7.
                val newValue = input.existingQuantity - input.adjustmentQuantity
                analytics.logEvent(
                    AnalyticsEvent(
                        "adjustment_confirmed",
                        "AdjustInventory",
                        mapOf(
                            "quantity" to newValue.toString(),
                            "reason" to input.adjustmentReason,
                        ),
                        AnalyticsSource.USER_ACTION,
                    ),
                )
                events.postValue(OneShotValue(InventoryAdjusted(productName)))
            }
            is GraphQlError,
            is ApiLoading,
                -> {
                dialogFlow.update { ActionIdleState }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        dialogFlow.update { ActionIdleState }
    }
}
