package com.garbenia.scanner.core.navigation.parameters

/**
 * The keys under which the add/edit screens hand their results back through the previous back-stack entry's
 * saved state.
 */
enum class AddEditArgs(val value: String) {
    ADD_PRODUCT_RESULT_ARG("add_product_result"),
    EDIT_PRODUCT_RESULT_ARG("edit_product_result"),
    ADJUST_INVENTORY_RESULT_ARG("adjust_inventory_result"),
}
