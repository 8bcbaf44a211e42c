package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's InventorySourceType enum; a value the app does not know reads as UNKNOWN__. */
enum class InventorySourceType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("InventorySourceType", listOf())

        @JvmStatic
        fun fromRawValue(rawValue: String): InventorySourceType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
