/*
 * Captures the arguments of ScannerComposables.ScannerContent and, when invoked as a composable
 * lambda, calls it with them, the composer and a derived changed value. The incoming changed
 * argument is only cast to Integer, which throws ClassCastException if it is anything else.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScannerScreenContent implements Function2 {
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean visible;
    public final boolean loading;
    public final int itemCount;
    public final int flags;

    public ScannerScreenContent(Function1 onSelect, Function1 onDismiss, boolean enabled, Modifier modifier, boolean visible, boolean loading, int itemCount, int flags) {
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.modifier = modifier;
        this.visible = visible;
        this.loading = loading;
        this.itemCount = itemCount;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The base for changed is itemCount with bit 0 forced on, so 6 becomes 7 and 7 stays 7
        // before b_2.x is applied.
        int changed = androidx.compose.runtime.b_2.x(this.itemCount | 1);
        int flags = this.flags;
        // flags is passed through as the last argument.
        ScannerComposables.ScannerContent(this.onSelect, this.onDismiss, this.enabled, this.modifier, this.visible, this.loading, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
