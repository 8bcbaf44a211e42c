package com.garbenia.scanner.features.addproduct.ui.model

/**
 * The kind of a product code; [value] is the type string the products API uses
 * (its names read back through valueOf(type.uppercase())).
 */
enum class SkuCodeType(val value: String) {
    CUSTOM("Custom"),
    EAN("EAN"),
    ISBN("ISBN"),
    ITF("ITF"),
    JAN("JAN"),
    UPC("UPC")
}
