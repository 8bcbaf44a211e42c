/*
 * Adapts a one-argument callback into a no-argument action that always supplies a fixed Boolean
 * chosen at construction: variant 0 yields true, and every other variant yields false.
 */
package com.garbenia.scanner.features.count.ui.finish;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;

    public BooleanInvoker(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // For example, variant 0 calls the callback with TRUE, while variant 1 or -5 falls to the
        // default branch and passes FALSE.
        switch (this.variant) {
            case 0: {
                Boolean trueValue = Boolean.TRUE;
                this.callback.invoke(trueValue);
                return Unit.INSTANCE;
            }
            default: {
                Boolean falseValue = Boolean.FALSE;
                this.callback.invoke(falseValue);
                return Unit.INSTANCE;
            }
        }
    }
}
