/*
 * Searches for a term in two places, the transfer's own lines, matched in memory at once, and the
 * remote catalog, whose results stream in afterwards; both land in the shared search state.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import kotlinx.coroutines.flow.update
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import catalog.ReceiveProduct

internal suspend fun EditTransferViewModel.updateSearchResults(searchTerm: String) {
    // Matching is case-sensitive: names and variant names match on containment, product codes by
    // prefix, and a null variant name counts as no match; "Tee" matches "Blue Tee" but not "blue
    // tee".
    val inTransferSearch =
        products.value.filter { localLine ->
            localLine.productName.contains(searchTerm) ||
                localLine.variantName?.contains(searchTerm) ?: false ||
                localLine.productCodes.any {
                    it.startsWith(searchTerm)
                }
        }

    // Loading stays true while the catalog search runs, and catalogSearch keeps its previous
    // contents until the first result arrives.
    _searchState.update {
        it.copy(
            searchTerm = searchTerm,
            lineItemSearch = inTransferSearch,
            loading = true,
        )
    }

    // Collection lasts until the flow completes, and each emitted result updates the state on its
    // own.
    receiveInventoryRepository.searchProduct(searchTerm)
        .collect { res ->
            _searchState.update {
                // Found products replace the catalog results; an error keeps the previous catalog
                // results and only stops loading; no hits (ApiLoading) empty them.
                when (res) {
                    is SuccessResult<*> ->
                        it.copy(
                            catalogSearch = (res.data as List<*>).filterIsInstance<ReceiveProduct>(),
                            loading = false,
                        )

                    is GraphQlError ->
                        it.copy(
                            loading = false,
                        )

                    else ->
                        it.copy(
                            catalogSearch = emptyList(),
                            loading = false,
                        )
                }
            }
        }
}
