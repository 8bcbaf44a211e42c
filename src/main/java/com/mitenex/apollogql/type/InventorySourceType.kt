package com.mitenex.apollogql.type

import com.apollographql.apollo.api.EnumType

/**
 * GraphQL enum InventorySourceType: where inbound stock comes from.
 * Values the schema adds later read as UNKNOWN__.
 */
enum class InventorySourceType(val rawValue: String) {
    PURCHASE_ORDER("PURCHASE_ORDER"),
    STOCK_TRANSFER("STOCK_TRANSFER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("InventorySourceType", listOf("PURCHASE_ORDER", "STOCK_TRANSFER"))
    }
}
