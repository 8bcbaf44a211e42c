/*
 * A no-argument action that runs first and then second. All four branches of the switch do the
 * same thing, so the variant does not change the result.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeBothAction implements Function0 {
    public final int variant;
    public final Function0 first;
    public final Function0 second;

    public InvokeBothAction(Function0 first, Function0 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // second starts only after first returns; if first throws, second does not run and
                // the exception leaves invoke.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
