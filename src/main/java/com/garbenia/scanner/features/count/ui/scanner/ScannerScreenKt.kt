package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * Base of the count screen's dialog states (ScanIdleState, ScanReadyState, ProductScanResult,
 * ConsignmentScanResult); the screen's composables are in ScannerScreenFunctions, and the companion
 * holds their entry points in compiled shape (composer and change flags passed by hand).
 */
public abstract class ScannerScreenKt {
    public companion object {
        /** ScannerScreenFunctions.ScanStateOverlay in compiled shape. */
        @JvmStatic
        public fun ScanStateOverlay(state: ScannerUiState, composer: Composer, changed: Int) {
            invokeComposable(composer) { ScannerScreenFunctions.ScanStateOverlay(state) }
        }
    }
}
