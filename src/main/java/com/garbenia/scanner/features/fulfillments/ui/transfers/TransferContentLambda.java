/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer. classId 0 calls TransferScannerScreenKt.confirmAddProduct with a TransferLineItemModel
 * and two Strings; any other value calls TransferComposables.TransferScreen with a
 * PackingViewModel, a Function1 and a Function0.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import androidx.compose.runtime.Composer;

import models.TransferLineItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferContentLambda implements Function2 {
    public final int classId;
    public final Object target;
    public final Function2 content;
    public final Function0 action;
    public final Object firstExtra;
    public final Object secondExtra;

    public TransferContentLambda(Object target, Function2 content, Function0 action, Object firstExtra, Object secondExtra, int flags, int id) {
        // id becomes classId; target and the two extras are untyped, so the caller must pass
        // objects of the types that branch casts to at call time.
        this.classId = id;
        this.target = target;
        this.content = content;
        this.action = action;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The flags come from the constant 1 through b_2.x, not from any stored value,
                    // and obj2 is only null-checked via getClass.
                    int flags = androidx.compose.runtime.b_2.x(1);
                    String first = (String) this.firstExtra;
                    String second = (String) this.secondExtra;
                    TransferScannerScreenKt.confirmAddProduct((TransferLineItemModel) this.target, this.content, this.action, first, second, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = androidx.compose.runtime.b_2.x(1);
                    Function1 first = (Function1) this.firstExtra;
                    Function0 second = (Function0) this.secondExtra;
                    TransferComposables.TransferScreen((PackingViewModel) this.target, this.content, this.action, first, second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
