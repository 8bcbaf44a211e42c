/*
 * Turns each search term into downstream values. A non-empty term first emits UnitValue, then
 * queries the repository with the selected outlet's id. The response is mapped to NullValue,
 * MessageException or a wrapped SearchResult. An empty term emits only NullValue.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.ValueBase
import com.garbenia.scanner.core.shared.util.WrappedValue
import app.graphql.adapters.PicklistFragment
import kotlinx.coroutines.flow.FlowCollector
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.sales.api.SalesData

internal class SearchResultsCollector(
    val downstream: FlowCollector<ValueBase>,
    val viewModel: FulfillmentsListViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val searchTerm = value

        val searchResult = if (searchTerm.isNotEmpty()) {

            downstream.emit(UnitValue()) // Emitted before the search request is made

            // A non-empty term with no selected outlet throws here.
            val selectedOutletId = viewModel.mutableOutletSelectionState.value.selectedOutlet?.id!!
            val searchResults =
                viewModel.fulfillmentsRepository.searchPicklists(selectedOutletId, searchTerm)

            when (searchResults) {
                is ApiLoading<*> -> NullValue()
                is GraphQlError -> MessageException(searchResults.message ?: "Unexpected error")
                is SuccessResult<*> -> {
                    // Null sales or picklists count as empty, so a response with no sales yields
                    // an empty SearchResult.
                    val sales = (searchResults.data as SalesData).sales?.sales ?: emptyList()
                    val picklists = sales.flatMap { it.picklists ?: emptyList() }
                    // Keeps only fragments with pickable exactly true whose outlet matches the
                    // selection read now. That selection can differ from selectedOutletId if it
                    // changed during the request.
                    val picklistFragments: List<PicklistFragment> =
                        picklists.filter { it.picklistFragment.pickable == true }
                            .filter { it.picklistFragment.outlet?.id == viewModel.mutableOutletSelectionState.value.selectedOutlet?.id }
                            .map { it.picklistFragment }
                    WrappedValue(SearchResult(searchTerm, ArrayList(picklistFragments)))
                }
                else -> NullValue()
            }
        } else {
            NullValue()
        }

        downstream.emit(searchResult)
    }
}
