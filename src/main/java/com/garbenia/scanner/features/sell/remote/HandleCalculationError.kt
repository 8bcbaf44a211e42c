/*
 * Logs a failed sale calculation and its stack trace, then reports an "unable_to_calculate"
 * analytics event for the current sale and clears the busy flag.
 */
package com.garbenia.scanner.features.sell.remote

import analytics.AnalyticsEvent
import analytics.AnalyticsSource as AnalyticsEventType
import kotlinx.coroutines.flow.first

internal suspend fun SaleCalculator.handleCalculationError(e: Throwable) {
    logger.value.info("Error calculating sale: ${e.message}")
    logger.value.info(e.stackTraceToString())

    // If there is no current sale, this reports an empty sale_id.
    val saleId = saleRepository.observe().first()?.id.orEmpty()
    analytics.logEvent(
        AnalyticsEvent(
            analyticsEvent = "unable_to_calculate",
            module = "Cart",
            parameters = mapOf("sale_id" to saleId),
            backendTime = AnalyticsEventType.STANDARD,
        ),
    )
    saleEvents.emit(false)
}
