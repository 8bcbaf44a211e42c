/*
 * Runs a suggestion search for products and variants and passes each emitted result to
 * searchProducts.
 */
package com.garbenia.scanner.features.sell.ui

import com.mitenex.apollogql.type.SuggestionResultType
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SellViewModel.onSearchQuery(
    query: String,
) {
    // collectLatest cancels an unfinished searchProducts call when a newer result arrives.
    searchRepository
        .suggestSearch(query, listOf(SuggestionResultType.PRODUCT, SuggestionResultType.VARIANT))
        .collectLatest { result ->
            searchProducts(result)
        }
}
