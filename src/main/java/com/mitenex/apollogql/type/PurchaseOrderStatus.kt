package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's PurchaseOrderStatus enum; a value the app does not know reads as UNKNOWN__. */
enum class PurchaseOrderStatus(val rawValue: String) {
    OPEN("OPEN"),
    SENT("SENT"),
    DISPATCHED("DISPATCHED"),
    RECEIVED("RECEIVED"),
    CANCELLED("CANCELLED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("PurchaseOrderStatus", listOf("OPEN", "SENT", "DISPATCHED", "RECEIVED", "CANCELLED"))

        @JvmStatic
        fun fromRawValue(rawValue: String): PurchaseOrderStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
