/*
 * Works as a no-argument callback that writes a shared boolean MutableState: mode 0 writes false
 * and any other mode writes true.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int mode;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Example: mode 1 and mode -1 both fall to default and set true, so only exactly 0 clears
        // the state.
        switch (mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
