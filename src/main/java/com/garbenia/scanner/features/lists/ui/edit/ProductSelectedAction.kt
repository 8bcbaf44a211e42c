/*
 * Wraps the product-selected callback: it forwards the LightboxRequest unchanged, then turns the
 * view model's search off with setSearchActive(false).
 */
package com.garbenia.scanner.features.lists.ui.edit

import com.garbenia.scanner.features.products.ui.LightboxRequest

class ProductSelectedAction(
    private val onProductSelected: (LightboxRequest) -> Unit,
    private val viewModel: EditListViewModel
) : (LightboxRequest) -> Unit {
    override fun invoke(request: LightboxRequest) {
        onProductSelected(request)
        viewModel.setSearchActive(false)
    }
}
