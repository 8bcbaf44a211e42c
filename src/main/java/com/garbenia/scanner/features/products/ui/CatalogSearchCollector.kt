/*
 * Maps each catalog search result onto lookupState.
 */
package com.garbenia.scanner.features.products.ui

import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.search.SuggestResult
import kotlinx.coroutines.flow.updateAndGet
import domain.sell.ProductListItem
import domain.sell.ProductListSuccess
import domain.sell.SearchEmpty
import mapper.toSearchResultItem

internal fun ProductLookupViewModel.handleCatalogResult(searchResult: ApiResult<List<SuggestResult>>) {
    when (searchResult) {
        is ApiLoading -> {
            // While loading, the state is an empty list. An empty list still lets
            // onSearchTermCollected switch to SearchLoading for the next term.
            lookupState.updateAndGet { ProductListSuccess(emptyList()) }
        }

        is GraphQlError -> {
            lookupState.updateAndGet { SearchEmpty }
        }

        is SuccessResult -> {
            // Suggestions without a product are dropped. For example, three suggestions with one
            // null onProduct give two list items, each built with the current isRefreshing value.
            val listResults: List<ProductListItem> = searchResult.data
                .mapNotNull { word ->
                    if (word.suggestion.onProduct == null) {
                        null
                    } else {
                        word.toSearchResultItem(isRefreshing.value)
                    }
                }

            lookupState.updateAndGet { ProductListSuccess(listResults) }
        }
    }
}
