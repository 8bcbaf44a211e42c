/*
 * Composable content that forwards a sync strategy and an event callback to
 * CountScannerScreen2.SyncStateButton.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScannerScreenContent implements Function2 {
    public final Function1 onEvent;
    public final BaseSyncStrategy state;

    /**
     * The changed argument is accepted but never stored.
     */
    public ScannerScreenContent(BaseSyncStrategy state, Function1 onEvent, int changed) {
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer that invoke receives is only unboxed; the result of b_2.x(1) is passed as
        // the flags argument instead.
        CountScannerScreen2.SyncStateButton(this.state, this.onEvent, composer, androidx.compose.runtime.b_2.x(1));
        return Unit.INSTANCE;
    }
}
