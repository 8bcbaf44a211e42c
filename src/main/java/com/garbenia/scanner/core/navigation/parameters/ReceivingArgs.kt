package com.garbenia.scanner.core.navigation.parameters

/** The key under which the add-SKU screen hands its result back to the receiving scan screen. */
enum class ReceivingArgs(val value: String) {
    ADD_SKU_RESULT_ARG("add_sku_result"),
}
