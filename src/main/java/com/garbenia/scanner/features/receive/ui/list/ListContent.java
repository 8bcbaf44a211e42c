/*
 * Stores two flags and two callbacks and, when invoked with a Composer, renders
 * ListReceiveErrorKt.ErrorDialog with them in the same order, returning Unit.
 */
package com.garbenia.scanner.features.receive.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function0 onFirst;
    public final Function0 onSecond;

    public ListContent(boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.showHeader = z;
        this.showFooter = z2;
        this.onFirst = function0;
        this.onSecond = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.showFooter;
        int x2 = b_2.x(1);
        // showHeader is passed first and showFooter second, and the first invoke argument must be
        // a Composer or the cast throws ClassCastException.
        ListReceiveErrorKt.ErrorDialog(this.showHeader, z, this.onFirst, this.onSecond, (Composer) obj, x2);
        return Unit.INSTANCE;
    }
}
