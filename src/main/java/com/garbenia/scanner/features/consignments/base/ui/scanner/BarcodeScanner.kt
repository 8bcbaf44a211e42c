package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.core.shared.util.ScannedBarcode

/**
 * The camera taking barcodes for a look-up: each barcode the camera reads goes to [onBarcodeScanned] as its text
 * (raw value, else what it displays), while [isActive]; [fullHeight] lets the preview take the screen's height.
 */
@Composable
fun BarcodeScanner(
    onBarcodeScanned: (String) -> Unit,
    onError: (Exception) -> Unit,
    fullHeight: Boolean,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
) {
    ComposeCameraPreview(
        onImageCaptured = { barcode -> (barcode as ScannedBarcode).let { onBarcodeScanned(it.rawValue ?: it.displayValue) } },
        onError = onError,
        enabled = isActive,
        modifier = modifier,
        fullHeight = fullHeight,
    )
}
