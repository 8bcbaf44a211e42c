/*
 * Applies a new price string to the line item, rebuilds the cart's line items as request items,
 * and logs a price adjustment with the ids captured during the update.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.analytics.AdjustmentType
import com.garbenia.scanner.features.sell.domain.LineItem
import events.AnalyticsEvent
import events.AnalyticsSource

internal suspend fun LineItemDetailsViewModel.updatePrice(newPrice: String) {
    var saleId = ""
    var productId = ""
    // The ids stay empty strings unless the repository runs this lambda.
    saleRepository.update { _, sale ->
        productId = sale.lineItemId
        saleId = sale.id
        // The new price is interpreted using the current tax-exclusive flag. A null cartResponse
        // or cart leaves that field null.
        copy(
            cartResponse = cartResponse?.copy(
                cart = cartResponse?.cart?.copy(
                    lineItems = sale.updatePrice(
                        isTaxExclusive.value,
                        newPrice,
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
                "adjustment" to AdjustmentType.PRICE.value,
            ),
            source = AnalyticsSource.Sell,
        ),
    )
}
