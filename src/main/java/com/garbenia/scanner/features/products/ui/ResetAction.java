/*
 * Runs a completion callback together with a value callback; the constructor that built the
 * instance sets both the order and the value sent.
 */
package com.garbenia.scanner.features.products.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetAction implements Function0 {
    public final int variant;
    public final Function0 onDone;
    public final Function1 onValueChange;

    public ResetAction(Function0 onDone, Function1 onValueChange) {
        this.variant = 1;
        this.onDone = onDone;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 sends the empty string and then calls onDone; variant 1 calls onDone first and
        // then sends Boolean.FALSE, so onValueChange must accept whichever type its variant sends.
        switch (this.variant) {
            case 0:
                this.onValueChange.invoke("");
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.onDone.invoke();
                this.onValueChange.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public ResetAction(Function1 onValueChange, Function0 onDone) {
        this.variant = 0;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }
}
