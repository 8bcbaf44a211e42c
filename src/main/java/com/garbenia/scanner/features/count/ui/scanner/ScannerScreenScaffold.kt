/*
 * Lays out a scanning screen in a Material scaffold: the caller's top and bottom bars, a snackbar
 * host, and a column with an optional camera preview above the caller's content. A pending message
 * becomes a "code not found" snackbar through an effect keyed on that message. The caller is told
 * once it has been shown, so it can clear it. The camera preview's captures are cast to
 * ScannedBarcode and go straight to onBarcodeScanned.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.consignments.base.ui.scanner.ComposeCameraPreview

/**
 * A scanning screen in the mode the screen's state gives (the device's scanner, or the camera's preview above the
 * content): scanned codes go to [onBarcodeScanned]; a scan's [message] (a code that matched nothing) shows once,
 * then [onMessageShown] clears it.
 */
@Composable
fun ScannerScreen(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    scanScreenMode: ScannerCommand,
    isScanningEnabled: Boolean,
    onBarcodeScanned: (ScannedBarcode) -> Unit,
    message: String?,
    onMessageShown: (String) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val messageText = message?.let { stringResource(R.string.scanner_code_not_found, it) }
    // A new message restarts the effect and cancels any snackbar still showing; an unchanged
    // message does not show again. Because showSnackbar suspends until the snackbar is dismissed
    // or times out, onMessageShown runs only after that, and not at all for a message replaced
    // mid-display.
    LaunchedEffect(message) {
        if (message != null && messageText != null) {
            snackbarHostState.showSnackbar(messageText)
            onMessageShown(message)
        }
    }
    Scaffold(topBar = topBar, bottomBar = bottomBar, snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Both must hold; in any other mode, or with scanning off, no preview is composed and
            // the content fills the column alone.
            if (scanScreenMode == ScannerMode.CameraScannerMode && isScanningEnabled) {
                ComposeCameraPreview(
                    onImageCaptured = { onBarcodeScanned(it as ScannedBarcode) },
                    onError = {},
                    enabled = true,
                )
            }
            content()
        }
    }
}
