/*
 * Sets customerState from a sale: a sale with no customer gives CustomerDetailsEmpty, and any
 * other sale gives LoadedCustomer wrapping its customer.
 */
package com.garbenia.scanner.features.customer.ui.customerDetails

import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.update

internal fun CustomerDetailsViewModel.onSaleChanged(sale: Sale) = when (val customer = sale.customer) {
    null -> customerState.update { CustomerDetailsEmpty }
    else -> customerState.update { LoadedCustomer(customer) }
}
