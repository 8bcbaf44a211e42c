package com.garbenia.scanner.features.customer.ui.addCustomer

/** One field of the customer form (its label, hint and keyboard), under the name the restart lambda uses. */
typealias CustomerFieldState = CustomerFormField
