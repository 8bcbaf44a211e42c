/*
 * Callable that writes a new email string into the view model's form state, leaving the template
 * input unchanged.
 */
package com.garbenia.scanner.features.sell.ui.completeSale

import kotlinx.coroutines.flow.update

class UpdateEmailReference(val viewModel: CompleteSaleViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.formState.update { it.copy(email = value) }
    }
}
