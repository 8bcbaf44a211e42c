package com.garbenia.scanner.features.sell.ui.camera

import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.Sale
import java.math.BigDecimal

/** The changes the camera screen makes to the stored sale, each handed to the sale repository's update. */
sealed class SaleRepositoryUpdateOp : (Sale) -> Sale {
    /**
     * Adds [lineItem] (a product already in the sale gets one more on its line) and reports the line's id, its
     * quantity and the sale's id.
     */
    class AddLineItem(
        private val lineItem: LineItem,
        private val fromLineItemId: (String) -> Unit,
        private val fromQuantity: (BigDecimal) -> Unit,
        private val fromSaleId: (String) -> Unit,
    ) : SaleRepositoryUpdateOp() {
        override fun invoke(sale: Sale): Sale {
            val updated = Sale(sale.toBuilder().apply { addItem(lineItem) })
            val line = updated.lineItems.first { it.productId == lineItem.productId }
            fromLineItemId(line.id)
            fromQuantity(line.quantity)
            fromSaleId(updated.id)
            return updated
        }
    }

    /** Removes the line with [id]. */
    class DeleteLineItem(private val id: String) : SaleRepositoryUpdateOp() {
        override fun invoke(sale: Sale): Sale = Sale(sale.toBuilder().apply { itemsById.remove(id) })
    }
}
