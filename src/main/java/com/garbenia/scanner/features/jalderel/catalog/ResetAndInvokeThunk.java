/*
 * A callback that sets the held MutableState to null and then invokes arg2. Because of that order,
 * the callback already sees the cleared state. Every kind runs the same two steps and returns
 * Unit.
 */
package com.garbenia.scanner.features.jalderel.catalog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the state, then runs the callback.
 */
public final class ResetAndInvokeThunk implements Function0 {
    public final MutableState arg1;
    public final Function0 arg2;
    public final int kind;

    public ResetAndInvokeThunk(int i, MutableState stateNullValue, Function0 onPageLoaded) {
        this.kind = i;
        this.arg1 = stateNullValue;
        this.arg2 = onPageLoaded;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.arg1.setValue(null);
                this.arg2.invoke();
                break;
            case 1:
                this.arg1.setValue(null);
                this.arg2.invoke();
                break;
            case 2:
                this.arg1.setValue(null);
                this.arg2.invoke();
                break;
            default:
                this.arg1.setValue(null);
                this.arg2.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
