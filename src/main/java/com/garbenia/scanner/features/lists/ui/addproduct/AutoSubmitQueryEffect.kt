/*
 * Asks the view model to submit the product's id as a query, but only while no variants are loaded
 * for it.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

internal class AutoSubmitQueryEffect(
    private val product: LightBoxProductWithQuantity,
    private val addProductToListViewModel: AddProductViewModel
) {
    suspend fun run() {
        if (product.productState.variantsState().variants.isEmpty()) {
            addProductToListViewModel.submitQuery(product.productState.details().id)
        }
    }
}
