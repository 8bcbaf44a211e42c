/*
 * Sets whether one already-ordered product is included in the submit by replacing its entry with a
 * flagged copy; an entry with that productId must exist.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import kotlinx.coroutines.flow.update

internal fun UpdateOrderViewModel.selectExistingItem(selected: Boolean, productId: String) {
    state.update {
        val products = it.existingProducts.toMutableList()
        val index = it.existingProducts.indexOfFirst { it.remoteItem.productId == productId }
        val existing = products[index]
        products[index] = existing.copy(selected = selected)
        it.copy(existingProducts = products.toList())
    }
}
