package com.garbenia.scanner.features.fulfillments.ui.scan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ScanModeInactive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.count.ui.scanner.ScannerMode

/**
 * The picking screen's scanner sheet in the form the screen calls it (bars, header, sub-header and
 * list; the mode; scans by their text), drawn by the count scanner's scaffold until the count part's
 * ScannerScreenFunctions.ScannerBottomSheetScreen is in the build. [scanEvent] is the last scan's
 * outcome; the count screen shows no feedback of its own for it.
 */
@Composable
internal fun ScannerBottomSheetScreen(
    topBar: @Composable () -> Unit,
    bottomSheetHeaderContent: @Composable () -> Unit,
    bottomSheetSubHeaderContent: @Composable () -> Unit,
    bottomSheetListContent: @Composable () -> Unit,
    scanScreenMode: ScannerCommand,
    isScanEnabled: Boolean,
    onBarcodeScan: (String) -> Unit,
    scanEvent: OneShotValue<*>?,
    onScanModeRequested: (ScannerCommand) -> Unit,
) {
    com.garbenia.scanner.features.count.ui.scanner.CountingScannerScaffold(
        topBar = topBar,
        bottomBar = {},
        content = {
            Column {
                bottomSheetHeaderContent()
                bottomSheetSubHeaderContent()
                bottomSheetListContent()
            }
        },
        uiNavigationEvent = scanScreenMode as? ScannerMode ?: ScanModeInactive,
        isError = false,
        onScanModeSelected = onScanModeRequested,
        onBarcodeScanned = { onBarcodeScan(it.rawValue ?: it.displayValue) },
    )
}
