/*
 * Replays one of three composables that each take a single Function0 callback, chosen by
 * $conventionDiscriminator: 0 re-calls DashedAddButton, 1 re-calls ErrorView, and any other value
 * re-calls HardwareSocketCard. Every branch passes the same callback held in arg1.
 */
package com.garbenia.scanner.features.addproduct.ui.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.util.UiHelpers;

import app.layout.util.ScannerUiUtils;

import com.garbenia.scanner.features.receive.ui.list.ReceiveListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for composables that take a single click callback.
 */
public final class AddProductInputBlockLambda implements Function2 {
    public final int $conventionDiscriminator;
    public final Function0 arg1;

    /**
     * The branch comes from i2, not from i, so callers choose the composable with the second int.
     */
    public AddProductInputBlockLambda(int i, int i2, Function0 function0) {
        this.$conventionDiscriminator = i2;
        this.arg1 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$conventionDiscriminator) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                UiHelpers.DashedAddButton(this.arg1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReceiveListScreenKt.ErrorView(this.arg1, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other two branches, this one derives its flags from 55 rather than 1.
                ScannerUiUtils.HardwareSocketCard(this.arg1, composer3, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
        }
    }
}
