package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/**
 * GraphQL enum LSPCProductClassification: whether a catalog product stands alone or belongs to a variant family.
 * Values the schema adds later read as UNKNOWN__.
 */
enum class LSPCProductClassification(val rawValue: String) {
    STANDARD("STANDARD"),
    VARIANT("VARIANT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("LSPCProductClassification", listOf("STANDARD", "VARIANT"))
    }
}
