/*
 * Applies a new discount string to the line item, writes the resulting line items into the cart as
 * request items, and logs a discount adjustment. The product and sale ids are captured during the
 * update.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.analytics.AdjustmentType
import com.garbenia.scanner.features.sell.domain.LineItem
import events.AnalyticsEvent
import events.AnalyticsSource

internal suspend fun LineItemDetailsViewModel.updateDiscount(newDiscount: String) {
    var saleId = ""
    var productId = ""

    // The ids are set inside the update lambda, so they stay empty strings if the repository never
    // calls it.
    saleRepository.update { _, sale ->
        productId = sale.lineItemId
        saleId = sale.id
        // Reads the current tax-exclusive flag. If cartResponse or its cart is null, that field
        // stays null and the mapped line items are not stored.
        sale.updateDiscount(isTaxExclusive.value, newDiscount).let { sale ->
            copy(
                cartResponse = cartResponse?.copy(
                    cart = cartResponse?.cart?.copy(
                        lineItems = sale.lineItems
                            .map(LineItem::toSaleRequestLineItem),
                    ),
                ),
            )
        }
    }

    analytics.logEvent(
        AnalyticsEvent(
            name = "adjust_line_item",
            screenName = "Cart",
            params = mapOf(
                "product_id" to productId,
                "sale_id" to saleId,
                "adjustment" to AdjustmentType.DISCOUNT.value,
            ),
            source = AnalyticsSource.Sell,
        ),
    )
}
