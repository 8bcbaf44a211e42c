package com.garbenia.scanner.features.sell.remote

import analytics.AnalyticsEvent
import analytics.AnalyticsEventType
import kotlinx.coroutines.flow.first

internal suspend fun SaleCalculator.handleCalculationError(e: Throwable) {
    logger.value.info("Error calculating sale: ${e.message}")
    logger.value.info(e.stackTraceToString())

    // Uses an empty id when the first observed sale is null.
    val saleId = saleRepository.observe().first()?.id.orEmpty()
    analytics.logEvent(
        AnalyticsEvent(
            name = "unable_to_calculate",
            category = "Cart",
            additionalInfo = mapOf("sale_id" to saleId),
            type = AnalyticsEventType.Error,
        ),
    )
    // Clears the in-progress flag that calculateSale set to true.
    saleEvents.emit(false)
}
