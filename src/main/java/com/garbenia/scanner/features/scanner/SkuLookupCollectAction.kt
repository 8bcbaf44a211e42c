/*
 * Turns a SKU string into a CUSTOM-type ScannedBarcode holding only a display value, then runs the
 * usual scan lookup.
 */
package com.garbenia.scanner.features.scanner

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import kotlinx.coroutines.launch

internal class SkuLookupCollectAction(private val viewModel: SkuLookupViewModel) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        val barcode = ScannedBarcode(
            displayValue = p1,
            barcodeType = SkuCodeType.CUSTOM,
        )

        // Launching in viewModelScope lets invoke return at once, so when collectLatest cancels
        // this call, the lookup is not cancelled.
        viewModel.viewModelScope.launch { BarcodesDetectedAction(viewModel, barcode).run() }
    }

}
