/*
 * Holds what the update-order screen shows: line updates for products already on the order,
 * products not yet on it, the order number, a loading flag and the submit progress.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import org.slf4j.helpers.c_2
import app.productlist.ProductWithQuantity

data class UpdateOrderState(
    val loading: Boolean,
    val orderNumber: String,
    val existingProducts: List<LineItemUpdate>,
    val newProducts: List<ProductWithQuantity>,
    val submitState: c_2
) {
    companion object {
        val EMPTY = UpdateOrderState(
            loading = true,
            orderNumber = "",
            existingProducts = emptyList(),
            newProducts = emptyList(),
            submitState = UpdateOrderSubmitState.Initial
        )
    }
}
