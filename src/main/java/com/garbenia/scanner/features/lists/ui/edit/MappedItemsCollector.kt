/*
 * Turns API results for product suggestions into SearchState values and passes exactly one to the
 * downstream collector for each result. A success maps its items to search result items and drops
 * any item without a product id. A GraphQL error becomes an empty ProductListSuccess rather than
 * an error state, and loading becomes SearchLoading.
 */
package com.garbenia.scanner.features.lists.ui.edit

import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.search.SuggestResult
import app.ui2.toSearchResultItem
import domain.sell.ProductListSuccess
import domain.sell.SearchLoading
import domain.sell.SearchState
import kotlinx.coroutines.flow.FlowCollector

class MappedItemsCollector(
    private val downstream: FlowCollector<SearchState>,
    private val viewModel: EditListViewModel,
) : FlowCollector<ApiResult<List<SuggestResult>>> {
    override suspend fun emit(value: ApiResult<List<SuggestResult>>) {
        val state =
            when (value) {
                is SuccessResult -> {
                    val items =
                        value.value
                            .mapNotNull { item ->
                                // Results without a product id are skipped
                                if (item.product.id == null) {
                                    null
                                } else {
                                    // isSearching is read at each emit, so every mapped item gets
                                    // the search mode current at that moment.
                                    item.toSearchResultItem(viewModel.isSearching.value)
                                }
                            }
                    ProductListSuccess(items)
                }
                is GraphQlError -> ProductListSuccess(emptyList())
                is ApiLoading -> SearchLoading
            }
        downstream.emit(state)
    }
}
