package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's LSPCProductCodeType enum; a value the app does not know reads as UNKNOWN__. */
enum class LSPCProductCodeType(val rawValue: String) {
    // The code types the catalog import sends (OnImportRequested: valueOf of a SKU code type's value).
    Custom("Custom"),
    EAN("EAN"),
    ISBN("ISBN"),
    ITF("ITF"),
    JAN("JAN"),
    UPC("UPC"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("LSPCProductCodeType", listOf("Custom", "EAN", "ISBN", "ITF", "JAN", "UPC"))

        @JvmStatic
        fun fromRawValue(rawValue: String): LSPCProductCodeType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
