/*
 * Pairs local and catalog SearchState; EMPTY, set when the filter is cleared, holds SearchLoading
 * in both.
 */
package com.garbenia.scanner.features.lists.ui.edit

import domain.sell.SearchLoading
import domain.sell.SearchState

public data class SearchResults(
    val localResults: SearchState,
    val catalogResults: SearchState
) {
    companion object {
        val EMPTY = SearchResults(SearchLoading, SearchLoading)
    }
}
