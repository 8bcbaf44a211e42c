/*
 * Maps a suggestion search result onto searchState. Loading shows an empty product list, a GraphQL
 * error shows the empty state, and success shows the products found.
 */
package com.garbenia.scanner.features.sell.ui

import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import kotlinx.coroutines.flow.update
import mapper.toSearchResultItem
import app.search.SuggestResult
import domain.sell.ProductListSuccess
import domain.sell.SaleProduct
import domain.sell.SearchEmpty

internal suspend fun SellViewModel.searchProducts(
    results: ApiResult<List<SuggestResult>>
) {
    when (results) {
        is ApiLoading -> {
            searchState.update {
                // Loading gives an empty ProductListSuccess rather than SearchEmpty, so in this
                // method SearchEmpty is set only on a GraphQL error.
                ProductListSuccess(emptyList())
            }
        }

        is GraphQlError -> {
            searchState.update {
                SearchEmpty
            }
        }

        is SuccessResult -> {
            // Results without a suggestion value are skipped; only products are listed
            val products = results.data
                .mapNotNull { suggestResult ->
                    if (suggestResult.suggestion.onProduct == null) {
                        null
                    } else {
                        // Passes the tax-exclusive flag that refreshStates stores in
                        // processingState.
                        suggestResult.toSearchResultItem(processingState.value)
                    }
                }
                .filterIsInstance<SaleProduct>()

            searchState.update {
                ProductListSuccess(products)
            }
        }
    }
}
