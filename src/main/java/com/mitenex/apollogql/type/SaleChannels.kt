package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's SaleChannels enum; a value the app does not know reads as UNKNOWN__. */
enum class SaleChannels(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("SaleChannels", listOf())

        @JvmStatic
        fun fromRawValue(rawValue: String): SaleChannels = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
