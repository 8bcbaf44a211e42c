/*
 * No-argument action that, when run, reads the current value of a MutableState and hands it to a
 * one-argument callback, then returns Unit.
 */
package com.garbenia.scanner.features.login.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueAction implements Function0 {
    public final Function1 onValueChange;
    public final MutableState state;

    public StateValueAction(Function1 function1, MutableState state) {
        this.onValueChange = function1;
        this.state = state;
    }

    public final Object invoke() {
        // The value is read at call time, so the callback sees the state's latest value rather
        // than the value when the action was built.
        Object value = this.state.getValue();
        this.onValueChange.invoke(value);
        return Unit.INSTANCE;
    }
}
