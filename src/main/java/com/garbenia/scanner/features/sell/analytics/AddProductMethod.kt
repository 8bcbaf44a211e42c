package com.garbenia.scanner.features.sell.analytics

/** How a product was added to the sale, as the "method" parameter of the added_product event. */
enum class AddProductMethod(val value: String) {
    SCAN("scan"),
    SELL_SEARCH("sell_search"),
    PRODUCT_LOOKUP_SEARCH("product_lookup_search"),
}
