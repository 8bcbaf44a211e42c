package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.garbenia.scanner.core.shared.util.OneShotValue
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

        /** ScannerScreenFunctions.ScannerBottomSheetScreen in compiled shape, its four slots as compiled lambdas (ScannerContentCall restarts it). */
        @JvmStatic
        public fun ScannerBottomSheetScreen(
            topBar: Function2<Composer, Int, Any?>,
            header: Function2<Composer, Int, Any?>,
            subHeader: Function2<Composer, Int, Any?>?,
            list: Function2<Composer, Int, Any?>,
            scanScreenMode: ScannerCommand,
            isScanEnabled: Boolean,
            onBarcodeScan: (String) -> Unit,
            scanEvent: OneShotValue<*>?,
            onScanModeRequested: (ScannerCommand) -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            invokeComposable(composer) {
                ScannerScreenFunctions.ScannerBottomSheetScreen(
                    { topBar(currentComposer, 0) },
                    { header(currentComposer, 0) },
                    { subHeader?.invoke(currentComposer, 0) },
                    { list(currentComposer, 0) },
                    scanScreenMode, isScanEnabled, onBarcodeScan, scanEvent, onScanModeRequested,
                )
            }
        }
    }
}
