/*
 * An immutable snapshot of the add-products screen, published through the view model's state flow
 * and changed only by copy.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import inventory.report.InventoryTab
import inventory.report.TabType

import kotlinx.collections.immutable.toImmutableList

data class AddProductViewState(
    val loading: Boolean,
    val error: String?,
    val edits: Map<String, LightBoxProductWithQuantity>,
    val isVariant: Boolean,
    val productName: String,
    val selectedProduct: LightBoxProductWithQuantity?,
    val selectedLink: TabType,
    val isTablet: Boolean,
) {

    companion object {
        val Empty = AddProductViewState(
            loading = true,
            error = null,
            edits = emptyMap(),
            isVariant = false,
            productName = "",
            selectedLink = InventoryTab.INVENTORY,
            selectedProduct = null,
            isTablet = false,
        )
    }

    /**
     * Built once per instance from the edits values, in map order. Since copy creates a new
     * instance, this list follows every change to edits.
     */
    val editsList = edits.values.toImmutableList()
}
