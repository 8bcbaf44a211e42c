/*
 * Composable helpers for the sell camera screen. One briefly raises a quantity-animating flag,
 * another passes one-shot scan filter events to a feedback handler, and three functions turn
 * view-model methods into plain callbacks.
 */
@file:JvmName("SellCameraScreenComposables")
@file:JvmMultifileClass

package com.garbenia.scanner.features.sell.ui.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.scanner.ScanFeedback
import kotlinx.coroutines.delay

// Briefly flags the quantity as animating whenever the key changes.
@Composable
private fun animateAddToSaleQuantity(key: Any?, isQuantityAnimating: MutableState<Boolean>) {
    // Keyed on key, so each change cancels any running effect and starts a new one; a change
    // within 150 ms leaves the flag true until the newer delay ends.
    LaunchedEffect(key) {
        isQuantityAnimating.value = true
        delay(150)
        isQuantityAnimating.value = false
    }
}

@Composable
private fun showScanFeedback(
    feedback: MutableState<com.garbenia.scanner.core.shared.util.OneShotValue<ScanFilter>?>,
    feedbackHandler: ScanFeedback
) {
    // The safe-call chain skips the handler when the holder is null or getContentIfNotHandled
    // returns null.
    LaunchedEffect(feedback.value) {
        feedback.value?.getContentIfNotHandled()?.let { ScanFeedback.handleEventDefault(feedbackHandler, it) }
    }
}

/**
 * Each reference is bound to the passed viewModel instance.
 */
private fun barcodeDetectedHandler(viewModel: SellCameraViewModel): (ScannedBarcode) -> Unit =
    viewModel::onBarcodeDetected

private fun deleteClickedHandler(viewModel: SellCameraViewModel): (String) -> Unit =
    viewModel::onDeleteClicked

private fun errorDialogDismissedHandler(viewModel: SellCameraViewModel): () -> Unit =
    viewModel::onErrorDialogDismissed
