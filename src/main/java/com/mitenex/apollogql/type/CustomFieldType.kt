package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/**
 * GraphQL enum CustomFieldType: the kind of value a product custom field holds.
 * Values the schema adds later read as UNKNOWN__.
 */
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
        val type: EnumType = EnumType("CustomFieldType", listOf("STRING", "STRING_ARRAY", "INTEGER", "BOOLEAN", "DATE", "PRODUCT", "QRCODE"))
    }
}
