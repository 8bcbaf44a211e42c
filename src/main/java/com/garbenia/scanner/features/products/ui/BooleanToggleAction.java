/*
 * Routes a Boolean argument to one of two no-argument callbacks and returns Unit; variant decides
 * which value selects which callback.
 */
package com.garbenia.scanner.features.products.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleAction implements Function1 {
    public final int variant;
    public final Function0 primary;
    public final Function0 secondary;

    public BooleanToggleAction(Function0 primary, Function0 secondary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument must be a Boolean: null fails with a NullPointerException on unboxing and
        // any other type with a ClassCastException, both before any callback runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (variant) {
            case 0:
                // Variant 0 inverts the mapping, so false runs primary and true runs secondary,
                // while every other variant sends true to primary.
                if (!booleanValue) {
                    this.primary.invoke();
                } else {
                    this.secondary.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (booleanValue) {
                    this.primary.invoke();
                } else {
                    this.secondary.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (booleanValue) {
                    this.primary.invoke();
                } else {
                    this.secondary.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
