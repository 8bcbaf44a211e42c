/*
 * Turns each search term into a cached paging stream of count line items for the view model's
 * consignment, and passes that stream to a downstream collector. Each new term builds a fresh
 * Pager, so the screen switches to a new stream rather than filtering the old one.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ConsignmentSearchCollector(
    private val downstream: FlowCollector<Flow<PagingData<LocalCountLineItem>>>,
    private val viewModel: CountViewModel,
) : FlowCollector<String> {
    override suspend fun emit(searchQuery: String) {
        // The id is read again on every term, from the view model's saved state.
        val consignmentId = viewModel.getConsignmentId()
        // Pager over the consignment's items matching the search term
        val pager = Pager(
            config =
                PagingConfig(
                    pageSize = 100,
                    prefetchDistance = 100,
                ),
        ) {
            // The pager calls this factory whenever it needs a new source, for example after
            // invalidation, and reuses the id and term captured for this emit.
            viewModel.consignmentItemsRepository.searchPagingSource(consignmentId, searchQuery)
        }

        // Cache the paged flow to preserve state across configuration changes
        // Maps each item to a LocalCountLineItem
        val cachedPagedData: Flow<PagingData<LocalCountLineItem>> =
            pager.flow
                .map { pagingData -> pagingData.map { it.toLocalCountLineItem(it.consignmentItem.productId) } }
                .cachedIn(viewModel.viewModelScope)

        downstream.emit(cachedPagedData)
    }
}
