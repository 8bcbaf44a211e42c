/*
 * For a non-empty order id, this posts a one-shot navigation event accepting the order scan and
 * logs an analytics event. Any non-null id is then marked consumed.
 */
package com.garbenia.scanner.features.lists.ui.edit

import analytics.logEvent
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.OrderScan
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted

internal suspend fun purchaseOrderAddedEffect(
    orderId: String?,
    viewModel: EditListViewModel,
    onAddedPurchaseOrderConsumed: () -> Unit,
) {
    val orderId = orderId ?: return
    if (orderId.length > 0) {
        viewModel.navigationEvents.post(
            OneShotValue(
                ScanAccepted(OrderScan(orderId))
            )
        )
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
    // An empty id skips navigation and logging but is still consumed; a null id returned earlier
    // without consuming.
    onAddedPurchaseOrderConsumed()
}
