/*
 * Clears the cart, first logging a clear_cart event with the line-item count and sale id when the
 * repository currently holds a sale.
 */
package com.garbenia.scanner.features.sell.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import kotlinx.coroutines.flow.first

internal suspend fun SellViewModel.onClearCart() {
    val sale = saleRepository.observe().first()

    sale?.let {
        vendAnalytics.logEvent(
            AnalyticsEvent(
                name = "clear_cart",
                screenName = "Cart",
                params = mapOf(
                    "product_count" to it.lineItems.size.toString(),
                    "sale_id" to sale.id
                ),
                source = AnalyticsSource.DEFAULT
            )
        )
    }

    // Runs even when no sale was found.
    saleRepository.clear()
}
