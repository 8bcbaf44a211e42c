package com.garbenia.scanner.features.products

/** The product look-up's analytics vocabulary. */
object ProductLookupAnalyticsSpec {
    /** How a product was looked up. */
    enum class ProductLookupMethod(val value: String) {
        SCAN("scan"),
        SEARCH("search"),
    }
}
