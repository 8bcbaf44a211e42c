/*
 * Checks the working SKU list against the product service, marks each code the service reports as
 * unavailable, and then copies the list into the view model's SKU rows. The caller owns the
 * working list, which is changed in place, and names the single code being checked. A network
 * failure emits First and sets the action flow to failure. An unsuccessful response changes
 * nothing.
 */
package com.garbenia.scanner.features.jalderel.catalog

import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.features.products.data.remote.model.request.CheckProductCodesRequest
import kotlinx.coroutines.flow.update
import skucode.SkuCode
import java.io.IOException

internal class CheckProductCodesAction(
    private val viewModel: JaldeRelImportViewModel,
    private val updatedCodes: MutableList<SkuCode>,
    private val skuCode: SkuCode,
) {

    suspend fun invoke() {
        try {
            val response = viewModel.productService.checkProductCodes(
                CheckProductCodesRequest(
                    productCodes = updatedCodes.map(SkuCode::sku),
                    fetchProducts = null,
                )
            )
            if (response.raw().isSuccessful) {
                val results = response.body()?.data
                if (results != null) {
                    // Rows are matched by their sku text, and a reported code that matches no row
                    // is ignored.
                    for (unavailable in results.unavailableCodes) {
                        val index = updatedCodes.indexOfFirst { it.sku == unavailable.code }
                        if (index != -1) {
                            val row = updatedCodes[index]
                            updatedCodes[index] = row.copy(isDeleted = ActionSuccessState)
                        }
                    }
                    val hasUnavailable = results.unavailableCodes.isNotEmpty() &&
                            results.unavailableCodes.any { it.code == skuCode.sku }
                    // When the checked code is not among the unavailable ones, its deleted flag is
                    // reset to null at the same position in the list.
                    if (!hasUnavailable) {
                        val index = updatedCodes.indexOf(skuCode)
                        updatedCodes.removeAt(index)
                        updatedCodes.add(index, skuCode.copy(isDeleted = null))
                    }
                    // The view model rows are replaced wholesale so they mirror the working list.
                    viewModel.skuRows.clear()
                    viewModel.skuRows.addAll(updatedCodes)
                }
            }
        } catch (e: IOException) {
            viewModel.emit(First)
            viewModel.actionFlow.update { ActionFailureState }
        }
    }
}
