/*
 * Handles a tapped customer by launching updateSelectedCustomerBody in the view model's scope and
 * then calling onSelected.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.customer.data.model.Customer
import kotlinx.coroutines.launch

class CustomerSelectionHandler(
    val viewModel: SearchCustomerViewModel,
    val onSelected: () -> Unit,
) : (Customer) -> Unit {
    override fun invoke(customer: Customer) {
        viewModel.viewModelScope.launch {
            updateSelectedCustomerBody(viewModel, customer)
        }
        // launch returns at once, so onSelected may run before the update has finished.
        onSelected()
    }
}
