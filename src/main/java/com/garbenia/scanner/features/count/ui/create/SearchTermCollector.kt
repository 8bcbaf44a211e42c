/*
 * Runs a catalog search whenever the search term settles and publishes the outcome as either empty
 * or successful results.
 */
package com.garbenia.scanner.features.count.ui.create

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * A coroutine that search for catalog when search term updates
 */
private class SearchTermCollector(
    private val viewModel: CreateConsignmentViewModel
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        // Debounce waits 400 ms after the last change, and collectLatest cancels a search that is
        // still running when a newer term arrives. An empty term skips the search and leaves the
        // previous results in place.
        viewModel.searchTermFlow
            .debounce(400L)
            .collectLatest { searchTerm ->
                if (searchTerm.isEmpty()) return@collectLatest

                val searchResults = viewModel
                    .searchCatalog(searchTerm)
                    .toImmutableList()

                viewModel.searchResultsFlow.value =
                    if (searchResults.isEmpty()) EmptyResults
                    else Success(searchResults)
            }
    }
}
