package com.garbenia.scanner.features.addproduct.ui.model

/** The price input a typed value is meant for. */
enum class PriceField {
    SUPPLY_PRICE,
    MARKUP,
    RETAIL_PRICE
}
