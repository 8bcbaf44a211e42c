/*
 * Dismiss handler that, when enabled, clears the held state by setting it to null and otherwise
 * calls onDismiss; exactly one of the two happens per invoke.
 */
package com.garbenia.scanner.features.receive.ui.info;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final MutableState state;

    /**
     * The argument order differs from the field order: the MutableState comes second and the
     * callback third.
     */
    public DismissAction(boolean z, MutableState mutableState, Function0 function0, int i) {
        this.variant = i;
        this.enabled = z;
        this.state = mutableState;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both branches are the same, so variant has no effect on behaviour; the state
                // must accept a null value.
                if (this.enabled) {
                    this.state.setValue(null);
                } else {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.state.setValue(null);
                } else {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
