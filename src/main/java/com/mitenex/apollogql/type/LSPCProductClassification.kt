package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's LSPCProductClassification enum; a value the app does not know reads as UNKNOWN__. */
enum class LSPCProductClassification(val rawValue: String) {
    // The catalog search opens a product by ordinal: 0 imports it alone, 1 chooses among its family's variants.
    STANDARD("STANDARD"),
    VARIANT("VARIANT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("LSPCProductClassification", listOf())

        @JvmStatic
        fun fromRawValue(rawValue: String): LSPCProductClassification = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
