/*
 * Renders the customer at a lazy-list index as a CustomerRow, passing the selection callback
 * through unchanged.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbenia.scanner.features.customer.data.model.Customer

private class SearchCustomerItemContent(
    private val items: List<Customer>,
    private val onCustomerSelected: (Customer) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ): kotlin.Unit {
        // The LazyItemScope receiver goes unused; index must lie within items or this lookup
        // throws.
        val customer = items[index]
        CustomerRow(customer, onCustomerSelected)
    }
}
