package com.garbenia.scanner.features.fulfillments.ui.list

/** The fulfilment list's state as its header reads it: the status filter chosen, none when null. */
data class FulfillmentListUiState(val selectedFilter: FulfillmentFilter? = null)
