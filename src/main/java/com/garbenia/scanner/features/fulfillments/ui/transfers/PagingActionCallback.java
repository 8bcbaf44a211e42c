/*
 * A Function0 that acts on its stored target: classId 0 casts it to LazyPagingItems and calls
 * refresh(), any other value casts it to Function1 and invokes it with the string "0".
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PagingActionCallback implements Function0 {
    public final int classId;
    public final Object target;

    public PagingActionCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast happens at call time, so a target of the wrong type for its classId fails with
        // ClassCastException only when invoked.
        switch (this.classId) {
            case 0:
                ((androidx.paging.compose.LazyPagingItems) this.target).refresh();
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke("0");
                return Unit.INSTANCE;
        }
    }
}
