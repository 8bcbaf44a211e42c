/*
 * Scrolls to the given index, or else to the first item with a matching productId, with no scroll
 * when nothing matches (-1); the product is highlighted in either case.
 */
package com.garbenia.scanner.features.receive.ui

import kotlinx.coroutines.flow.update

internal suspend fun ReceivingViewModel.updateExpandedItem(index: Int?, productId: String) {
    (index ?: receivingFragment.items.indexOfFirst { it.productId == productId }).let {
        if (it != -1) {
            scrollToIndex(it)
        }
    }

    highlightedProductId.update { productId }
}
