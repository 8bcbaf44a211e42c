package com.garbenia.scanner.features.receive.ui.reconcile

/** What the add-SKU analytics report about a reconcile pick. */
object ReconcileSkuAnalyticsSpec {
    /** Where the product the SKU was joined to came from: the catalog, the order's list, or a search in the order. */
    enum class ReconcileSkuProductSource {
        CATALOG,
        IN_ORDER_LIST,
        IN_ORDER_SEARCHED,
    }
}
