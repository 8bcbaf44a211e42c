/*
 * Hands the selected item's product ID from the details state to the given callback.
 */
package com.mitenex.lightbox.navigation

import inventory.report.ProductDetailsState

private fun notifyInventorySelected(
    onInventorySelected: (String) -> Unit,
    state: ProductDetailsState,
) {
    onInventorySelected(state.getSelected().productId)
}
