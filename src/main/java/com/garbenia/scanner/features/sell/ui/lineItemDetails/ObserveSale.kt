/*
 * Passes each sale emission to syncPricingState; the shown-screen event is logged only after that
 * flow completes.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import kotlinx.coroutines.flow.collectLatest
import app.payment.ScreenReady

internal suspend fun LineItemDetailsViewModel.observeSale() {
    sale.collectLatest(this::syncPricingState)
    analytics.logEvent(ScreenReady.Shown)
}
