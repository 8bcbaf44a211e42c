/*
 * Applies a new note to the line item, replaces the cart's line items with the mapped result, and
 * logs a notes adjustment with the ids captured during the update.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.analytics.AdjustmentType
import com.garbenia.scanner.features.sell.domain.LineItem
import events.AnalyticsEvent
import events.AnalyticsSource

internal suspend fun LineItemDetailsViewModel.updateNote(newNote: String) {
    var productId = ""
    var saleId = ""
    // The ids are set only when the lambda runs; otherwise the event sends empty strings.
    saleRepository.update { _, sale ->
        productId = sale.lineItemId
        saleId = sale.id
        // This copy is called on the update lambda's receiver. A null cartResponse or cart stays
        // null, and the note is then not stored there.
        copy(
            cartResponse = cartResponse?.copy(
                cart = cartResponse?.cart?.copy(
                    lineItems = sale.updateNote(
                        newNote,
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
                "adjustment" to AdjustmentType.NOTES.value,
            ),
            source = AnalyticsSource.Sell,
        ),
    )
}
