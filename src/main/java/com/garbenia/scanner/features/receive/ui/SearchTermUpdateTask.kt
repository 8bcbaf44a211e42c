/*
 * Waits briefly, then passes search results for the term from each given source to the result
 * handler.
 */
package com.garbenia.scanner.features.receive.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import search.SearchRequest

// Debounce delay (ms) before firing search after typing stops
private const val SEARCH_DEBOUNCE_MS = 300L

internal suspend fun ReceivingViewModel.searchTermUpdateTask(searchTerm: String, sources: Array<SearchRequest>) {
    delay(SEARCH_DEBOUNCE_MS)
    // collectLatest drops an unfinished handler call when newer results arrive.
    searchRepository.searchSources(searchTerm, *sources).collectLatest { results -> searchResultHandler(results) }
}
