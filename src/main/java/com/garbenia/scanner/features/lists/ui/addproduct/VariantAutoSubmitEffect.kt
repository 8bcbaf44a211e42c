/*
 * When the row is expanded and no variants are loaded, submits the product's id as a query.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

internal class VariantAutoSubmitEffect(
    private val expanded: Boolean,
    private val product: LightBoxProductWithQuantity,
    private val viewModel: AddProductViewModel
) {
    suspend fun run() {
        // A collapsed row never queries.
        if (expanded && product.productState.variantsState().variants.isEmpty()) {
            viewModel.submitQuery(product.productState.details().id)
        }
    }
}
