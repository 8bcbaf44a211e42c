@file:JvmName("ScannerScreenComposable")
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.garbenia.scanner.core.shared.util.OneShotValue

/**
 * A scanning screen in the form the receive scanner calls it: the scan sheet
 * ([ScannerScreenFunctions.ScannerBottomSheetScreen]) with [actions] as its header and [content] as its list; the
 * scan mode starts at [scannerMode] (the device's scanner unless a mode is given) and is changed on the sheet;
 * scans go to [onBarcodeScanned] while [isScannerEnabled]; [event] (the last scan's outcome) is shown once and then
 * handed to [onEventHandled].
 */
@Composable
fun ScannerScreen(
    topBar: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    content: @Composable () -> Unit,
    scannerMode: Any?,
    isScannerEnabled: Boolean,
    onBarcodeScanned: (String) -> Unit,
    event: OneShotValue<*>?,
    onEventHandled: (Any?) -> Unit,
) {
    var mode by remember(scannerMode) { mutableStateOf(scannerMode as? ScannerCommand ?: ScanModeActive) }
    ScannerScreenFunctions.ScannerBottomSheetScreen(
        topBar = topBar,
        bottomSheetHeaderContent = actions,
        bottomSheetListContent = content,
        scanScreenMode = mode,
        isScanEnabled = isScannerEnabled,
        onBarcodeScan = onBarcodeScanned,
        scanEvent = event,
        onScanModeRequested = { mode = it },
    )
    LaunchedEffect(event) {
        if (event != null) onEventHandled(event)
    }
}
