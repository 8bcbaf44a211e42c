package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/**
 * GraphQL enum LSPCProductCodeType: the kind of a catalog product code.
 * Values the schema adds later read as UNKNOWN__.
 */
enum class LSPCProductCodeType(val rawValue: String) {
    EAN("EAN"),
    UPC("UPC"),
    ISBN("ISBN"),
    JAN("JAN"),
    ITF("ITF"),
    CUSTOM("CUSTOM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("LSPCProductCodeType", listOf("EAN", "UPC", "ISBN", "JAN", "ITF", "CUSTOM"))
    }
}
