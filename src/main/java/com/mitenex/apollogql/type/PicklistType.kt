package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's PicklistType enum; a value the app does not know reads as UNKNOWN__. */
enum class PicklistType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("PicklistType", listOf())

        @JvmStatic
        fun fromRawValue(rawValue: String): PicklistType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
