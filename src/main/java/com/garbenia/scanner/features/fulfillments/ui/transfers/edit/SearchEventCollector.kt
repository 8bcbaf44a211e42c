/*
 * Turns each state of a catalog search request into an update of the view model's searchState:
 * loading empties catalog results, a non-empty success stores products whose SKU is not already on
 * a transfer line, and an error sets catalog results to null. lineItems is read at every emission,
 * so changes to that list between emissions change the filtering.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import catalog.ReceiveProduct
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SearchEventCollector(
    private val viewModel: EditTransferViewModel,
    private val lineItems: ArrayList<LocalCountLineItem>
) : FlowCollector<ApiResult<List<ReceiveProduct>>> {
    override suspend fun emit(value: ApiResult<List<ReceiveProduct>>) {
        when (value) {
            is ApiLoading -> {
                viewModel.searchState.update {
                    it.copy(loading = true, catalogSearch = emptyList())
                }
            }

            is SuccessResult -> {
                // An empty success only ends loading, so earlier values stay.
                if (value.data.isNotEmpty()) {
                    // Example: lines with SKUs A and B and results A and C store only C; if every
                    // result is already on the transfer, the stored list is empty.
                    val items = value.data.filter { newItem ->
                        lineItems.none { it.productSku == newItem.sku } // Look for items that don't match a sku that is in use
                    }
                    viewModel.searchState.update {
                        it.copy(catalogSearch = items, loading = false)
                    }
                } else {
                    viewModel.searchState.update { it.copy(loading = false) }
                }
            }

            is GraphQlError -> {
                viewModel.searchState.update {
                    it.copy(loading = false, catalogSearch = null)
                }
            }
        }
    }
}
