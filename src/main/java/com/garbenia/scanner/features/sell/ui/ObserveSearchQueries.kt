package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot

/**
 * Searches on the text held in saleNote once it has been unchanged for 400 ms; blank text starts
 * no search.
 */
internal suspend fun SellViewModel.observeSearchQueries() {
    // Collect the search results while waiting for more events in the search term flow
    saleNote
        .debounce(400L)
        .filterNot { it.isBlank() }
        .collectLatest { query -> onSearchQuery(query) }
}
