/*
 * Captures the arguments of a SKU add prompt call so it can be repeated with a Composer. invoke
 * ignores its integer argument and forwards the stored flag, text and callbacks, in their stored
 * order, to ReceiveScannerScreenKt.SkuAddPrompt.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsListContent implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean enabled;
    public final String text;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final Function1 onSearch;
    public final Function1 onAdd;

    public ItemsListContent(boolean z, String str, Function0 function0, Function1 function1, Modifier modifier, Function1 function12, Function1 function13, int i, int i2) {
        this.enabled = z;
        this.text = str;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.modifier = modifier;
        this.onSearch = function12;
        this.onAdd = function13;
        // Of the two stored masks, only the first is adjusted at invoke time.
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit is set before the helper, so a stored 4 becomes 5. changedFlags2 is
        // passed as the final argument without going through the helper.
        int updatedFlags = androidx.compose.runtime.b_2.x(this.changedFlags | 1);
        Function1 function12 = this.onAdd;
        String str = this.text;
        ReceiveScannerScreenKt.SkuAddPrompt(this.enabled, str, this.onDismiss, this.onSelect, this.modifier, this.onSearch, function12, (Composer) obj, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
