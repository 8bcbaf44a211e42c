package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/**
 * The schema's PicklistType enum; a value the app does not know reads as UNKNOWN__. PICK_UP is the type that
 * c_2.a0 maps to FulfilmentType.PICK_UP (the overview's "mark as collected", the complete step's pick-up button).
 */
enum class PicklistType(val rawValue: String) {
    PICK_UP("PICK_UP"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("PicklistType", listOf("PICK_UP"))

        @JvmStatic
        fun fromRawValue(rawValue: String): PicklistType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
