package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's FulfillmentStatus enum; a value the app does not know reads as UNKNOWN__. */
enum class FulfillmentStatus(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("FulfillmentStatus", listOf())

        @JvmStatic
        fun fromRawValue(rawValue: String): FulfillmentStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
