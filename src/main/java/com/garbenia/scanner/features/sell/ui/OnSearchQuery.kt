package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SellViewModel.onSearchQuery(
    query: String,
) {
    // collectLatest cancels an unfinished searchProducts call as soon as a newer result arrives.
    searchRepository
        .search(query)
        .collectLatest { result ->
            searchProducts(result)
        }
}
