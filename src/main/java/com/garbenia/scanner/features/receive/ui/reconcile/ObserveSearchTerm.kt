package com.garbenia.scanner.features.receive.ui.reconcile

import com.apollographql.apollo.cache.normalized.FetchPolicy
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import searchrequests.ReceivingSearchRequest
import searchrequests.SearchRequest

internal suspend fun AddSkuToProductViewModel.observeSearchTerm(searchTerm: String) {
    // collectLatest cancels the running order lookup and search whenever productInfo emits a new
    // value.
    productInfo.collectLatest { info ->
        val order = if (info.isPurchaseOrder) {
            receiveInventoryRepository.purchaseOrderRepository
                .getPurchaseOrder(info.orderId, FetchPolicy.CacheFirst)
        } else {
            receiveInventoryRepository.getStockTransfer(info.orderId, FetchPolicy.CacheFirst)
        }
        // Only the first delivery is used; with none, items are empty and the order number is
        // blank.
        val delivery = order.firstOrNull()
        val items = delivery?.items ?: emptyList()
        val orderNumber = delivery?.summary?.orderNumber ?: ""

        val searchRequests = buildList<SearchRequest> {
            // An order with no items adds no receiving request.
            if (items.isNotEmpty()) {
                add(ReceivingSearchRequest(lineItems = items, orderNumber = orderNumber))
            }
            if (searchTerm.isNotEmpty()) {
                add(SearchRequest.Empty)
            }
        }

        searchRepository
            .searchSources(searchTerm, *searchRequests.toTypedArray())
            .collectLatest { pagingDataList ->
                _items.update { pagingDataList.toImmutableList() }
                // Results equal to the shown ones make no new value, so the search ends here too.
                isSearching.value = false
            }
        // With no sources the search completes without results.
        isSearching.value = false
    }
}
