/*
 * A single callback class serves two row actions, and kind picks which one. The argument's runtime
 * type must match the chosen action.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

class OutletSelection(
    private val viewModel: PackingViewModel,
    private val item: LocalCountLineItem,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) = when (kind) {
        0 -> {
            // kind 0 needs a BigDecimal argument. Any other type makes the cast throw.
            val newQuantity = p1 as BigDecimal
            viewModel.updateCount(
                lineItem = item,
                newQuantity = newQuantity,
                replaceStockTransferLineItem = false
            )
        }
        else -> {
            val isExpanded = p1 as Boolean
            // Every kind other than 0 needs a Boolean. Expanding passes the item's productId and
            // collapsing passes null.
            viewModel.onStateChanged(null, if (isExpanded) item.productId else null)
        }
    }
}
