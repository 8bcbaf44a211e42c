/*
 * Builds the lambdas for count changes and barcode scans. The count lambda marks the count as just
 * checked for one second before forwarding the new amount, and the scan lambda passes barcodes to
 * the view model only in the scanning state with no dialog open.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.receive.ui.ReceivingScreenState
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.receive.ui.ScanningState
import java.math.BigDecimal
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each call launches its own one-second timer in scope. With two changes half a second apart, the
 * first timer clears the flag one second after the first change.
 */
fun animateCount(
    countChecked: MutableState<Boolean>,
    scope: CoroutineScope,
    onCountChange: (BigDecimal) -> Unit,
) = { changedAmount: BigDecimal ->
    countChecked.value = true
    scope.launch {
        delay(1.seconds)
        countChecked.value = false
    }
    onCountChange(changedAmount)
}

// Scans are only handled while scanning and no dialog is shown.
fun ReceivingBarcodeHandler(
    viewModel: ReceivingViewModel,
    screenState: MutableState<ReceivingScreenState>,
    dialogVisible: MutableState<Boolean>,
) = { barcode: ScannedBarcode ->
    if (screenState.value is ScanningState && !dialogVisible.value) {
        viewModel.onBarcodeScanned(barcode)
    }
}
