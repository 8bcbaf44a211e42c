/*
 * Holds a Function1 and an int and, when invoked, hands onValue an Integer chosen by kind, then
 * returns Unit. Kind 0 passes the flipped value, while kind 1 and every other kind pass the stored
 * value unchanged.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScannerCountCallback implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final int value;

    public ScannerCountCallback(Function1 onValue, int value, int kind) {
        this.kind = kind;
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // toggles between 1 and 2
                Integer toggled = this.value == 1 ? 2 : 1;
                this.onValue.invoke(toggled);
                return Unit.INSTANCE;
            case 1:
                Integer boxed = Integer.valueOf(this.value);
                this.onValue.invoke(boxed);
                return Unit.INSTANCE;
            default:
                Integer boxed2 = Integer.valueOf(this.value);
                this.onValue.invoke(boxed2);
                return Unit.INSTANCE;
        }
    }
}
