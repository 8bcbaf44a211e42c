/*
 * Starts a catalog search for a typed term and routes its results into lookupState.
 */
package com.garbenia.scanner.features.products.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.updateAndGet
import domain.sell.ProductListSuccess
import domain.sell.SearchIdle
import domain.sell.SearchLoading

internal suspend fun ProductLookupViewModel.onSearchTermCollected(term: String) {
    // An empty term leaves the state and any earlier results unchanged.
    if (term.isNotEmpty()) {
        markDismissed()
        // Show the loading state while nothing is listed yet
        val currentState = lookupState.value
        if (currentState is SearchIdle || currentState is ProductListSuccess && currentState.result.isEmpty()) {
            lookupState.updateAndGet { SearchLoading }
        }

        // This suspends until the search flow completes, or until observeSearchTerms cancels it
        // for a newer term.
        searchRepository.searchProductsAndVariants(term)
            .collectLatest { searchResult ->
                handleCatalogResult(searchResult)
            }
    }
}
