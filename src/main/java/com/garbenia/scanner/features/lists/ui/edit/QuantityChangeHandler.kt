/*
 * Serves as the callback for one list row, with its behavior set by which constructor built it.
 * Built with the view model, it takes a BigDecimal and saves it as the quantity of the row's
 * product. Built with an editing-id state, it takes a Boolean and sets that state to the row's
 * product id when true or to null when false.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

class QuantityChangeHandler private constructor(
    private val kind: Int,
    private val item: LocalCountLineItem,
    private val target: Any,
) : Function1<@ParameterName(name = "p1") Any?, @ParameterName(name = "p2") Any?> {
    constructor(
        viewModel: EditListViewModel,
        item: LocalCountLineItem,
    ) : this(0, item, viewModel) {
    }

    constructor(
        item: LocalCountLineItem,
        editingProductId: MutableState<String?>,
    ) : this(1, item, editingProductId) {
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val quantity = p1 as BigDecimal
                val productId = item.productId
                val viewModel = target as EditListViewModel
                viewModel.updateQuantity(productId, quantity)
                return Unit
            }
            else -> {
                val switchEdit = p1 as Boolean
                @Suppress("UNCHECKED_CAST")
                val editingProductId = target as MutableState<String?>
                // Example: true on row X makes X the editing id, and false clears the id so that
                // no row is in edit mode.
                val id = if (switchEdit) item.productId else null
                editingProductId.value = id
                return Unit
            }
        }
    }
}
