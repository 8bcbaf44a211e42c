/*
 * Requests a SKU generated from the product name, sets the first returned code as primary, then
 * saves the new product; network or HTTP failures emit a one-shot UiError and skip the save.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest
import jalderel.form.UiError
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class GenerateSkuAction(
    private val viewModel: AddEditProductViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        val response = try {
            // The name goes as a one-element list beside an empty list.
            viewModel.productService.generateSku(
                GenerateSkuRequest(
                    listOf(viewModel.formState.value.productName.value),
                    emptyList(),
                )
            )
        } catch (e: IOException) {
            viewModel.eventChannel.i(OneShotValue(UiError))
            return
        }
        if (!response.raw().isSuccessful) {
            viewModel.eventChannel.i(OneShotValue(UiError))
            return
        }
        val body = response.body()
        @Suppress("UNCHECKED_CAST")
        val skus = body?.data as List<String>?
        val sku = skus?.firstOrNull()
        if (!sku.isNullOrEmpty()) {
            viewModel.setPrimarySku(sku, viewModel.sessionId)
        }
        // Reached even without a SKU, for example a null body or empty list.
        viewModel.saveNewProduct()
    }
}
