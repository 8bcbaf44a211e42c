/*
 * A Function0 that resets a Compose MutableState to null, whichever classId it was built with.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransferCallback implements Function0 {
    public final int classId;
    public final androidx.compose.runtime.MutableState state;

    public TransferCallback(androidx.compose.runtime.MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is read once into a local; each call then overwrites whatever it holds with
        // null, regardless of the current value.
        androidx.compose.runtime.MutableState state = this.state;
        // All seven branches, 0 to 5 and default, end in the same setValue(null), so classId only
        // picks the branch.
        switch (this.classId) {
            case 0:
                state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                {
                    BigDecimal maxQuantity = TransferScannerScreenKt.MAX_QUANTITY;
                    state.setValue(null);
                    return Unit.INSTANCE;
                }
            case 5:
                state.setValue(null);
                return Unit.INSTANCE;
            default:
                state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
