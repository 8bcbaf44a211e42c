/*
 * Asks the product service whether a SKU is available and stores the answer in that SKU entry's
 * error field via replaceSku; a network failure sends a one-shot UiError event instead.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.products.data.remote.model.request.SkuAvailabilityRequest
import jalderel.form.UiError
import skucode.SkuCode
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class CheckSkuIsAvailableAction(
    private val skuCode: SkuCode,
    private val viewModel: AddEditProductViewModel,
    private val id: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // An empty SKU skips the request entirely.
        if (skuCode.sku.length <= 0) return
        try {
            val response = viewModel.productService
                .checkSkuAvailability(SkuAvailabilityRequest(skuCode.sku))
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // A false data flag sets error to ActionSuccessState, and true clears it; an
                    // unsuccessful response or null body leaves the entry unchanged.
                    viewModel.replaceSku(
                        skuCode.copy(
                            error = if (!body.data) ActionSuccessState else null,
                        ),
                        id,
                    )
                }
            }
        } catch (e: IOException) {
            viewModel.eventChannel.i(OneShotValue(UiError))
        }
    }
}
