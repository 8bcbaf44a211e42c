/*
 * Passes the product ID of the state's selected item to the inventory-selection callback.
 */
package com.mitenex.lightbox.navigation

import inventory.report.ProductDetailsState

private fun notifyInventorySelected(
    onInventorySelected: (String) -> Unit,
    state: ProductDetailsState,
) {
    onInventorySelected(state.getSelected().productId)
}
