/*
 * Serves as a no-argument callback bound to one row; invoking it removes that row's product from
 * the list through the view model.
 */
package com.garbenia.scanner.features.lists.ui.edit

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

class RemoveProductAction(
    private val viewModel: EditListViewModel,
    private val item: LocalCountLineItem,
) : () -> Unit {
    override fun invoke() {
        val productId = item.productId
        viewModel.removeProduct(productId)
    }
}
