/*
 * Returns a test on the shared state or writes a fixed value into it, chosen by kind. Kinds 0 and
 * 7 return a Boolean about the current value. The other kinds store true, false or
 * NoneState.instance and return Unit. Callers must pass a state whose value type suits the kind
 * they choose.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.MutableState;

import jalderel.form.ActionsHolder;
import jalderel.form.NoneState;
import jalderel.form.StateHolder;

import com.garbenia.scanner.core.shared.util.IdleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final MutableState state;

    public BooleanStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns true only when the held value is an IdleState, so a null value gives
                // false.
                return Boolean.valueOf(this.state.getValue() instanceof IdleState);
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(NoneState.instance);
                return Unit.INSTANCE;
            case 7:
                // The cast throws ClassCastException when the state holds something other than a
                // StateHolder, such as a Boolean stored by kinds 1 to 5. A null value passes the
                // cast and gives false.
                return Boolean.valueOf(((StateHolder) this.state.getValue()) instanceof ActionsHolder);
            case 8:
                this.state.setValue(NoneState.instance);
                return Unit.INSTANCE;
            // Kind 9, which ProductFormContent builds, and any other unlisted kind set the state
            // to true.
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
