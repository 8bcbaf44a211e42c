/*
 * Zero-argument action that writes Boolean.FALSE into the stored Compose MutableState and returns
 * Unit.INSTANCE, so anything reading that state sees false afterwards.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableState flagState;

    public ClearFlagAction(androidx.compose.runtime.MutableState flagState, int variant) {
        this.variant = variant;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // Both branches write the same value, so variant 0, 1 or any other int gives the same
        // result.
        switch (this.variant) {
            case 0:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
