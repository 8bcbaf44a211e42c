/*
 * Adapts a Function0 so that calling the wrapper runs the wrapped callback and then returns
 * Unit.INSTANCE, whatever the callback itself returned.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0 {
    public final int classId;
    public final Function0 callback;

    public CallbackWrapper(Function0 function0, int i) {
        this.classId = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Function0 function0 = this.callback;
        // Every branch, default included, does the same thing, so classId only picks which branch
        // runs: 0, 2 or 7 all give the same effect.
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
