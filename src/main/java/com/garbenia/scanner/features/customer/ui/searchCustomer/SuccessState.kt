/*
 * A search result state that carries the found customers; its toString labels them Success.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import com.garbenia.scanner.features.customer.data.model.Customer

public data class SuccessState(
    val customers: ArrayList<Customer>
) : SearchCustomerBase() {
    override fun toString(): String = "Success(customers=$customers)"
}
