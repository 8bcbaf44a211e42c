/*
 * Casts the details state to CompositeProduct and passes its product info's ID to the callback.
 */
package com.mitenex.lightbox.navigation

import inventory.report.CompositeProduct
import inventory.report.ProductDetailsState

private fun notifyInventorySelected(
    onInventorySelected: (String) -> Unit,
    state: ProductDetailsState,
) {
    // A state that is not a CompositeProduct throws ClassCastException here.
    onInventorySelected((state as CompositeProduct).productInfo.productId)
}
