package com.garbenia.scanner.features.count.ui.create

/** What a partial count's filter picks products by; [apiValue] is the filter type the server takes. */
enum class CreateConsignmentFilterType(val apiValue: String) {
    PRODUCT("product"),
    BRAND("brand"),
    PRODUCT_CATEGORY("product_category"),
    SUPPLIER("supplier"),
    TAG("tag"),
}

/** A chosen filter (the search results and the repository call it CreateConsignmentFilterItem). */
typealias CreateConsignmentFilterItem = CreateConsignmentFilterUio

/** A count's filter as its scanner screen lists it. */
data class CountFilterItem(val name: String, val type: CreateConsignmentFilterType)
