/*
 * Runs a stored callback: variant 0 treats target as a ListMenuItem and invokes its action, and
 * any other variant invokes target itself as a Function0.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0 {
    public final int variant;
    public final Object target;

    public InvokeCallbackAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target of the wrong type for its variant fails with ClassCastException when invoke
        // runs, not when the action is built.
        switch (this.variant) {
            case 0:
                ((ListMenuItem) this.target).action.invoke();
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
