package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's FulfilmentType enum; a value the app does not know reads as UNKNOWN__. */
enum class FulfilmentType(val rawValue: String) {
    PICK_UP("PICK_UP"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("FulfilmentType", listOf("PICK_UP"))

        @JvmStatic
        fun fromRawValue(rawValue: String): FulfilmentType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
