/*
 * Expands a product and launches a scroll to its row, which is found by product id when no index
 * is given.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun PackingViewModel.updateExpandedItem(index: Int?, productId: String): Unit {
    val targetIndex = index ?: stockTransfer.items.indexOfFirst { it.productId == productId }
    // A product not in the list skips the scroll but is still expanded.
    if (targetIndex != -1) {
        viewModelScope.launch {
            scrollToIndex(targetIndex)
        }
    }
    expandedProductId.update { productId }
}
