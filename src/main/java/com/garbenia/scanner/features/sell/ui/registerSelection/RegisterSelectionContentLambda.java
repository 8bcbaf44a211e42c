/*
 * A two-argument function object that captures the register selection screen's state, its entry
 * point, six callbacks and a flags value. When invoked with a Composer and an Integer, it passes
 * all of them to RegisterSelectionScreenKt.RegisterSelectionScaffold. The Integer argument is only
 * unboxed, so a null or non-Integer value throws before anything is drawn.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RegisterSelectionContentLambda implements Function2 {
    public final RegisterSelectionBase state;
    public final Function0 onBack;
    public final Function0 onOpenRegister;
    public final Function1 onSelect;
    public final RegisterSelectionEntry entry;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    /**
     * The captured flags are not passed on as they are; invoke sets their lowest bit first.
     */
    public final int changedFlags;

    public RegisterSelectionContentLambda(RegisterSelectionBase state, Function0 onBack, Function0 onOpenRegister,
            Function1 onSelect, RegisterSelectionEntry entry, Function0 onConfirm, Function0 onDismiss,
            Function0 onRetry, int changedFlags) {
        this.state = state;
        this.onBack = onBack;
        this.onOpenRegister = onOpenRegister;
        this.onSelect = onSelect;
        this.entry = entry;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before the flags go through b_2.x, so a captured 4 becomes 5
        // and a captured 5 stays 5.
        int updatedFlags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
        RegisterSelectionScreenKt.RegisterSelectionScaffold(this.state, this.onBack, this.onOpenRegister, this.onSelect, this.entry, this.onConfirm, this.onDismiss, this.onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
