package com.garbenia.scanner.features.customer.ui.customerDetails

import com.garbenia.scanner.features.customer.data.model.Customer

/**
 * State of the customer details once the customer has loaded.
 */
data class LoadedCustomer(val customer: Customer) : CustomerDetailsBase() {
    /**
     * Prints as "Loaded(...)" instead of the data class default "LoadedCustomer(...)".
     */
    override fun toString(): String = "Loaded(customer=$customer)"
}
