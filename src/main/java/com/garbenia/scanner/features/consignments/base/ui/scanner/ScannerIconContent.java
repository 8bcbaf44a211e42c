/*
 * Composable lambda that calls ScannerComposables.Backdrop with the stored iconColor and
 * iconModifier each time it is invoked.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerIconContent implements Function2 {
    public final long iconColor;
    public final Modifier iconModifier;

    public ScannerIconContent(long iconColor, Modifier iconModifier, int flags) {
        this.iconColor = iconColor;
        this.iconModifier = iconModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is built from the constant 7, not from the incoming argument.
        int changed = androidx.compose.runtime.b_2.x(7);
        ScannerComposables.Backdrop(this.iconColor, this.iconModifier, composer, changed);
        return Unit.INSTANCE;
    }
}
