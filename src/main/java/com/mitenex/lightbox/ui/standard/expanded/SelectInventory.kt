/*
 * Forwards the product's id to the inventory selection callback.
 */
package com.mitenex.lightbox.ui.standard.expanded

import inventory.report.ProductInfo

internal fun selectInventory(onInventorySelected: (String) -> Unit, productInfo: ProductInfo) {
    onInventorySelected(productInfo.productId)
}
