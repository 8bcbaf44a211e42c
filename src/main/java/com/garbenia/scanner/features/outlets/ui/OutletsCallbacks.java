/*
 * Combines two no-argument callbacks into one Function0 that, when invoked, runs first and then
 * second and returns Unit.
 */
package com.garbenia.scanner.features.outlets.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutletsCallbacks implements Function0 {
    public final int variant;
    public final Function0 first;
    public final Function0 second;

    public OutletsCallbacks(Function0 first, Function0 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run first before second, so any variant value gives the same order; an
        // exception thrown by first stops second from running.
        switch (this.variant) {
            case 0:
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
