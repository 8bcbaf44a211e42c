/*
 * Waits until typing pauses for 400 ms, then searches for the latest term.
 */
package com.garbenia.scanner.features.products.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun ProductLookupViewModel.observeSearchTerms() {
    searchTermState
        .debounce(400L)
        .collectLatest { term -> onSearchTermCollected(term) }
}
