/*
 * Runs a wrapped no-argument action once per invoke and returns Unit.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScannerCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public ScannerCallback(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same action the same way, so kind does not change
        // the result.
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
