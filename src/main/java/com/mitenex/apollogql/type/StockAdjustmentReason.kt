package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's StockAdjustmentReason enum; a value the app does not know reads as UNKNOWN__. */
enum class StockAdjustmentReason(val rawValue: String) {
    DAMAGE("DAMAGE"),
    DONATION("DONATION"),
    EXPIRY("EXPIRY"),
    INTERNAL_USE("INTERNAL_USE"),
    THEFT("THEFT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("StockAdjustmentReason", listOf("DAMAGE", "DONATION", "EXPIRY", "INTERNAL_USE", "THEFT"))

        @JvmStatic
        fun fromRawValue(rawValue: String): StockAdjustmentReason = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
