/*
 * Binds a CompleteSaleViewModel and a completion callback so
 * CompleteSaleScreenKt.CompleteSaleScreen can be invoked later as a (Composer, Integer) function.
 * invoke ignores the incoming int, passes a flag from b_2.x(1) and returns Unit.
 */
package com.garbenia.scanner.features.sell.ui.completeSale;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompleteSaleLambda implements Function2 {

    public final CompleteSaleViewModel sale;
    public final Function0 onDone;

    public CompleteSaleLambda(CompleteSaleViewModel completeSaleViewModel, Function0 function0, int i) {
        this.sale = completeSaleViewModel;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int x = androidx.compose.runtime.b_2.x(1);
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        CompleteSaleScreenKt.CompleteSaleScreen(this.sale, this.onDone, composer, x);
        return Unit.INSTANCE;
    }
}
