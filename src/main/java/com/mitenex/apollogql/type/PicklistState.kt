package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's PicklistState enum; a value the app does not know reads as UNKNOWN__. */
enum class PicklistState(val rawValue: String) {
    NEW("NEW"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETE("COMPLETE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("PicklistState", listOf("NEW", "IN_PROGRESS", "COMPLETE"))

        @JvmStatic
        fun fromRawValue(rawValue: String): PicklistState = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
