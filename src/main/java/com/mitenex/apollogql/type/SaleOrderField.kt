package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's SaleOrderField enum; a value the app does not know reads as UNKNOWN__. */
enum class SaleOrderField(val rawValue: String) {
    SALE_DATE("SALE_DATE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("SaleOrderField", listOf("SALE_DATE"))

        @JvmStatic
        fun fromRawValue(rawValue: String): SaleOrderField = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
