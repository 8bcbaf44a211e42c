/*
 * Sets a new decimal quantity on the line item, replaces the cart's line items with the mapped
 * request items, and logs a quantity adjustment with the ids captured during the update.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.analytics.AdjustmentType
import com.garbenia.scanner.features.sell.domain.LineItem
import events.AnalyticsEvent
import events.AnalyticsSource
import java.math.BigDecimal

internal suspend fun LineItemDetailsViewModel.updateQuantity(newQuantity: BigDecimal) {
    var productId = ""
    var saleId = ""

    // The ids are filled only when the lambda runs; otherwise the event sends empty strings.
    saleRepository.update { _, sale ->
        productId = sale.lineItemId
        saleId = sale.id
        // The quantity change uses the current tax-exclusive flag. If cartResponse or its cart is
        // null, the line items are not written.
        copy(
            cartResponse = cartResponse?.copy(
                cart = cartResponse?.cart?.copy(
                    lineItems = sale.updateQuantity(
                        isTaxExclusive = isTaxExclusive.value,
                        newQuantity = newQuantity,
                    ).lineItems.map(LineItem::toSaleRequestLineItem),
                ),
            ),
        )
    }

    analytics.logEvent(
        AnalyticsEvent(
            name = "adjust_line_item",
            screenName = "Cart",
            params = mapOf(
                "product_id" to productId,
                "sale_id" to saleId,
                "adjustment" to AdjustmentType.QUANTITY.value,
            ),
            source = AnalyticsSource.Sell,
        ),
    )
}
