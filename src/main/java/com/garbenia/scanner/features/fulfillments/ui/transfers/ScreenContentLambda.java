/*
 * Wraps a composable call that takes a single Function0 into a Function2 that is invoked with a
 * Composer and an Integer.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.products.ui.ProductLookupScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * classId 0 shows ExitDialog, and any other value shows the product look-up's signed-out container
 * (ProductLookupScreenKt.LoggedOutContainer, its one composable over a single callback), both with the same callback.
 */
public final class ScreenContentLambda implements Function2 {
    public final int classId;
    public final Function0 callback;
    public final int changed;

    /**
     * The parameter order differs from the field order: the first int becomes changed and the
     * second becomes classId.
     */
    public ScreenContentLambda(int i, int i2, Function0 function0) {
        this.classId = i2;
        this.callback = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer it = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                {
                    // Branch 0 unboxes the Integer and the default branch only calls getClass on
                    // it, so in both a null obj2 throws and its value is otherwise unused.
                    num.intValue();
                    // Flags derive from the stored changed value with the lowest bit forced on,
                    // e.g. 6 becomes 7 before b_2.x.
                    int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                    TransferComposables.ExitDialog(this.callback, it, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    num.getClass();
                    int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                    ProductLookupScreenKt.LoggedOutContainer(this.callback, it, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
