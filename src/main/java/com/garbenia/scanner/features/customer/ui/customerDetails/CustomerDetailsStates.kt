package com.garbenia.scanner.features.customer.ui.customerDetails

// The states of the customer details besides LoadedCustomer.

/** The current sale is still being read. */
object Loading : CustomerDetailsBase()

/** The customer of the current sale could not be read. */
object Error : CustomerDetailsBase()

/** The current sale has no customer. */
object CustomerDetailsEmpty : CustomerDetailsBase()
