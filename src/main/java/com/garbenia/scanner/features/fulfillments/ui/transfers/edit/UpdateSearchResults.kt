package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import kotlinx.coroutines.flow.update

internal suspend fun EditTransferViewModel.updateSearchResults(searchTerm: String) {
    // Matching is case-sensitive. Names and variant names match anywhere, product codes only by
    // prefix, and a null variant name never matches.
    val inTransferSearch =
        products.value.filter { localLine ->
            localLine.productName.contains(searchTerm) ||
                localLine.variantName?.contains(searchTerm) ?: false ||
                localLine.productCodes.any {
                    it.startsWith(searchTerm)
                }
        }

    // In-transfer matches show at once while the catalog search is still loading.
    searchState.update {
        it.copy(
            searchTerm = searchTerm,
            lineItemSearch = inTransferSearch,
            loading = true,
        )
    }

    receiveInventoryRepository.searchProducts(searchTerm)
        .collect { res ->
            searchState.update {
                // Cached results keep loading on only when syncTimeInMillis is 0L. An error keeps
                // the previous catalog results and only stops loading.
                when (res) {
                    is CatalogSearchResult.CachedProductsLoaded ->
                        it.copy(
                            catalogSearch = res.result,
                            loading = res.syncTimeInMillis == 0L,
                        )

                    is CatalogSearchResult.ReceivedProductsLoaded ->
                        it.copy(
                            catalogSearch = res.result,
                            loading = false,
                        )

                    is CatalogSearchResult.Error ->
                        it.copy(
                            loading = false,
                        )

                    is CatalogSearchResult.SearchedServerDataLoaded ->
                        it.copy(
                            catalogSearch = res.result,
                            loading = false,
                        )
                }
            }
        }
}
