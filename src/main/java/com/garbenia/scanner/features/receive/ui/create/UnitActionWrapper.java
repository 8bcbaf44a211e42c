/*
 * Wraps a Function0 so that invoking the wrapper runs it for its side effect and returns
 * Unit.INSTANCE, discarding whatever the wrapped action returned.
 */
package com.garbenia.scanner.features.receive.ui.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionWrapper implements Function0 {
    // Selects which of the merged lambda bodies runs; all of them run the wrapped action.
    public final int variant;
    public final Function0 action;

    /**
     * Any int is accepted. Values outside 0 to 2 fall to the default branch, so no variant can
     * skip the call.
     */
    public UnitActionWrapper(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
