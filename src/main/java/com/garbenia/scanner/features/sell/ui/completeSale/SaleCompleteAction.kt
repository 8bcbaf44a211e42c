/*
 * Launches, in the view model's scope, sending the receipt, completing the sale, then the caller's
 * callback, in that order; an exception stops the later steps.
 */
package com.garbenia.scanner.features.sell.ui.completeSale

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SaleCompleteAction(
    val viewModel: CompleteSaleViewModel,
    val onCompletePressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.sendReceipt()
            viewModel.saleRepository.complete()
            onCompletePressed.invoke()
        }
    }
}
