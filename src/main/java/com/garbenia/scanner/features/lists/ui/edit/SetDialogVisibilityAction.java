/*
 * A no-argument action that writes a fixed Boolean into a shared MutableState through
 * EditListScreenKt.setBooleanState. Variants 0 and 1 write false, and any other variant writes
 * true.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetDialogVisibilityAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public SetDialogVisibilityAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One class serves both the hide and the show callbacks; for example, variant 2 writes
        // true and variant 1 writes false.
        switch (this.variant) {
            case 0:
                EditListScreenKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 1:
                EditListScreenKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            default:
                EditListScreenKt.setBooleanState(this.state, true);
                return Unit.INSTANCE;
        }
    }
}
