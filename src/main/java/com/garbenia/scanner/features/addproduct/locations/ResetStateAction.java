/*
 * Callback that resets a piece of Compose state and then runs a follow-up action, in that order.
 * Anything the action reads from state therefore already holds the reset value. variant picks the
 * reset value: 1 to 4 set the state to null, while 0, 5, 6, 7 and any other number set it to
 * Boolean.FALSE. For example, variant 2 writes null before calling action, and variant 9 falls to
 * the default and writes false.
 */
package com.garbenia.scanner.features.addproduct.locations;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    public ResetStateAction(int variant, MutableState state, Function0 action) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
