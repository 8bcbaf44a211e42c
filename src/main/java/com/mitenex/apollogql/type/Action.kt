package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's Action enum; a value the app does not know reads as UNKNOWN__. */
enum class Action(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("Action", listOf())

        @JvmStatic
        fun fromRawValue(rawValue: String): Action = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
