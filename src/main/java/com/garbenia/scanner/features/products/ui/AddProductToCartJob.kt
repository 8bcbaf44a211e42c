/*
 * Adds a looked-up product to the current sale, then logs an added_product analytics event.
 */
package com.garbenia.scanner.features.products.ui

import com.garbenia.scanner.features.sell.analytics.AddProductMethod
import domain.sell.SaleProduct
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource

internal suspend fun ProductLookupViewModel.onAddProductToCart(result: SaleProduct) {
    val userId = accountRepository.getUserDetails().id
    var saleId = ""
    // saleId is captured inside the update lambda so the event carries the id of the sale returned
    // by addProduct. The event is logged only after update returns.
    saleRepository.update { sale ->
        sale.addProduct(userId, result).also { updated -> saleId = updated.id }
    }

    analytics.logEvent(
        AnalyticsEvent(
            "added_product",
            "Cart",
            mapOf(
                "method" to AddProductMethod.PRODUCT_LOOKUP_SEARCH.value,
                "product_id" to result.id,
                "sale_id" to saleId
            ),
            AnalyticsSource.MOBILE_SELLING
        )
    )
}
