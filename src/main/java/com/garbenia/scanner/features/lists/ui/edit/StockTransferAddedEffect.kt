/*
 * For a non-empty transfer number, this posts a one-shot navigation event accepting an
 * order-closed scan and logs an analytics event. Any non-null number is then marked consumed.
 */
package com.garbenia.scanner.features.lists.ui.edit

import analytics.logEvent
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.OrderClosed
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted

internal suspend fun stockTransferAddedEffect(
    transferNumber: String?,
    viewModel: EditListViewModel,
    onAddedStockTransferConsumed: () -> Unit,
) {
    val transferNumber = transferNumber ?: return
    if (transferNumber.length > 0) {
        viewModel.navigationEvents.post(
            OneShotValue(
                ScanAccepted(OrderClosed(transferNumber))
            )
        )
        // This logs the event name and product-count parameter that the purchase-order effect
        // uses.
        logEvent(
            viewModel.analytics,
            tracking.AnalyticsEvent(
                "create_purchase_order",
                "List",
                mapOf(("products" to viewModel.products.value.size.toString())),
                tracking.AnalyticsSource.APP
            )
        )
    }
    // An empty number is still consumed, while null returned earlier without consuming.
    onAddedStockTransferConsumed()
}
