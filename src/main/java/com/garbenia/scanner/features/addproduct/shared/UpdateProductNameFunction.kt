/*
 * Wraps the view model's product-name update as a plain (String) -> Unit function.
 */
package com.garbenia.scanner.features.addproduct.shared

private class UpdateProductNameFunction(
    private val viewModel: AddEditProductViewModel
) : (String) -> Unit {

    override fun invoke(name: String) = viewModel.updateProductName(name)
}
