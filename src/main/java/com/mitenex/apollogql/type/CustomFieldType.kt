package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's CustomFieldType enum; a value the app does not know reads as UNKNOWN__. */
enum class CustomFieldType(val rawValue: String) {
    STRING("STRING"),
    STRING_ARRAY("STRING_ARRAY"),
    INTEGER("INTEGER"),
    BOOLEAN("BOOLEAN"),
    DATE("DATE"),
    PRODUCT("PRODUCT"),
    QRCODE("QRCODE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("CustomFieldType", listOf("STRING", "STRING_ARRAY", "INTEGER", "BOOLEAN", "DATE", "PRODUCT", "QRCODE"))

        @JvmStatic
        fun fromRawValue(rawValue: String): CustomFieldType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
