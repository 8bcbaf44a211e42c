/*
 * Callable that stores a chosen receipt template string as the spinner's selected item in the view
 * model's form state.
 */
package com.garbenia.scanner.features.sell.ui.completeSale

import kotlinx.coroutines.flow.update

class UpdateReceiptTemplateReference(val viewModel: CompleteSaleViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        val formState = viewModel.formState
        // Only update when a different template is chosen.
        if (formState.value.selectedReceiptTemplate.selectedItem != value) {
            // Copies the nested spinner input so its options and error stay as they were.
            formState.update {
                it.copy(selectedReceiptTemplate = it.selectedReceiptTemplate.copy(selectedItem = value))
            }
        }
    }
}
