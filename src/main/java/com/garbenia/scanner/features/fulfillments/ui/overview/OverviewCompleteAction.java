/*
 * Submits the SubmitButtonStateHolder held in a Compose MutableState when invoked as a no-argument
 * callback.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.features.fulfillments.ui.complete.SubmitButtonStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverviewCompleteAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public OverviewCompleteAction(MutableState state, int i2) {
        this.kind = i2;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind call submit(). The state must hold a holder at call time,
        // because a null value throws NullPointerException on the call.
        switch (this.kind) {
            case 0:
                ((SubmitButtonStateHolder) this.state.getValue()).submit();
                return Unit.INSTANCE;
            default:
                ((SubmitButtonStateHolder) this.state.getValue()).submit();
                return Unit.INSTANCE;
        }
    }
}
