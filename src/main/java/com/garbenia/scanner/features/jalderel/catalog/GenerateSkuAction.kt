/*
 * Asks the product service for a SKU for the form's product name and installs it as the primary
 * row. The action flow goes idle first and ends completed on every path. That includes the early
 * skip, an unsuccessful or empty response, and a network failure, which also emits First.
 */
package com.garbenia.scanner.features.jalderel.catalog

import com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest
import kotlinx.coroutines.flow.update
import skucode.SkuCode
import java.io.IOException

internal class GenerateSkuAction(private val viewModel: JaldeRelImportViewModel) {

    suspend fun invoke() {
        viewModel.actionFlow.update { ActionIdleState }
        // A SKU is only generated when there are no rows yet or a primary row still has no SKU.
        if (viewModel.skuRowsView.isNotEmpty() &&
            viewModel.skuRowsView.none { it.isPrimary && it.sku.isEmpty() }
        ) {
            viewModel.actionFlow.update { ActionCompletedState }
            return
        }
        try {
            val productName = listOf(viewModel.productFormFlow.value.productDetails.name)
            // Only non-empty SKUs already in the rows are sent as filled codes, and blank ones are
            // left out.
            val takenSkus = viewModel.skuRows.map { it.sku }.filter { it.isNotEmpty() }
            val response = viewModel.productService.generateSku(
                GenerateSkuRequest(
                    productNames = productName,
                    filledSkus = takenSkus,
                )
            )
            if (response.raw().isSuccessful) {
                val results = response.body()
                val skus = results?.data
                val firstSku = skus?.firstOrNull()

                // A null list, an empty list or a blank first entry leaves the rows unchanged.
                // Otherwise every primary row is removed and the new one is inserted at the front
                // with position 0.
                if (firstSku.isNullOrEmpty().not()) {
                    viewModel.skuRows.removeAll { it.isPrimary }

                    viewModel.skuRows.add(0, SkuCode(position = 0, isPrimary = true, sku = firstSku!!))
                }
            }
        } catch (e: IOException) {
            viewModel.emit(First)
            viewModel.actionFlow.update { ActionCompletedState }
            return
        }
        viewModel.actionFlow.update { ActionCompletedState }
    }
}
