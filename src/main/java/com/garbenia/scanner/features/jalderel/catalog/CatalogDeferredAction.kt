/*
 * Runs a deferred, no-argument action on the import view model. Kind 0 validates the product form
 * and then launches a save. Any other kind launches SKU generation and at once clears a
 * `MutableState` passed in as `target`.
 */
package com.garbenia.scanner.features.jalderel.catalog

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.EmptyFieldError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CatalogDeferredAction(
    val viewModel: JaldeRelImportViewModel,
    val target: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val onSaveSuccess = target as (Any?) -> Unit
                val lspcId = viewModel.catalogItem.lspcId
                // Without an `lspcId` or a current selection the action silently does nothing, and
                // no field errors are set.
                if (lspcId != null && viewModel.selection.value != null) {
                    val formState = viewModel.formState
                    // Checks stop at the first failure, so only one error is set per call. With an
                    // empty name and a null price, only the name is flagged, and the price error
                    // appears on a later attempt once the name is filled.
                    if (formState.value.productName.value.isEmpty()) {
                        // A product name is required before saving
                        viewModel._formState.update {
                            it.copy(productName = it.productName.copy(error = EmptyFieldError))
                        }
                    } else if (formState.value.pricing.price.value == null) {
                        // A price is required before saving
                        viewModel._formState.update {
                            it.copy(pricing = it.pricing.copy(price = it.pricing.price.copy(error = EmptyFieldError)))
                        }
                    } else {
                        // The save runs in `viewModelScope`, so it is cancelled if the view model
                        // is cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.saveProduct(lspcId, onSaveSuccess)
                        }
                    }
                }
            }
            else -> {
                // The fetch is launched asynchronously, so `target` is set to null before the
                // generated SKU arrives.
                viewModel.viewModelScope.launch {
                    viewModel.fetchGeneratedSku()
                }
                (target as MutableState<Any?>).value = null
            }
        }
    }
}
