package com.garbenia.scanner.features.customer.ui.addCustomer

/** Why adding a customer failed; None is the generic failure the dialog reports. */
internal enum class AddCustomerError {
    None,
}
