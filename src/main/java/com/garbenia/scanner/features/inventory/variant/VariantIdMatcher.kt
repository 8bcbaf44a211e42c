/*
 * Predicate that matches an inventory update against one fixed update by product id alone,
 * ignoring every other field.
 */
package com.garbenia.scanner.features.inventory.variant

import com.garbenia.scanner.features.inventory.data.InventoryUpdate

class VariantIdMatcher(val variant: InventoryUpdate) : (InventoryUpdate) -> Boolean {
    override fun invoke(it: InventoryUpdate): Boolean {
        return it.productId == variant.productId
    }
}
