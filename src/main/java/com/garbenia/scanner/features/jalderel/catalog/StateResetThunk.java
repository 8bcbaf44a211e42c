/*
 * Acts on one MutableState. Kind 0 returns a Boolean telling whether the current value is an
 * IdleState. Every other kind sets the state to null and returns Unit, so callers of kind 0 get a
 * different result type from callers of the other kinds.
 */
package com.garbenia.scanner.features.jalderel.catalog;

import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.core.shared.util.IdleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reports whether the state holds an {@link IdleState}; the other kinds clear the state.
 */
public final class StateResetThunk implements Function0 {
    public final MutableState arg1;
    public final int kind;

    public StateResetThunk(MutableState state, int i) {
        this.kind = i;
        this.arg1 = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null value gives false, since instanceof is false for null.
                return Boolean.valueOf(this.arg1.getValue() instanceof IdleState);
            case 1:
                this.arg1.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.arg1.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.arg1.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.arg1.setValue(null);
                return Unit.INSTANCE;
            default:
                this.arg1.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
