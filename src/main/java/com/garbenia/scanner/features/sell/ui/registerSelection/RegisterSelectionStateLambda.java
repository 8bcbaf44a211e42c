/*
 * A function object that, when invoked with a Composer and an Integer, draws
 * RegisterSelectionScreenKt.RegisterList for the captured state and onAction callback. The Integer
 * is only checked for null, which throws a NullPointerException, and is otherwise ignored.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RegisterSelectionStateLambda implements Function2 {
    public final RegisterSelectionState state;
    public final Function1 onAction;

    public RegisterSelectionStateLambda(RegisterSelectionState state, Function1 onAction, int changed) {
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = androidx.compose.runtime.b_2.x(1);
        RegisterSelectionScreenKt.RegisterList(this.state, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
