/*
 * Renders one line item per lazy-list index, passing OrderItemRow a divider flag taken from shared
 * order state and a remembered selection handler.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

// Row content for indexed line items; the last existing product is drawn without a divider.
private class ItemsIndexedContent(
    private val items: List<LineItemUpdate>,
    private val viewModel: UpdateOrderViewModel,
    private val stateDelegate: State<UpdateOrderState>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // The index is compared against existingProducts, not items, and reading the State value
        // here recomposes the row when that list changes.
        val showDivider = index != stateDelegate.value.existingProducts.lastIndex
        // Keyed on viewModel and item, so the click handler is rebuilt only when either of them
        // changes.
        val onClick = remember(viewModel, item) { ExistingItemSelected(viewModel, item) }
        OrderItemRow(item, showDivider, onClick)
    }
}
