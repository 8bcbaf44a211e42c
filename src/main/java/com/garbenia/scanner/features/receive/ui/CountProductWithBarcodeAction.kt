/*
 * Searches for a scanned barcode through the repository and routes each emitted result. A failed
 * search switches the screen to a CodeScanner state that carries the code and its symbology. A
 * successful search resolves a line item ID and passes it to onProductScanned. Throughout, the raw
 * value is preferred, with the display value as a fallback.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.core.shared.util.ScannedBarcode
import kotlinx.coroutines.flow.update

internal class CountProductWithBarcodeAction(
    private val barcode: ScannedBarcode?,
    private val viewModel: ReceivingViewModel,
) {
    suspend operator fun invoke() {
        // A null barcode ends the action without any search.
        if (barcode == null) {
            return
        }

        viewModel.receiveInventoryRepository.searchByBarcode(barcode.rawValue ?: barcode.displayValue)
            .collect {
                // Every emission records the searched code and clears the search term before the
                // result is handled.
                viewModel.searchedCodeValue = barcode.rawValue ?: barcode.displayValue
                viewModel.searchTerm.update { "" }
                when (it) {
                    ReceiveInventorySearchResult.ReceiveInventorySearchFailed -> {
                        viewModel.screenState.update {
                            CodeScanner(
                                rawCode = barcode.rawValue ?: barcode.displayValue,
                                symbology = barcode.symbology,
                            )
                        }
                    }

                    is ReceiveInventorySearchResult.ReceiveInventorySearchSuccess -> {
                        // The candidate ID is the first entry of the first non-null
                        // userSelectedLineItemIds list found among the line items.
                        val productId =
                            it.receiveInventory.lineItems.firstNotNullOfOrNull { item -> item.userSelectedLineItemIds }
                                ?.firstOrNull()
                        // The candidate is checked against both lineItemId and productId. If no
                        // line item matches, the candidate itself is used, or an empty string when
                        // none was found.
                        val lineItemId = it.receiveInventory.lineItems.firstOrNull { item ->
                            item.lineItemId == productId || item.productId == productId
                        }?.lineItemId ?: productId.orEmpty()

                        viewModel.onProductScanned(lineItemId = lineItemId, isFromBarcodeScanner = true)
                    }
                }
            }
    }
}
