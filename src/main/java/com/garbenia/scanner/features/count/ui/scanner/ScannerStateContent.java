/*
 * Composable content that renders the stored scanner UI state through
 * ScannerScreenKt.ScanStateOverlay.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerStateContent implements Function2 {
    public final ScannerUiState state;

    /**
     * The changed argument is discarded, and invoke passes b_2.x(1) rather than the integer it
     * receives.
     */
    public ScannerStateContent(ScannerUiState state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ScannerScreenKt.ScanStateOverlay(this.state, composer, androidx.compose.runtime.b_2.x(1));
        return Unit.INSTANCE;
    }
}
