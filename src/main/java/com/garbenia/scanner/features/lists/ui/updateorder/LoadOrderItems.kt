/*
 * Loads the order's current lines, then matches the list's products to them by product id to fill
 * the screen's state. Products already on the order become preselected quantity updates, and the
 * rest become new lines. The order lines sit in a reference holder so the transfer collector can
 * replace them before the product collection reads them.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import com.garbenia.scanner.features.transfers.data.local.getStockTransfer
import kotlinx.coroutines.flow.update

internal suspend fun UpdateOrderViewModel.loadOrderItems() {
    val lineItems = Ref.ObjectRef<List<LocalCountLineItem>>()
    lineItems.element = emptyList()
    when (orderType) {
        "PURCHASE" -> {
            lineItems.element =
                purchaseOrderRepository.getPurchaseOrder(orderId!!, FetchPolicy.NetworkFirst).firstOrNull()?.items
                    ?: emptyList()
        }

        "TRANSFER" -> {
            transfersRepository.getStockTransfer(orderId!!).collectLatest { transfer ->
                collectLineItems(transfer, lineItems)
            }
        }
    }

    listsRepository.getProductsForList(listId!!)
        .collect { products ->
            val items = products.mapNotNull { product ->
                val remote = lineItems.element.find { it.productId == product.productId }
                // A product with quantity 5 that matches a line becomes an update to 5. A product
                // with quantity 0 or below is dropped here, and also from the new lines below.
                if (remote == null || product.quantity.signum() <= 0) {
                    null
                } else {
                    LineItemUpdate(
                        remoteItem = remote,
                        newQuantity = product.quantity,
                        selected = true,
                    )
                }
            }
            state.update {
                // The list's products that no order line holds are added to the order as new lines.
                it.copy(existingProducts = items, loading = false, newProducts = products.filter { product ->
                    product.quantity.signum() > 0 && lineItems.element.none { it.productId == product.productId } })
            }
        }
}
