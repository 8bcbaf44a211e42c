/*
 * Splits each emitted list of products by whether its productId already appears among the existing
 * line items. Matches become LineItemUpdate entries and the rest are copied as new products. Both
 * groups, the view model's order number and a cleared loading flag then go into the view model's
 * state.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import app.productlist.ProductWithQuantity

class UpdateOrderItemsCollector(
    private val viewModel: UpdateOrderViewModel,
    private val existingProductsRef: Ref.ObjectRef<List<LocalCountLineItem>>
) : FlowCollector<List<ProductWithQuantity>> {
    override suspend fun emit(value: List<ProductWithQuantity>) {
        // The existing items are read through the reference on every emission. For existing ids 1
        // and 2 and emitted ids 1 and 3, id 1 becomes an update carrying its emitted quantity and
        // id 3 becomes a new product.
        val items = value.partition { newItem -> existingProductsRef.element.any { it.productId == newItem.productId } }
            .let { (items, newItems) ->
                val newUpdateItems = items.mapNotNull { item ->
                    existingProductsRef.element.firstOrNull { it.productId == item.productId }?.let {
                        LineItemUpdate(it, item.quantity, false)
                    }
                }

                val newItems: List<ProductWithQuantity> = newItems.map {
                    ProductWithQuantity(it.product, it.quantity, it.supplyPrice, it.productId, it.createdAt)
                }

                Pair(newUpdateItems, newItems)
            }

        viewModel.state.update {
            it.copy(
                loading = false,
                orderNumber = viewModel.orderNumber,
                existingProducts = items.first,
                newProducts = items.second
            )
        }
    }
}
