/*
 * Packs several no-argument callbacks over one MutableState into a single class, chosen by mode.
 * Mode 0 reports whether the state currently holds an IdleState, and every other mode resets the
 * state to Boolean.FALSE.
 */
package com.garbenia.scanner.features.inventory.variant;

import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.core.shared.util.IdleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VariantFlagAction implements Function0 {
    public final int mode;
    public final MutableState flag;

    public VariantFlagAction(MutableState mutableBooleanState, int i) {
        this.mode = i;
        this.flag = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Returns a boxed Boolean rather than Unit, so callers using mode 0 must treat the
                // result as a predicate.
                return this.flag.getValue() instanceof IdleState;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
