package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's PicklistsOrderDirection enum; a value the app does not know reads as UNKNOWN__. */
enum class PicklistsOrderDirection(val rawValue: String) {
    ASC("ASC"),
    DESC("DESC"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("PicklistsOrderDirection", listOf("ASC", "DESC"))

        @JvmStatic
        fun fromRawValue(rawValue: String): PicklistsOrderDirection = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
