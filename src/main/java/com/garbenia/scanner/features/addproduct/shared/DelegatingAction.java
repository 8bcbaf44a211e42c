/*
 * Runs the delegate once on each call and returns Unit, so any value the delegate returns is
 * dropped. The result is the same for every kind.
 */
package com.garbenia.scanner.features.addproduct.shared;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final Function0 delegate;

    public DelegatingAction(Function0 function0, int i) {
        this.kind = i;
        this.delegate = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
