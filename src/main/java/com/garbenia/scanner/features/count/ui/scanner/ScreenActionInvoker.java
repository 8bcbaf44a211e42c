/*
 * Zero-argument action that hands a fixed mode object to the stored Function1 and returns Unit,
 * dropping whatever the callback returns. Variants 0 and 1 pass ScanModeActive.INSTANCE. Variant 2
 * and every other value pass CameraScannerMode.INSTANCE, so variant 7 or -1 sends
 * CameraScannerMode.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenActionInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;

    /**
     * The callback is stored without a null check; a null one fails only when invoke runs.
     */
    public ScreenActionInvoker(Function1 function1, int i2) {
        this.variant = i2;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ScanModeActive scanModeActive = ScanModeActive.INSTANCE;
                this.callback.invoke(scanModeActive);
                return Unit.INSTANCE;
            case 1:
                ScanModeActive scanModeActive2 = ScanModeActive.INSTANCE;
                this.callback.invoke(scanModeActive2);
                return Unit.INSTANCE;
            case 2:
                CameraScannerMode cameraScannerMode = CameraScannerMode.INSTANCE;
                this.callback.invoke(cameraScannerMode);
                return Unit.INSTANCE;
            default:
                CameraScannerMode cameraScannerMode2 = CameraScannerMode.INSTANCE;
                this.callback.invoke(cameraScannerMode2);
                return Unit.INSTANCE;
        }
    }
}
