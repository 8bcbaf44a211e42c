package com.garbenia.scanner.features.fulfillments.ui.list

/** A status filter of the fulfilment list, shown by its label. */
data class FulfillmentFilter(val label: String)
