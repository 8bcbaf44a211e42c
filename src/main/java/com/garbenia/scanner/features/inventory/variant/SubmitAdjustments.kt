/*
 * Sends the pending adjustments to the inventory repository as one stock adjustment request. On
 * success it logs analytics and posts a one-shot InventoryAdjusted event that names the first
 * variant's product. Error and loading responses, and other exceptions, set outcome to
 * ErrorUiState. isAdjusting is set to true before the request is sent.
 */
package com.garbenia.scanner.features.inventory.variant

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import jalderel.form.InventoryAdjusted
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.inventory.ErrorUiState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun AdjustVariantInventoryViewModel.submitAdjustments() {
    // Returns before isAdjusting is touched, so nothing is submitted while the view state is
    // loading.
    if (viewState.value is ViewStateLoading) return
    isAdjusting.update { true }

    // The list is read once, so updates that arrive while the request is running are not part of
    // this submission.
    val adjustments = adjustmentsState.value
    val adjustmentsRequest = adjustments
    try {
        when (val response = inventoryRepository.createStockAdjustment(adjustmentsRequest)) {
            is GraphQlError, is ApiLoading -> outcome.update { ErrorUiState }
            is SuccessResult -> {
                // first() throws on an empty variant list, and that exception reaches the generic
                // catch below, which sets ErrorUiState.
                val productName = variantsState.value.first().productInfo.productNameValue
                // The logged quantity is the existing quantity minus the adjustment; for example,
                // existing 10 and adjustment 3 log "7".
                adjustmentsRequest.forEach { adjustment ->
                    analytics.logEvent(
                        AnalyticsEvent(
                            analyticsEvent = "adjustment_confirmed",
                            module = "AdjustInventory",
                            parameters =
                                mapOf(
                                    "quantity" to adjustment.existingQuantity.subtract(adjustment.adjustmentQuantity).toString(),
                                    "reason" to adjustment.adjustmentReason,
                                ),
                            backendTime = AnalyticsSource.DEFAULT,
                        ),
                    )
                }
                val anotherObject =
                    AnalyticsEvent(
                        analyticsEvent = "variant_submitted",
                        module = "AdjustInventory",
                        parameters =
                            mapOf(
                                "number_of_variants" to variantsState.value.size.toString(),
                                "variants_adjusted" to adjustments.size.toString(),
                            ),
                        backendTime = AnalyticsSource.DEFAULT,
                    )
                analytics.logEvent(anotherObject)

                events.postValue(OneShotValue(InventoryAdjusted(name = productName)))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as an error
        // state.
        throw e
    } catch (e: Exception) {
        outcome.update { ErrorUiState }
    }
    isAdjusting.update { false }
}
