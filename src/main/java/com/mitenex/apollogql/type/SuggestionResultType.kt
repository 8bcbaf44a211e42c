/*
 * Maps suggestion result type strings to constants by exact rawValue match. There are seven known
 * kinds, and UNKNOWN__ takes any other string.
 */
package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/** The schema's SuggestionResultType enum; a value the app does not know reads as UNKNOWN__. */
enum class SuggestionResultType(val rawValue: String) {
    PRODUCT("PRODUCT"),
    VARIANT("VARIANT"),
    BRAND("BRAND"),
    CUSTOMER("CUSTOMER"),
    PRODUCT_CATEGORY("PRODUCT_CATEGORY"),
    SUPPLIER("SUPPLIER"),
    TAG("TAG"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField val type: EnumType = EnumType("SuggestionResultType", listOf("PRODUCT", "VARIANT", "BRAND", "CUSTOMER", "PRODUCT_CATEGORY", "SUPPLIER", "TAG"))

        /**
         * The match is case-sensitive, so "product" gives UNKNOWN__, not PRODUCT.
         */
        @JvmStatic
        fun fromRawValue(rawValue: String): SuggestionResultType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
