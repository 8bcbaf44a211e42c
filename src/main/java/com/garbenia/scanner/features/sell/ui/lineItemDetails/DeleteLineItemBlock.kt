package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.domain.Sale

/** Removes the line [lineItemId] from the sale and reports the sale's id and the removed line's product. */
class DeleteLineItemBlock(
    private val lineItemId: String,
    private val onLineItemDeleted: (String) -> Unit,
    private val onProductRemoved: (String) -> Unit,
) : (Sale) -> Sale {
    override fun invoke(sale: Sale): Sale {
        sale.findLineItem(lineItemId)?.let { onProductRemoved(it.productId) }
        onLineItemDeleted(sale.id)
        return Sale(sale.toBuilder().apply { itemsById.remove(lineItemId) })
    }
}
