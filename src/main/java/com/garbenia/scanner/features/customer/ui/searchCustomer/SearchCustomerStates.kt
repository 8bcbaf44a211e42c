package com.garbenia.scanner.features.customer.ui.searchCustomer

// The states of the customer search besides SuccessState.

/** No term has been searched yet, or the term was cleared. */
object ActionFailureState : SearchCustomerBase()

/** A search is running. */
object ActionSuccessState : SearchCustomerBase()

/** The search found no customer. */
object ClearedState : SearchCustomerBase()

/** The search failed. */
object ErrorState : SearchCustomerBase()
