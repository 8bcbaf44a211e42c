package com.garbenia.scanner.features.fulfillments.ui.list

// Closes the search and clears its term before forwarding the value.
internal fun SearchCallback(searchState: FulfillmentsListViewModel, onSubmit: (String) -> Unit): (String) -> Unit = {
    searchState.updateSearchIsActive(false)
    searchState.onSearchTermChanged("")
    onSubmit(it)
}
