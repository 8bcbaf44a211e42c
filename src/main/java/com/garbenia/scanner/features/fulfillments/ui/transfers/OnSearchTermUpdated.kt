/*
 * Searches the transfer's own line items first and publishes those matches with loading on, then
 * searches the catalog; each catalog result clears loading and either flags a failure or lists
 * products not already matched locally.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import kotlinx.coroutines.flow.update

suspend fun PackingViewModel.onSearchTermUpdated(searchTerm: String): Unit {
    val localItems = stockTransfer.items.filter {
        // Name and variant match anywhere in the text, but product codes only by prefix; for
        // example, searching "12" matches code "1234" but not "3412".
        it.productName.contains(searchTerm, ignoreCase = true) ||
            it.variantName?.contains(searchTerm, ignoreCase = true) ?: false ||
            it.productCodes?.any { code -> code.startsWith(searchTerm, ignoreCase = true) } ?: false
    }

    searchResult.update {
        it.copy(
            searchTerm = searchTerm,
            lineItemSearch = localItems,
            loading = true,
        )
    }

    receiveInventoryRepository.searchProduct(searchTerm).collect { catalogProducts ->
        catalogProducts.onError {
            searchResult.update { ui -> ui.copy(loading = false) }
            uiEvents.update { it.copy(showSearchProductsFailed = true) }
        }.onSuccess { products ->
            searchResult.update { ui ->
                ui.copy(
                    loading = false,
                    catalogSearch = products.filterNot { product ->
                        localItems.any { local -> local.productId == product.productId }
                    },
                )
            }
        }
    }
}
