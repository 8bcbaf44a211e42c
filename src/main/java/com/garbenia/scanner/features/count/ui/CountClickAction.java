/*
 * Function0 wrapper that runs the stored action and returns Unit. Both switch branches do the
 * same, so kind 0 and any other kind behave identically.
 */
package com.garbenia.scanner.features.count.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountClickAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public CountClickAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
