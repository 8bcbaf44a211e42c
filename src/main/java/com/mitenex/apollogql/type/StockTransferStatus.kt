package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's StockTransferStatus enum; a value the app does not know reads as UNKNOWN__. */
enum class StockTransferStatus(val rawValue: String) {
    OPEN("OPEN"),
    SENT("SENT"),
    RECEIVED("RECEIVED"),
    CANCELLED("CANCELLED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("StockTransferStatus", listOf("OPEN", "SENT", "RECEIVED", "CANCELLED"))

        @JvmStatic
        fun fromRawValue(rawValue: String): StockTransferStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
