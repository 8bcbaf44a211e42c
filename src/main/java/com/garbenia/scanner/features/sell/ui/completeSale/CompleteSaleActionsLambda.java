/*
 * Wraps one form state and three callbacks for two composables. Kind 0 renders
 * CompleteSaleScreenKt.CompleteSaleContent and any other kind renders CompleteSaleBody, each with
 * identical arguments and a flag from b_2.x(1).
 */
package com.garbenia.scanner.features.sell.ui.completeSale;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompleteSaleActionsLambda implements Function2 {

    public final int kind;
    public final CompleteSaleFormState content;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final Function0 onClose;

    /**
     * kind is taken from the last int argument, i2.
     */
    public CompleteSaleActionsLambda(CompleteSaleFormState completeSaleFormState, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.content = completeSaleFormState;
        this.onLeft = function1;
        this.onRight = function12;
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches ignore the incoming int and pass content, onLeft, onRight and onClose in
        // that order. Swapping onLeft and onRight at construction therefore swaps which handler
        // each slot receives.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int x = androidx.compose.runtime.b_2.x(1);
                Function1 function1 = this.onRight;
                Function0 function0 = this.onClose;
                CompleteSaleScreenKt.CompleteSaleContent(this.content, this.onLeft, function1, function0, composer, x);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int x2 = androidx.compose.runtime.b_2.x(1);
                Function1 function12 = this.onRight;
                Function0 function02 = this.onClose;
                CompleteSaleScreenKt.CompleteSaleBody(this.content, this.onLeft, function12, function02, composer2, x2);
                return Unit.INSTANCE;
        }
    }
}
