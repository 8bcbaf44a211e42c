package com.garbenia.scanner.features.receive.ui.reconcile

/** What the add-SKU analytics report about a reconcile pick. */
object ReconcileSkuAnalyticsSpec {
    /** Where the product the SKU was joined to came from: the catalog, the order's list, or a search in the order. */
    enum class ReconcileSkuProductSource(val value: String) {
        CATALOG("catalog"),
        IN_ORDER_LIST("in_order_list"),
        IN_ORDER_SEARCHED("in_order_searched"),
    }
}
