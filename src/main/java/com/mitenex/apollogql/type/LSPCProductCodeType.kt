package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's LSPCProductCodeType enum; a value the app does not know reads as UNKNOWN__. */
enum class LSPCProductCodeType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("LSPCProductCodeType", listOf())

        @JvmStatic
        fun fromRawValue(rawValue: String): LSPCProductCodeType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
