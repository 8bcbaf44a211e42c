/*
 * Routes a single-argument UI callback to EditTransferViewModel, with callbackKind choosing which
 * view-model action receives the argument.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import app.inventory.ReceiveProductFragment
import kotlinx.coroutines.launch

class EditTransferActionHandler(
    @JvmField val viewModel: EditTransferViewModel,
    @JvmField val callbackKind: Int
) : Function1<Any?, Unit> {
    /**
     * Each branch casts param to the type its action takes, so a null or a value of another type
     * throws.
     */
    override fun invoke(param: Any?) {
        when (callbackKind) {
            0 -> {
                val scanned = param as ScannedBarcode
                // Only the scan is launched in viewModelScope, so invoke returns before
                // onProductScanned finishes, and that work is cancelled along with the scope.
                viewModel.viewModelScope.launch {
                    viewModel.onProductScanned(scanned)
                }
            }

            1 -> {
                val command = param as ScannerCommand
                viewModel.changeScannerMode(command)
            }

            2 -> {
                val term = param as String
                viewModel.updateSearchTerm(term)
            }

            3 -> {
                val loading = param as Boolean
                viewModel.setLoading(loading)
            }

            else -> {
                // Every callbackKind outside 0–3, including negative values, adds the product with
                // the SEARCH entry point.
                val product = param as ReceiveProductFragment
                viewModel.addProduct(product, AddProductEntryPoint.SEARCH)
            }
        }
    }
}
