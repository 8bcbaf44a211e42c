package com.garbenia.scanner.features.versions.data.local.model

/** The kinds of data the backend versions; stored by name in the versions table. */
enum class VendEntity {
    CONSIGNMENTS,
    CONSIGNMENT_ITEMS,
    PRODUCTS,
    OUTLETS,
    RETAILERS,
    USERS,
    BRANDS,
    TAGS,
    SUPPLIERS,
    PRODUCT_TYPES,
}
