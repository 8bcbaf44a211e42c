/*
 * Deletes this line item through the sale repository, logs the deletion with the ids the delete
 * callbacks report, and then runs the caller's navigation.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.analytics.DeleteProductMethod
import events.AnalyticsEvent
import events.AnalyticsSource

internal suspend fun LineItemDetailsViewModel.removeFromCart(navigationEvent: () -> Unit) {
    // The delete callbacks fill these; if a callback never fires, analytics gets an empty string
    // for that id.
    var productId: String? = null
    var saleId = ""

    saleRepository.update(
        DeleteLineItemBlock(
            lineItemId = _lineItemId,
            onLineItemDeleted = { saleId = it },
            onProductRemoved = { productId = it },
        ),
    )

    analytics.logEvent(
        AnalyticsEvent(
            name = "delete_line_item",
            screenName = "Cart",
            params = mapOf(
                "product_id" to (productId ?: ""),
                "sale_id" to saleId,
                "source" to DeleteProductMethod.LINE_ITEM_DETAILS.value,
            ),
            source = AnalyticsSource.Sell,
        ),
    )

    // Navigation runs last, after the deletion and the logging have finished.
    navigationEvent()
}
