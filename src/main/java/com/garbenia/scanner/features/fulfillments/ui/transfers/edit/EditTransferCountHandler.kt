/*
 * Adapts a one-argument callback for a single line item to one of two effects chosen by
 * constructor. One passes a new BigDecimal count to the view model's quantity update with both
 * flags false, and the other stores or clears the item's product id in a selected-id state.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

class EditTransferCountHandler private constructor(
    val kind: Int,
    val target: Any,
    val product: LocalCountLineItem,
) : Function1<Any?, Unit> {

    constructor(viewModel: EditTransferViewModel, product: LocalCountLineItem) : this(0, viewModel, product)

    constructor(product: LocalCountLineItem, selectedProductId: MutableState<String?>) : this(1, selectedProductId, product)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a BigDecimal throws ClassCastException here.
                val newCount = value as BigDecimal
                (target as EditTransferViewModel).updateItemQuantity(product, newCount, false, false)
            }
            else -> {
                // Selecting stores the product's id, deselecting clears it.
                val productId = if (value as Boolean) product.productId else null
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String?>).value = productId
            }
        }
    }
}
