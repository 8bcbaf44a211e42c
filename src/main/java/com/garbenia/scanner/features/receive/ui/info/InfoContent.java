/*
 * Captures the arguments for ReceivingInfoUiKt.ReceivingItemsContent and replays them each time it
 * is invoked as a two-argument function with a Composer first, returning Unit.
 */
package com.garbenia.scanner.features.receive.ui.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import com.garbenia.scanner.features.receive.ui.Count;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InfoContent implements Function2 {
    public final boolean isEnabled;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final boolean showActions;
    public final boolean showDetails;
    public final Count screenState;

    /**
     * Argument order matters: the two booleans after count become showDetails and showActions, and
     * the final boolean, after the three callbacks, becomes isEnabled.
     */
    public InfoContent(Count count, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, boolean z3, int i) {
        this.screenState = count;
        this.showDetails = z;
        this.showActions = z2;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.isEnabled = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer or the cast throws ClassCastException; the last argument is
        // always b_2.x(1), whatever obj2 holds.
        ReceivingInfoUiKt.ReceivingItemsContent(this.screenState, this.showDetails, this.showActions, this.onFirst, this.onSecond, this.onThird, this.isEnabled, (Composer) obj, b_2.x(1));
        return Unit.INSTANCE;
    }
}
