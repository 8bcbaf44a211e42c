package com.garbenia.scanner

/**
 * Kind of product the lightbox shows; [value] is what goes into the "paramProductType" result extra.
 */
enum class LightboxProductType(val value: String) {
    STANDARD_PRODUCT_TYPE("standard"),
    VARIANT_PRODUCT_TYPE("variant"),
}
